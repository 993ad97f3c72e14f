package adsdk;

/** Stand-in for the Google Mobile Ads SDK (not served here): what happens to a loaded ad. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
