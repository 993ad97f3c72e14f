package adsdk;

import android.app.Activity;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): an ad that covers the screen. show() reports it shown
 * at once and dismissed on the main looper, as when the user closes it.
 */
public abstract class FullScreenContentAd {
    public final String adUnitId;
    public FullScreenCallback callback;

    protected FullScreenContentAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenCallback shown = callback;
        if (shown != null) {
            shown.onAdShowedFullScreenContent();
            MobileAds.answer(shown::onAdDismissedFullScreenContent);
        }
    }

    /** What a full-screen ad reports while it shows. */
    public interface FullScreenCallback {
        void onAdShowedFullScreenContent();

        void onAdDismissedFullScreenContent();

        void onAdFailedToShowFullScreenContent(AdError adError);
    }
}
