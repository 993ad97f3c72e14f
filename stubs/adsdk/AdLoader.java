package adsdk;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not served here): loads native ads through a built client. */
public final class AdLoader {
    public final Context context;
    public final Client client;

    public AdLoader(Context context, Client client) {
        this.context = context;
        this.client = client;
    }

    public void loadAd(InterstitialRequest request) {
        client.load(request);
    }

    /** What an AdLoader asks to load. */
    public interface Client {
        void load(InterstitialRequest request);
    }
}
