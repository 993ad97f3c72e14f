package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import startup.InitStatus;
import startup.InitializationListener;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): start-up, and the answer every load
 * gives. Loads answer on the main looper; only a test's own call sets {@link #failLoads}.
 */
public final class MobileAds {
    /** When set, every load fails with "no fill". */
    public static boolean failLoads;

    public static void initialize(Context context, InitializationListener listener) {
        answer(() -> listener.onInitialized(new InitStatus(true)));
    }

    /** Runs an answer of the ad network on the main looper. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
