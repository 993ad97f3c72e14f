/*
 * Interstitial listener that moves the splash screen on to home from two of its hooks, one of
 * which skips navigation once the activity is destroyed.
 */
package app.listeners;

import com.quanerel.statusdownloader.uiview.SplashScreenActivity;

public final class SplashAdCallback extends ads.internal.InterstitialListener {
    public final SplashScreenActivity activity;

    public SplashAdCallback(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // androidx.activity.result.c_2
    public final void e() {
        this.activity.navigateToHome();
    }

    @Override // androidx.activity.result.c_2
    public final void c() {
    }

    public final void b() {
        // Checking isDestroyed keeps navigation from starting on a screen that has already been
        // torn down.
        if (!this.activity.isDestroyed()) {
            this.activity.navigateToHome();
        }
    }
}
