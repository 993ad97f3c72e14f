package adclient;

import adinternals.AdapterCreator;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not served here): makes the builder of a native ad loader. */
public final class AdLoaderBuilderTask {
    public final String adUnitId;

    public AdLoaderBuilderTask(ClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder execute(Context context, boolean remote) {
        return new AdLoaderBuilder(adUnitId);
    }
}
