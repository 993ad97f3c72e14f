/*
 * Native ad callback for the splash screen that places a loaded native ad into the splash layout.
 * On x, only the first delivery, guarded by the activity's isFirstLaunch flag, binds the ad into
 * the prepared NativeAdView, puts that view into nativeAdContainer and hides the loading
 * placeholder; u only hides the placeholder.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.quanerel.statusdownloader.uiview.SplashScreenActivity;

import ads.internal.NativeAdBinder;
import app.databinding.SplashScreenBinding;

public final class NativeAdLoadCallback extends ads.internal.AdEventCallback {
    public final SplashScreenActivity activity;
    public final NativeAdView adView;

    public NativeAdLoadCallback(SplashScreenActivity splashScreenActivity, NativeAdView nativeAdView) {
        this.activity = splashScreenActivity;
        this.adView = nativeAdView;
    }

    @Override // android.support.v4.media.b_2
    public final void x(nativeads.LoadedNativeAd nativeAd) {
        if (this.activity.isFirstLaunch) {
            // The flag is cleared before binding, so a later delivery leaves the ad already on
            // screen in place.
            this.activity.isFirstLaunch = false;
            NativeAdBinder.populateNativeAdView(nativeAd, this.adView);
            SplashScreenBinding splashScreenBinding = this.activity.binding;
            // Removing existing children first leaves the container holding only this one ad view.
            splashScreenBinding.nativeAdContainer.removeAllViews();
            SplashScreenBinding splashScreenBinding2 = this.activity.binding;
            splashScreenBinding2.nativeAdContainer.addView(this.adView);
            SplashScreenBinding splashScreenBinding3 = this.activity.binding;
            // 8 is View.GONE, so the placeholder stops taking layout space once the ad is in.
            splashScreenBinding3.adLoadingLayout.rootView.setVisibility(8);
            Log.d("MainActivityTAG", "normalLoaded");
        }
    }

    @Override // android.support.v4.media.b_2
    public final void u() {
        SplashScreenBinding splashScreenBinding = this.activity.binding;
        splashScreenBinding.adLoadingLayout.rootView.setVisibility(8);
    }
}
