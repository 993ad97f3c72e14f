/*
 * Robolectric tests of the splash screen's ad flow. start builds SplashScreenActivity and idles
 * the looper so the native and interstitial loads finish. The continue button then either goes
 * home directly or shows an interstitial first. Which path it takes depends on RemoteConfig's
 * splash_ads, the cached AdManager.interstitialAd, MobileAds.failLoads and connectivity.
 * assertWentHome checks that the next started intent targets HomeSelectionActivity and that the
 * splash is finishing.
 */
package com.quanerel.statusdownloader.uiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import adsdk.MobileAds;

import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager;

import common.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import remoteconfig.RemoteConfig;

import testing.Phone;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        Phone.freshInstall();
    }

    private static SplashScreenActivity start() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    private static void assertWentHome(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashShowsItsNativeAdAndLoadsAnInterstitial() {
        SplashScreenActivity splash = start();
        // With ads on, the native container is shown with one child, the loading layout is hidden,
        // an interstitial is cached and continue is visible.
        assertEquals(View.VISIBLE, splash.binding.nativeContainer.getVisibility());
        assertEquals(1, splash.binding.nativeAdContainer.getChildCount());
        assertEquals(View.GONE, splash.binding.adLoadingLayout.rootView.getVisibility());
        assertNotNull(AdManager.interstitialAd);
        assertEquals(View.VISIBLE, splash.binding.continueButton.getVisibility());
    }

    @Test
    public void withSplashAdsOffTheAdAreaIsHiddenAndContinueGoesHomeAtOnce() {
        // With splash_ads off nothing is loaded, and continue goes home synchronously.
        RemoteConfig.set("splash_ads", false);
        SplashScreenActivity splash = start();
        assertEquals(View.GONE, splash.binding.nativeContainer.getVisibility());
        assertNull(AdManager.interstitialAd);
        splash.binding.continueButton.performClick();
        assertWentHome(splash);
    }

    @Test
    public void aCachedInterstitialShowsAfterTheDelayAndHomeFollowsItsDismissal() {
        SplashScreenActivity splash = start();
        splash.binding.continueButton.performClick();
        // Continue with a cached ad shows a dialog and sets AppOpenManager.isShowingAd.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppOpenManager.isShowingAd);
        // Home has not opened at 3.9 s but has by 4.1 s. By then isShowingAd is cleared and the
        // cache is empty.
        ShadowLooper.idleMainLooper(3900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertWentHome(splash);
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void withoutACachedAdOnlineAFreshLoadIsShownOrTheTimerGoesHome() {
        // The first load fails, so nothing is cached, and loads succeed again before continue. The
        // fresh load requested on click is shown and home follows after idling, with isNavigating
        // true only until then.
        MobileAds.failLoads = true;
        SplashScreenActivity splash = start();
        MobileAds.failLoads = false;
        splash.binding.continueButton.performClick();
        assertTrue(splash.isNavigating);
        ShadowLooper.idleMainLooper();
        assertFalse(splash.isNavigating);
        assertWentHome(splash);

        // When every load fails, nothing opens during the first 9 s. By 10.5 s the screen has gone
        // home with isAdShown set.
        MobileAds.failLoads = true;
        SplashScreenActivity late = start();
        late.binding.continueButton.performClick();
        ShadowLooper.idleMainLooper(9000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(late).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(late.isAdShown);
        assertWentHome(late);
    }

    @Test
    public void offlineContinueGoesHome() {
        MobileAds.failLoads = true;
        SplashScreenActivity splash = start();
        ConnectivityManager connectivity = splash.getSystemService(ConnectivityManager.class);
        // Clearing the active network makes continue go home at once, without setting
        // isNavigating.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash.binding.continueButton.performClick();
        assertFalse(splash.isNavigating);
        assertWentHome(splash);
    }
}
