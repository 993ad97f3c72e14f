/*
 * Adapts the native ad loader's listener to AdEventCallback: each loaded ad goes to the callback's
 * x, which does nothing unless the callback overrides it.
 */
package callbacks;

import ads.internal.AdEventCallback;

import nativeads.LoadedNativeAd;

/** Hands each loaded native ad to the screen's callback. */
public final class NativeAdLoadedHandler implements LoadedNativeAd.OnNativeAdLoadedListener {
    public final AdEventCallback callback;

    public NativeAdLoadedHandler(AdEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        callback.x(nativeAd);
    }
}
