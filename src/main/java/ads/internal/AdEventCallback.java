package ads.internal;

import adsdk.AdError;
import adsdk.FullScreenContentAd;

import nativeads.LoadedNativeAd;

/**
 * What happens to the app's ads: a native load (x loaded, u failed) and a full-screen ad's showing
 * (C shown, y dismissed, A failed to show). Each does nothing unless overridden.
 */
public abstract class AdEventCallback implements FullScreenContentAd.FullScreenCallback {
    public void x(LoadedNativeAd nativeAd) {
    }

    public void u() {
    }

    public void A(AdError adError) {
    }

    public void y() {
    }

    public void C() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        C();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        y();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        A(adError);
    }
}
