/*
 * Robolectric tests of the home screen. Each test builds HomeSelectionActivity, idles the looper,
 * clicks buttons with real touch events through tap, and reads the next started intent with
 * opened. Static state decides whether a tap waits for an interstitial: the RemoteConfig flags,
 * AdManager.interstitialAd, AdCooldown.cooldownUntil and MobileAds.failLoads. setUp turns
 * interstitials off, so most taps navigate at once.
 */
package com.quanerel.statusdownloader.uiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import ads.internal.AdCooldown;

import adsdk.MobileAds;

import androidx.recyclerview.widget.RecyclerView;

import app.statussaver2.WhatsAppPrefs;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.uiview.activity.DirectChatScreenActivity;
import com.quanerel.statusdownloader.uiview.activity.ShowDownloadActivity;
import com.quanerel.statusdownloader.uiview.activity.WhatsWeb;

import common.AdManager;

import interstitial.InterstitialLoader;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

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
public class HomeTest {
    @Before
    public void setUp() {
        Phone.freshInstall();
        RemoteConfig.set("interstitial_ads", false);
    }

    /**
     * Idling after setup lets posted work, such as the native ad load, finish before a test
     * inspects the screen.
     */
    private static HomeSelectionActivity home() {
        HomeSelectionActivity home = Robolectric.buildActivity(HomeSelectionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** A user's tap on the middle of a view, scrolled into the screen first as a user would. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        // Scrolls the view into the visible area first, because a tap on a view below the fold
        // would otherwise miss it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        // The view must be fully on screen and not clipped, so that the centre taken from shown
        // really lies inside it.
        assertTrue(view.getGlobalVisibleRect(shown));
        assertTrue(shown.height() > 0);
        assertEquals(view.getHeight(), shown.height());
        View screen = view.getRootView();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make one click. They are dispatched from
        // the root so that normal touch routing picks the target.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start.
     * Explicit intents report their class name and implicit ones their action, while null means
     * nothing was started.
     */
    private static String opened(HomeSelectionActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void eachAppButtonStoresItsChoiceAndOpensTheStatuses() {
        HomeSelectionActivity home = home();
        // Each button stores its own selection string before opening the statuses screen.
        tap(home.getBinding().whatsApp);
        assertEquals("WhatsApp", WhatsAppPrefs.helper.getSelectedApp(home));
        assertEquals(ShowStatusScreenAcitivity.class.getName(), opened(home));
        tap(home.getBinding().whatsappBusiness);
        assertEquals("WsBusiness", WhatsAppPrefs.helper.getSelectedApp(home));
        assertEquals(ShowStatusScreenAcitivity.class.getName(), opened(home));
    }

    @Test
    public void webChatAndSavedOpenTheirScreens() {
        HomeSelectionActivity home = home();
        tap(home.getBinding().whatsAppWeb);
        assertEquals(WhatsWeb.class.getName(), opened(home));
        // The web screen is built separately to check the address its web view loads.
        WhatsWeb web = Robolectric.buildActivity(WhatsWeb.class).setup().get();
        assertEquals(WhatsWeb.URL, shadowOf(web.webView).getLastLoadedUrl());
        tap(home.getBinding().directChat);
        assertEquals(DirectChatScreenActivity.class.getName(), opened(home));
        tap(home.getBinding().saveStatus);
        assertEquals(ShowDownloadActivity.class.getName(), opened(home));
    }

    @Test
    public void theGateShowsACachedAdThenOpensTheScreenAndCoolsDown() {
        // Interstitials are on here, and a loaded ad sits in the cache before the first tap.
        RemoteConfig.set("interstitial_ads", true);
        HomeSelectionActivity home = home();
        Phone.loadInterstitial(home);
        InterstitialLoader cached = AdManager.interstitialAd;

        tap(home.getBinding().directChat);
        // The tap shows the loading dialog and holds navigation. After one second the screen
        // opens, the dialog closes, the cooldown is set more than 14 s ahead, and a new ad
        // replaces the cached one.
        assertTrue(home.getLoadingDialog().isShowing());
        assertNull(opened(home));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(DirectChatScreenActivity.class.getName(), opened(home));
        assertFalse(home.getLoadingDialog().isShowing());
        assertTrue(AdCooldown.cooldownUntil > System.currentTimeMillis() + 14_000);
        assertNotNull(AdManager.interstitialAd);
        assertNotSame(cached, AdManager.interstitialAd);

        // During the cooldown, the next gated tap opens its screen immediately.
        tap(home.getBinding().saveStatus);
        assertEquals(ShowDownloadActivity.class.getName(), opened(home));

        // With the cooldown cleared but no cached ad, the tap still navigates at once, and idling
        // shows that a new load has been started.
        AdCooldown.cooldownUntil = 0;
        AdManager.interstitialAd = null;
        tap(home.getBinding().whatsAppWeb);
        assertEquals(WhatsWeb.class.getName(), opened(home));
        ShadowLooper.idleMainLooper();
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void rateShareAndPrivacyLeaveForTheirPages() {
        HomeSelectionActivity home = home();
        tap(home.getBinding().rateUs);
        Intent rate = shadowOf(home).getNextStartedActivity();
        // Rate opens the store details page through a market uri. Share wraps a send intent in a
        // chooser, read back through EXTRA_INTENT. Privacy opens a view intent.
        assertEquals("market://details?id=com.quanerel.statusdownloader", rate.getDataString());
        tap(home.getBinding().shareApp);
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.quanerel.statusdownloader", share.getStringExtra(Intent.EXTRA_TEXT));
        tap(home.getBinding().privacyPolicy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void aPickedLanguageSwitchesTheLocaleAndBackClosesThePanel() {
        HomeSelectionActivity home = home();
        // The language panel replaces the main layout, and back swaps them again instead of
        // leaving the screen.
        tap(home.getBinding().applyLanguage);
        assertEquals(View.VISIBLE, home.getBinding().languaeLayout.getVisibility());
        assertEquals(View.GONE, home.getBinding().appMainLayout.getVisibility());
        home.onBackPressed();
        assertEquals(View.GONE, home.getBinding().languaeLayout.getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().appMainLayout.getVisibility());

        tap(home.getBinding().languageSelect);
        RecyclerView languages = home.getBinding().languageRecyclerView;
        // The list holds 23 languages, with French at adapter position 4.
        assertEquals(23, languages.getAdapter().getItemCount());
        View french = languages.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("French", ((TextView) french.findViewById(R.id.languageText)).getText().toString());
        tap(french);
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The default locale is process-wide, so it is reset to US for the other tests.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void backOnHomeOffersTheRateSheetWhoseContinueLeaves() {
        HomeSelectionActivity home = home();
        // Back on the main layout opens the rate sheet, and its continue button finishes the
        // activity.
        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.btnleter2));
        assertTrue(home.isFinishing());

        home = home();
        home.onBackPressed();
        sheet = ShadowDialog.getLatestDialog();
        // A fresh home screen is needed because the first one is finishing. Tapping the rating bar
        // closes the sheet and opens the store page.
        tap(sheet.findViewById(R.id.rating_bar));
        assertFalse(sheet.isShowing());
        assertEquals("market://details?id=com.quanerel.statusdownloader", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theFirstNativeAdIsBoundAndAFailedLoadHidesThePlaceholder() {
        HomeSelectionActivity home = home();
        // A successful load adds a NativeAdView as the container's first child and hides the
        // placeholder.
        assertTrue(home.getBinding().nativeId.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, home.getBinding().nativeSearch.root.getVisibility());

        // When loads fail, the placeholder is hidden as well and the container keeps exactly one
        // child.
        MobileAds.failLoads = true;
        HomeSelectionActivity failed = home();
        assertEquals(View.GONE, failed.getBinding().nativeSearch.root.getVisibility());
        assertEquals(1, failed.getBinding().nativeId.getChildCount());
    }
}
