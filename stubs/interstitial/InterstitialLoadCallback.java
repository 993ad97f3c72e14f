package interstitial;

import adsdk.LoadAdError;

/** Stand-in for the Google Mobile Ads SDK (not served here): told how an interstitial load ended. */
public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
