/*
 * Load callback for the splash screen that decides whether a freshly loaded interstitial may go
 * ahead. It first clears the pending-request flag, then continues only if no ad was shown yet and
 * the screen is resumed and not paused; otherwise it only logs. The activity's isDestroyedFlag
 * serves as a one-shot latch, so the fallback timer is cancelled and adTimeoutRunnable runs at
 * most once per activity.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.quanerel.statusdownloader.uiview.SplashScreenActivity;

public final class InterstitialLoadCallback extends ads.internal.InterstitialListener {
    public final SplashScreenActivity activity;

    public InterstitialLoadCallback(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // androidx.activity.result.c_2
    public final void f() {
        // Cleared before the visibility check so the continue button can make a new request even
        // when this load arrives while the screen is hidden.
        this.activity.isNavigating = false;
        if (this.activity.isAdShown || !this.activity.isResumed || this.activity.wasPaused) {
            String access$getScreenTag$p = this.activity.screenTag;
            Log.e(access$getScreenTag$p, " interDefaultLoaded Screen Not Visible Admob Load Success");
            return;
        }
        SplashScreenActivity splashScreenActivity = this.activity;
        if (!splashScreenActivity.isDestroyedFlag) {
            splashScreenActivity.isDestroyedFlag = true;
            String access$getScreenTag$p2 = this.activity.screenTag;
            Log.e(access$getScreenTag$p2, "interDefaultLoaded Screen Visible Admob Load Success");
            if (this.activity.countDownTimer != null) {
                CountDownTimer countDownTimer = this.activity.countDownTimer;
                countDownTimer.cancel();
            }
            this.activity.adTimeoutRunnable.run();
        }
    }
}
