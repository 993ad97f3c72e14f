package adsdk;

/** Stand-in for the Google Mobile Ads SDK (not served here): an ad request. */
public final class InterstitialRequest {
    public InterstitialRequest(InterstitialRequestBuilder builder) {
    }

    public static final class InterstitialRequestBuilder {
    }
}
