/*
 * Fills a NativeAdView from a loaded native ad and starts native ad loads. populateNativeAdView
 * registers each asset view, sets its text or image, and hides a view whose asset is absent.
 * loadNativeAd builds a loader from the shared client factory and wraps the given callback so that
 * it receives the loaded ad. On a load failure it calls u on the callback. Each RemoteException is
 * logged, and building falls back to a FallbackAdLoader, so loadAd is always reached.
 */
package ads.internal;

import adclient.AdClients;
import adclient.AdListenerAdapter;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderBuilderTask;
import adclient.ClientFactory;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderDelegate;

import adinternals.AdLog;
import adinternals.AdapterCreator;
import adinternals.NativeAdData;
import adinternals.NativeAdListenerAdapter;

import adsdk.AdListener;
import adsdk.AdLoader;
import adsdk.InterstitialRequest;
import adsdk.LoadAdError;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import callbacks.NativeAdLoadedHandler;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quanerel.statusdownloader.R;

import common.ArgumentChecks;

import java.util.Objects;

import nativeads.LoadedNativeAd;

public final class NativeAdBinder {
    public static void populateNativeAdView(LoadedNativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headlineView);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // A missing body or call-to-action is made INVISIBLE, which keeps its layout space. A
        // missing icon is made GONE instead and takes no space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The cast requires the ad to be a NativeAdData, or it throws ClassCastException.
        NativeAdData nativeAd1 = (NativeAdData) nativeAd;

        if (nativeAd1.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdData) nativeAd).icon.drawable);
            // The media view's FIT_XY scaling is set only when an icon is present.
            adView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_XY);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    public static void loadNativeAd(Context context, String adUnitId, AdEventCallback callback) {
        ArgumentChecks.checkNotNull(context, "context cannot be null");
        ClientFactory clientFactory = AdClients.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Throws NullPointerException if the shared client factory has not been set.
        Objects.requireNonNull(clientFactory);
        // Runs the builder task at once with the context and false; its result must be an
        // AdLoaderBuilder.
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, context, adUnitId, adapterCreator).execute(context, false);
        NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(callback);
        try {
            // If adding the listener fails, it is only logged. The load still runs, but the loaded
            // ad never reaches the callback.
            builder.addNativeAdListener(new NativeAdListenerAdapter(loadedHandler));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        // Clicks are ignored; only failures are passed on.
        AdListener listener = new AdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callback.u();
            }
        };
        try {
            builder.setAdListener(new AdListenerAdapter(listener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If building throws, a loader backed by a fallback delegate takes its place, so
            // loadAd below still has a loader to call.
            adLoader = new AdLoader(context, builder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            FallbackAdLoaderDelegate fallbackDelegate = new FallbackAdLoaderDelegate();
            adLoader= new AdLoader(context, new FallbackAdLoader(fallbackDelegate));
        }
        // A request built from a fresh builder, with no options set.
        InterstitialRequest.InterstitialRequestBuilder requestBuilder = new InterstitialRequest.InterstitialRequestBuilder();
        adLoader.loadAd(new InterstitialRequest(requestBuilder));
    }
}
