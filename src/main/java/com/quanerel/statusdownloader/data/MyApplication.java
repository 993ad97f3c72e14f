package com.quanerel.statusdownloader.data;

import app.statussaver.HiltApplicationBase;

/** The application: holds the component that builds the screens' view models. */
public final class MyApplication extends HiltApplicationBase {
    /** Read by StartupInitializer when the ad SDK reports that it has started. */
    public static int initState;
}
