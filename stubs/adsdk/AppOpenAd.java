package adsdk;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not served here): the ad shown when the app comes back to the front. */
public final class AppOpenAd extends FullScreenContentAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, InterstitialRequest request, AppOpenAdLoadCallback callback) {
        MobileAds.answer(() -> {
            if (MobileAds.failLoads) {
                callback.onAdFailedToLoad(MobileAds.noFill());
            } else {
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
