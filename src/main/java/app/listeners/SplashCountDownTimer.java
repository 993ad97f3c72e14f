/*
 * Fallback timer for the splash ad wait: it runs for 10 seconds, logs each 1-second tick, and when
 * it expires marks the ad as shown and navigates home.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.quanerel.statusdownloader.uiview.SplashScreenActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashScreenActivity activity;

    public SplashCountDownTimer(SplashScreenActivity splashScreenActivity) {
        super(10000L, 1000L);
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onFinish() {
        // Setting isAdShown first makes a late ad load only log and return instead of running
        // adTimeoutRunnable.
        this.activity.isAdShown = true;
        this.activity.navigateToHome();
    }

    @Override
    public final void onTick(long j) {
        Log.e(this.activity.screenTag, "Timer running: " + j);
    }
}
