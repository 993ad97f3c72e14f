/*
 * Receives the result of an interstitial load. On success it stores the ad in the shared
 * AdManager.interstitialAd slot and then calls the listener's f; on failure it clears that slot,
 * so later readers find null rather than an earlier ad.
 */
package ads.internal;

import adsdk.LoadAdError;

import common.AdManager;

import interstitial.InterstitialLoadCallback;
import interstitial.InterstitialLoader;

/** Caches a loaded interstitial in AdManager and tells the screen's listener that it loaded. */
public final class CachingLoadCallback extends InterstitialLoadCallback {
    public final InterstitialListener listener;

    public CachingLoadCallback(InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The cast expects the loader to pass an InterstitialLoader; any other type throws
        // ClassCastException.
        AdManager.interstitialAd = (InterstitialLoader) interstitialAd;
        listener.f();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.interstitialAd = null;
    }
}
