package adinternals;

import nativeads.LoadedNativeAd;

/** Stand-in for the Google Mobile Ads SDK (not served here): hands loaded native ads to the app's listener. */
public final class NativeAdListenerAdapter {
    public final LoadedNativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerAdapter(LoadedNativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
