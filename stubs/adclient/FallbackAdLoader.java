package adclient;

import adsdk.AdLoader;
import adsdk.InterstitialRequest;

/** Stand-in for the Google Mobile Ads SDK (not served here): a loader that loads nothing. */
public final class FallbackAdLoader implements AdLoader.Client {
    public FallbackAdLoader(FallbackAdLoaderDelegate delegate) {
    }

    @Override
    public void load(InterstitialRequest request) {
    }
}
