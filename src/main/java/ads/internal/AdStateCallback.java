/*
 * Stores each load result in the shared AdManager.interstitialAd field: the loaded object on
 * success, or null on failure, so the field holds only the latest result.
 */
package ads.internal;

import common.AdManager;

import adsdk.LoadAdError;

import interstitial.InterstitialLoadCallback;
import interstitial.InterstitialLoader;

public final class AdStateCallback extends InterstitialLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        // The cast throws ClassCastException if the SDK passes anything other than an
        // InterstitialLoader.
        AdManager.interstitialAd = (InterstitialLoader) interstitialAd;
    }
}
