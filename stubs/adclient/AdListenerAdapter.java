package adclient;

import adsdk.AdListener;

/** Stand-in for the Google Mobile Ads SDK (not served here): hands load events to the app's AdListener. */
public final class AdListenerAdapter {
    public final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
