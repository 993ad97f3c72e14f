package adinternals;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK (not served here): its log. */
public final class AdLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
