/*
 * Keeps at most one app-open ad loaded and shows it when the app returns from the background. It
 * counts started activities: when the count drops to zero it marks a background stay, and the next
 * start from zero shows the ad in the current activity. Showing is skipped, and a load is tried
 * instead, while any static flag is set, no ad is held or no activity is current.
 */
package com.quanerel.statusdownloader.data.adsUnitsClass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import adsdk.AppOpenAd;
import adsdk.InterstitialRequest;
import adsdk.LoadAdError;

import ads.internal.AppOpenManagerCallback;

import com.quanerel.statusdownloader.R;

/**
 * Keeps an app-open ad loaded and shows it when the app comes back to the front, unless that is
 * suppressed or another full-screen ad is showing.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd;
    public static boolean isInterstitialShowing;
    public static boolean isSuppressed;

    public final Application application;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public boolean isLoading;
    public int startedActivities;
    public boolean wasInBackground;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // At most one request is in flight, and none is made while an ad is held. Both load
        // callbacks clear isLoading, so a later call can try again.
        if (appOpenAd != null || isLoading) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(application, application.getString(R.string.app_open_ad),
                new InterstitialRequest(new InterstitialRequest.InterstitialRequestBuilder()),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoading = false;
                        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError);
                    }
                });
    }

    public void showAdIfAvailable() {
        if (isShowingAd || isInterstitialShowing || isSuppressed || appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        appOpenAd.setCallback(new AppOpenManagerCallback(this));
        appOpenAd.show(currentActivity);
    }

    /** After the ad closed or failed to show: loads the next one. */
    public static void handleAdClosed(AppOpenManager manager) {
        manager.fetchAd();
    }

    public void onAdDismissed() {
        Log.d("AppOpenManager", "onAdDismissed");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The post-increment compares the count before this start. Only the first start after all
        // activities stopped (count 0 with wasInBackground set) shows the ad; a start at count 1
        // does not, and the first launch has wasInBackground false.
        if (startedActivities++ == 0 && wasInBackground) {
            wasInBackground = false;
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the last stop, from 1 to 0, marks the background. A switch between activities keeps
        // the count above zero, because the new activity starts before the old one stops.
        if (--startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the current activity is the one destroyed, so a destroyed
        // screen is not kept as the ad's host.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
