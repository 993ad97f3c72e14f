package com.quanerel.statusdownloader.data;

import adsdk.MobileAds;

import app.statussaver.HiltApplicationBase;
import app.statussaver.StartupInitializer;

import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager;

/** The application: holds the component that builds the screens' view models, and starts the ads. */
public final class MyApplication extends HiltApplicationBase {
    /** Read by StartupInitializer when the ad SDK reports that it has started. */
    public static int initState;

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, StartupInitializer.INSTANCE);
        appOpenManager = new AppOpenManager(this);
    }
}
