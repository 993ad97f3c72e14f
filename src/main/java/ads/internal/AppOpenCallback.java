/*
 * Forwards full-screen ad events to an InterstitialListener and updates shared state after each
 * one. A, given an AdError, and y both clear AdManager.interstitialAd after notifying the
 * listener. C sets AppOpenManager.isInterstitialShowing, and y clears it again and starts the
 * cooldown.
 */
package ads.internal;

import common.AdManager;

import adsdk.AdError;

import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager;

public final class AppOpenCallback extends AdEventCallback {
    public final InterstitialListener callback;

    @Override
    public final void A(AdError adError) {
        // The listener runs before the field is cleared, so it can still read the ad that failed.
        this.callback.e();
        AdManager.interstitialAd = null;
    }

    @Override
    public final void y() {
        this.callback.b();
        AdManager.interstitialAd = null;
        AppOpenManager.isInterstitialShowing = false;
        // no further full-screen ad for the next 15 seconds
        AdCooldown.cooldownUntil = System.currentTimeMillis() + 15_000;
    }

    @Override
    public final void C() {
        this.callback.c();
        AppOpenManager.isInterstitialShowing = true;
    }

    public AppOpenCallback(InterstitialListener callback) {
        super();
        this.callback = callback;
    }
}
