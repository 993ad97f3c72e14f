package interstitial;

import adsdk.FullScreenContentAd;
import adsdk.InterstitialRequest;
import adsdk.MobileAds;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad, and its load, which
 * answers on the main looper.
 */
public final class InterstitialLoader extends FullScreenContentAd {
    private InterstitialLoader(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, InterstitialRequest request, InterstitialLoadCallback callback) {
        MobileAds.answer(() -> {
            if (MobileAds.failLoads) {
                callback.onAdFailedToLoad(MobileAds.noFill());
            } else {
                callback.onAdLoaded(new InterstitialLoader(adUnitId));
            }
        });
    }
}
