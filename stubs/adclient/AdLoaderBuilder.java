package adclient;

import adinternals.NativeAdData;
import adinternals.NativeAdListenerAdapter;

import adsdk.AdLoader;
import adsdk.MobileAds;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): builds a native ad loader. A load
 * answers on the main looper with a plain ad (headline, body and button word, no icon), or with
 * "no fill" while {@link MobileAds#failLoads} is set.
 */
public final class AdLoaderBuilder {
    public final String adUnitId;
    public NativeAdListenerAdapter nativeListener;
    public AdListenerAdapter adListener;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoader.Client build() throws RemoteException {
        return request -> MobileAds.answer(() -> {
            if (MobileAds.failLoads) {
                adListener.listener.onAdFailedToLoad(MobileAds.noFill());
                return;
            }
            nativeListener.listener.onNativeAdLoaded(new NativeAdData("Status Saver", "Ad for " + adUnitId, "Open", null));
            adListener.listener.onAdLoaded();
        });
    }
}
