/*
 * Runnable the videos fragment posts with a delay to show its already loaded interstitial ad over
 * the host activity. It builds a callback from the fragment's loading dialog, activity and
 * context, wraps it as the ad's callback, then shows the ad, so the shared AdManager ad must still
 * be present when this runs, not only when it was posted.
 */
package app.videos;

import android.content.Context;

import base.BaseActivity;

import checks.Preconditions;

import common.AdManager;

public final class InterstitialLoader implements Runnable {
    public final VideosFragment owner;

    public InterstitialLoader(VideosFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        VideosFragment videosFragment = owner;
        int i = VideosFragment.DEFAULT_COUNT;
        Preconditions.checkNotNullParameter(videosFragment, "");
        Context context = videosFragment.requireContext();
        BaseActivity baseActivity = (BaseActivity) videosFragment.requireActivity();
        ads.internal.LoadingDialog loadingDialog = videosFragment.loadingDialog;
        ads.internal.RemoteConfigAdCallback callback = new ads.internal.RemoteConfigAdCallback(loadingDialog, baseActivity, context);
        interstitial.InterstitialLoader ad;
        if (AdManager.interstitialAd == null) {
            ad = null;
        } else {
            ad = AdManager.interstitialAd;
        }
        Preconditions.checkNotNull(ad);
        ad.setCallback(new ads.internal.AppOpenCallback(callback));
        ad.show(baseActivity);
    }
}
