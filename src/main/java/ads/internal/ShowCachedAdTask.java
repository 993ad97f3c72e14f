/*
 * Shows whatever interstitial AdManager.interstitialAd holds, with the owner chosen by kind: 2
 * means a PhotoFragment, any other value a HomeSelectionActivity. Each path builds a
 * RemoteConfigAdCallback from the owner's loading dialog. With no cached ad that callback's e is
 * called at once; otherwise it is wrapped in an AppOpenCallback and the ad is shown. For home, the
 * pending screen is opened when there is no ad and in both listener overrides.
 */
package ads.internal;

import base.BaseActivity;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;

import common.AdManager;

import interstitial.InterstitialLoader;

import statusui.PhotoFragment;

/**
 * Shows the cached interstitial behind the loading dialog. Kind 1: home, which opens its pending
 * screen once the ad has closed; kind 2: the images tab.
 */
public final class ShowCachedAdTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ShowCachedAdTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read once into a local, so the null check and the show use the same ad even if the
        // shared slot changes in between.
        InterstitialLoader ad = AdManager.interstitialAd;
        if (kind == 2) {
            PhotoFragment fragment = (PhotoFragment) owner;
            BaseActivity activity = (BaseActivity) fragment.requireActivity();
            RemoteConfigAdCallback callback = new RemoteConfigAdCallback(fragment.loadingDialog, activity, activity);
            if (ad == null) {
                callback.e();
                return;
            }
            ad.setCallback(new AppOpenCallback(callback));
            ad.show(activity);
            return;
        }
        HomeSelectionActivity home = (HomeSelectionActivity) owner;
        RemoteConfigAdCallback reload = new RemoteConfigAdCallback(home.getLoadingDialog(), home, home);
        if (ad == null) {
            reload.e();
            // With no ad the pending screen opens at once, so the tap that queued it still leads
            // somewhere.
            home.openScreen(home.getPendingScreen());
            return;
        }
        // Only b and e are overridden; each forwards to reload first and then opens the pending
        // screen, so navigation waits for the ad's outcome.
        ad.setCallback(new AppOpenCallback(new InterstitialListener() {
            @Override
            public void b() {
                reload.b();
                home.openScreen(home.getPendingScreen());
            }

            @Override
            public void e() {
                reload.e();
                home.openScreen(home.getPendingScreen());
            }
        }));
        ad.show(home);
    }
}
