package adclient;

/** Stand-in for the Google Mobile Ads SDK (not served here): stands for a loader that could not be built. */
public final class FallbackAdLoaderDelegate {
}
