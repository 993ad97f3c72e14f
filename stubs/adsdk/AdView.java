package adsdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): a banner. A load answers on the main
 * looper with a plain banner, or with "no fill" while {@link MobileAds#failLoads} is set.
 */
public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(InterstitialRequest request) {
        MobileAds.answer(() -> {
            if (MobileAds.failLoads) {
                adListener.onAdFailedToLoad(MobileAds.noFill());
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(banner);
            adListener.onAdLoaded();
        });
    }
}
