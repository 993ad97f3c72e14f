package com.quanerel.statusdownloader.uiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import adapter.LanguageListAdapter;

import ads.internal.AdCooldown;

import adsdk.MobileAds;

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

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        RemoteConfig.set("interstitial_ads", false);
        RemoteConfig.set("native_ads", true);
        MobileAds.failLoads = false;
        AdManager.interstitialAd = null;
        AdCooldown.cooldownUntil = 0;
        WhatsAppPrefs.prefs = null;
    }

    private static HomeSelectionActivity home() {
        HomeSelectionActivity home = Robolectric.buildActivity(HomeSelectionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static String opened(HomeSelectionActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void eachAppButtonStoresItsChoiceAndOpensTheStatuses() {
        HomeSelectionActivity home = home();
        home.getBinding().whatsApp.performClick();
        assertEquals("WhatsApp", WhatsAppPrefs.helper.getSelectedApp(home));
        assertEquals(ShowStatusScreenAcitivity.class.getName(), opened(home));
        home.getBinding().whatsappBusiness.performClick();
        assertEquals("WsBusiness", WhatsAppPrefs.helper.getSelectedApp(home));
        assertEquals(ShowStatusScreenAcitivity.class.getName(), opened(home));
    }

    @Test
    public void webChatAndSavedOpenTheirScreens() {
        HomeSelectionActivity home = home();
        home.getBinding().whatsAppWeb.performClick();
        assertEquals(WhatsWeb.class.getName(), opened(home));
        WhatsWeb web = Robolectric.buildActivity(WhatsWeb.class).setup().get();
        assertEquals(WhatsWeb.URL, shadowOf(web.webView).getLastLoadedUrl());
        home.getBinding().directChat.performClick();
        assertEquals(DirectChatScreenActivity.class.getName(), opened(home));
        home.getBinding().saveStatus.performClick();
        assertEquals(ShowDownloadActivity.class.getName(), opened(home));
    }

    @Test
    public void theGateShowsACachedAdThenOpensTheScreenAndCoolsDown() {
        RemoteConfig.set("interstitial_ads", true);
        HomeSelectionActivity home = home();
        InterstitialLoader.load(home, "unit", new adsdk.InterstitialRequest(new adsdk.InterstitialRequest.InterstitialRequestBuilder()), new ads.internal.AdStateCallback());
        ShadowLooper.idleMainLooper();
        InterstitialLoader cached = AdManager.interstitialAd;

        home.getBinding().directChat.performClick();
        assertTrue(home.getLoadingDialog().isShowing());
        assertNull(opened(home));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(DirectChatScreenActivity.class.getName(), opened(home));
        assertTrue(AdCooldown.cooldownUntil > System.currentTimeMillis() + 14_000);
        assertNotNull(AdManager.interstitialAd);
        assertNotSame(cached, AdManager.interstitialAd);

        home.getBinding().saveStatus.performClick();
        assertEquals(ShowDownloadActivity.class.getName(), opened(home));

        AdCooldown.cooldownUntil = 0;
        AdManager.interstitialAd = null;
        home.getBinding().whatsAppWeb.performClick();
        assertEquals(WhatsWeb.class.getName(), opened(home));
        ShadowLooper.idleMainLooper();
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void rateShareAndPrivacyLeaveForTheirPages() {
        HomeSelectionActivity home = home();
        home.getBinding().rateUs.performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.quanerel.statusdownloader", rate.getDataString());
        home.getBinding().shareApp.performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.quanerel.statusdownloader", share.getStringExtra(Intent.EXTRA_TEXT));
        home.getBinding().privacyPolicy.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void aPickedLanguageSwitchesTheLocaleAndBackClosesThePanel() {
        HomeSelectionActivity home = home();
        home.getBinding().languageSelect.performClick();
        assertEquals(View.VISIBLE, home.getBinding().languaeLayout.getVisibility());
        assertEquals(View.GONE, home.getBinding().appMainLayout.getVisibility());
        LanguageListAdapter adapter = home.getLanguageAdapter();
        assertEquals(23, adapter.getItemCount());
        LanguageListAdapter.Holder french = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(french, 4);
        assertEquals("French", french.getName().getText().toString());
        french.itemView.performClick();
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Locale.setDefault(Locale.US);

        home.onBackPressed();
        assertEquals(View.GONE, home.getBinding().languaeLayout.getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().appMainLayout.getVisibility());
    }

    @Test
    public void backOnHomeOffersTheRateSheetWhoseContinueLeaves() {
        HomeSelectionActivity home = home();
        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((RatingBar) sheet.findViewById(R.id.rating_bar)).setRating(5);
        sheet.findViewById(R.id.btnleter2).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theFirstNativeAdIsBoundAndAFailedLoadHidesThePlaceholder() {
        HomeSelectionActivity home = home();
        assertTrue(home.getBinding().nativeId.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, home.getBinding().nativeSearch.root.getVisibility());

        MobileAds.failLoads = true;
        HomeSelectionActivity failed = home();
        assertEquals(View.GONE, failed.getBinding().nativeSearch.root.getVisibility());
        assertEquals(1, failed.getBinding().nativeId.getChildCount());
    }
}
