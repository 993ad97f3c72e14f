/*
 * Robolectric tests for the ad layer. They drive native, interstitial and app-open loads through
 * the test SDK and flip MobileAds.failLoads to switch between loads that succeed and loads that
 * fail. They run the main looper so that queued callbacks arrive. The assertions then read the
 * bound views, the AdManager.interstitialAd cache and the static AppOpenManager flags.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import adsdk.MobileAds;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.data.MyApplication;
import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager;
import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;

import common.AdManager;

import java.util.ArrayList;
import java.util.List;

import nativeads.LoadedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testing.Phone;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        // The tests set static flags such as MobileAds.failLoads and AppOpenManager.isSuppressed
        // without restoring them, so each test relies on this call for its starting state.
        Phone.freshInstall();
    }

    @Test
    public void aLoadedNativeAdIsBoundIntoItsView() {
        Activity activity = Robolectric.buildActivity(HomeSelectionActivity.class).setup().get();
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        List<String> events = new ArrayList<>();
        // The callback records each outcome in events, and on success it binds the ad into the
        // inflated view. The view assertions below therefore hold only after this callback has
        // run.
        NativeAdBinder.loadNativeAd(activity, activity.getString(R.string.native_normal_floor), new AdEventCallback() {
            @Override
            public void x(LoadedNativeAd nativeAd) {
                events.add("loaded");
                NativeAdBinder.populateNativeAdView(nativeAd, adView);
            }

            @Override
            public void u() {
                events.add("failed");
            }
        });
        // Nothing is delivered synchronously: the result waits on the main looper, and the
        // callback runs only when the looper is idled.
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), events);
        // The expected headline, call-to-action text, visible body and hidden icon are what the
        // test load supplies and the binder writes into the view.
        assertEquals("Status Saver", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, adView.getBodyView().getVisibility());
        assertEquals("Open", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertNotNull(adView.getNativeAd());

        // Once failLoads is set, the next load reports through u() instead of x(). So events grows
        // from [loaded] to [loaded, failed].
        MobileAds.failLoads = true;
        NativeAdBinder.loadNativeAd(activity, "unit", new AdEventCallback() {
            @Override
            public void x(LoadedNativeAd nativeAd) {
                events.add("loaded");
            }

            @Override
            public void u() {
                events.add("failed");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "failed"), events);
    }

    @Test
    public void theLatestInterstitialLoadIsCachedOrCleared() {
        Activity activity = Robolectric.buildActivity(HomeSelectionActivity.class).setup().get();
        // A successful load leaves its ad in AdManager.interstitialAd. A failing reload clears the
        // cache rather than keeping the earlier ad.
        Phone.loadInterstitial(activity);
        assertNotNull(AdManager.interstitialAd);
        MobileAds.failLoads = true;
        Phone.loadInterstitial(activity);
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void anAppOpenAdShowsWhenTheAppComesBackUnlessSuppressed() {
        // The app-open manager is read from the application object, not from the screen.
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<HomeSelectionActivity> screen = Robolectric.buildActivity(HomeSelectionActivity.class).setup();
        // Idling the looper lets the first app-open load finish before any show is attempted.
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);

        // While suppressed, a full background-and-foreground cycle shows nothing.
        AppOpenManager.isSuppressed = true;
        screen.pause().stop().restart().resume();
        assertFalse(AppOpenManager.isShowingAd);

        AppOpenManager.isSuppressed = false;
        Object ad = manager.appOpenAd;
        // Without suppression, the return to the foreground shows the cached ad as soon as restart
        // runs, before resume.
        screen.pause().stop().restart();
        assertTrue(AppOpenManager.isShowingAd);
        // Idling lets the ad close. isShowingAd drops back to false, a different ad object is
        // loaded in its place, and the manager's currentActivity is the screen that came back.
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
        assertSame(screen.get(), manager.currentActivity);
    }
}
