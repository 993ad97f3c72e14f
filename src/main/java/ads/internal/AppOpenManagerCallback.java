/*
 * Keeps AppOpenManager's static isShowingAd flag in step with app-open ad events. C sets the flag;
 * A, given an AdError, and y clear it and pass the held manager to handleAdClosed. y also drops
 * the manager's appOpenAd before that call and then calls onAdDismissed.
 */
package ads.internal;

import adsdk.AdError;

import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager;

public final class AppOpenManagerCallback extends AdEventCallback {
    public final AppOpenManager manager;

    @Override
    public final void A(AdError adError) {
        AppOpenManager.isShowingAd = false;
        AppOpenManager.handleAdClosed(this.manager);
    }

    @Override
    public final void y() {
        // Cleared before handleAdClosed runs, so that call sees no stored ad.
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.handleAdClosed(this.manager);
        this.manager.onAdDismissed();
    }

    @Override
    public final void C() {
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenManagerCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }
}
