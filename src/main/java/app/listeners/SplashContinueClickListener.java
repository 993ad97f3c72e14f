/*
 * Handles the splash screen's continue button by choosing one of three routes. With splash ads
 * disabled it starts the home screen and finishes the splash at once. With ads enabled it either
 * shows an interstitial already held by AdManager after a fixed delay, or, when a network is
 * available and no request is pending, starts a 10-second fallback timer and requests a new
 * interstitial whose result goes to InterstitialLoadCallback. With no network it navigates home
 * straight away.
 */
package app.listeners;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager;
import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.SplashScreenActivity;

import adsdk.InterstitialRequest;

import ads.internal.CachingLoadCallback;

import common.AdManager;

import config.AppConfig;

import interstitial.InterstitialLoader;

public final class SplashContinueClickListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public SplashContinueClickListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashScreenActivity activity = this.activity;
        if (AppConfig.splashAdsEnabled) {
            if (AdManager.interstitialAd != null) {
                // An interstitial is already loaded: show it after a short delay
                AppOpenManager.isShowingAd = true;
                activity.getLoadingDialog().show();
                Log.e(activity.screenTag, "Admob loaded adding fake delay");
                // After 4000 ms adTimeoutRunnable runs on the activity's handler, and the loading
                // dialog stays up until then.
                activity.handler.postDelayed(activity.adTimeoutRunnable, 4000L);
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
                // A network counts as usable only when there is an active network and the system
                // returns capabilities for it; if either is null the user is sent straight home.
                if (connectivityManager.getActiveNetwork() != null
                        && connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) != null) {
                    // isNavigating is set below and cleared by InterstitialLoadCallback, so
                    // further taps while a load is in flight make no second request.
                    if (activity.isNavigating) {
                        Log.e(activity.screenTag, "Already an ad request made");
                    } else {
                        AppOpenManager.isShowingAd = true;
                        Log.e(activity.screenTag, "going to load admob");
                        activity.getLoadingDialog().show();
                        // wasPaused is reset so a pause from an earlier attempt does not stop the
                        // load callback from going ahead with this ad.
                        activity.wasPaused = false;
                        // The timer is kept on the activity so the load callback can cancel it
                        // when the ad arrives in time; otherwise it navigates home after 10 s.
                        activity.countDownTimer = new SplashCountDownTimer(activity).start();
                        activity.isNavigating = true;
                        String string = activity.getString(R.string.splash_interstitial_ad_normal);
                        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(activity);
                        InterstitialRequest.InterstitialRequestBuilder requestBuilder = new InterstitialRequest.InterstitialRequestBuilder();
                        InterstitialLoader.load(activity, string, new InterstitialRequest(requestBuilder), new CachingLoadCallback(loadCallback));
                    }
                } else {
                    activity.navigateToHome();
                }
            }
        } else {
            activity.startActivity(new Intent(activity, HomeSelectionActivity.class));
            activity.finish();
        }
    }
}
