/*
 * Robolectric tests that drive the ad logic through the static state in AdsUtility and
 * AppOpenManager. Each test resets app state, edits the shared ad config, and works real screens
 * by clicking views and idling the main looper. It then reads back rotation indexes, cached ads
 * and started intents. Helpers set the network order and unit ids, build a details screen, and tap
 * the theme tile, reporting whether the next screen was held back for an ad. Further tests check
 * native and banner placement, the app-open ad on return, and local ads fetched from the config
 * server.
 */
package com.torverex.player.miracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverex.player.miracast.activity.DashboardActivity;
import com.torverex.player.miracast.activity.DetailsActivity;
import com.torverex.player.miracast.activity.ThemeActivity;
import com.torverex.player.miracast.adservice.LocalAdsActivity;
import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;
import com.torverex.player.miracast.adservice.service.api.ListModel;
import com.torverex.player.miracast.adservice.service.api.LocalAdModel;

import app.ads.AdsUtility;
import app.ads.BaseActivity;
import app.presenters.LocalAdsPresenter;

import configserver.ConfigServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad flow: interstitials before a screen or before going on, app-open, native and local ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Refers to the same object as AdsUtility.adConfig, not a copy, so every edit here changes
     * what the ad code reads.
     */
    ListModel config;

    @Before
    public void setUp() {
        // The reset runs before config is read, so config refers to whatever adConfig holds after
        // the reset.
        TestSupport.resetAppState();
        config = AdsUtility.adConfig;
    }

    /** The networks (in turn when more than one) and their interstitial unit ids. */
    void ads(List<String> order, List<String> adMob, List<String> gg) {
        config.displayAdsOrder = order;
        // Alternation is switched on only when two or more networks are listed; with one network
        // it stays off.
        config.alternativeAds = order.size() > 1;
        config.adMob.interstitialAd = adMob;
        config.gg.interstitialAd = gg;
    }

    static String next(Activity activity) {
        // Class name of the next intent the activity started, used to check which screen a click
        // or a return opened.
        return TestSupport.nextStarted(activity).getComponent().getClassName();
    }

    static List<String> ids(String... ids) {
        return Arrays.asList(ids);
    }

    DetailsActivity details() {
        return Robolectric.buildActivity(DetailsActivity.class).setup().get();
    }

    /** Taps the video-theme tile (past its debounce); true when the screen waited for an ad. */
    boolean openTheme(DetailsActivity details) {
        // Two seconds of looper time pass the tile's debounce; without this, a second tap in the
        // same test would fall inside the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        details.findViewById(R.id.ivVideoTheme).performClick();
        // No started activity right after the click means the screen is waiting for an
        // interstitial; the assertion below then requires the theme screen to follow after the ad.
        boolean waited = shadowOf(details).peekNextStartedActivity() == null;
        assertEquals(ThemeActivity.class.getName(), next(details));
        return waited;
    }

    @Test
    public void screenOpensBehindAdMobAndGgInTurnRotatingUnitIds() {
        // With the order Admob, GG and two ids each, the first tap shows AdMob a1 and moves
        // interstitialIndex to 1. The second shows GG g1 and moves ggInterstitialIndex to 1. The
        // third is AdMob again with a2, so interstitialIndex wraps to 0 and the network turn
        // points at GG, index 1.
        ads(ids("Admob", "GG"), ids("a1", "a2"), ids("g1", "g2"));
        DetailsActivity details = details();
        assertTrue(openTheme(details));
        assertEquals(1, AdsUtility.interstitialIndex);
        assertTrue(openTheme(details));
        assertEquals(1, AdsUtility.ggInterstitialIndex);
        // Both the network turn and the AdMob unit id wrap.
        assertTrue(openTheme(details));
        assertEquals(0, AdsUtility.interstitialIndex);
        assertEquals(1, AdsUtility.adNetworkIndex);
    }

    @Test
    public void failedAdMobAndGgLoadsStillOpenTheScreen() {
        // Empty unit ids make both networks' loads fail; each tap must still wait and then reach
        // the theme screen, and the showing flag must end up cleared.
        ads(ids("Admob", "GG"), ids(""), ids(""));
        DetailsActivity details = details();
        assertTrue(openTheme(details));
        assertTrue(openTheme(details));
        assertFalse(AppOpenManager.isInterstitialShowing);
    }

    @Test
    public void adDelayWindowOpensScreensWithoutAdAndPreloadsBeforeItEnds() {
        // A single AdMob id, plus a 30-second window in which screens open without an ad.
        ads(ids("Admob"), ids("a1"), ids());
        config.allowAdDelay = true;
        config.adDelay = 30;
        // Preloading lets the first tap show a cached ad instead of loading one.
        AdsUtility.loadInterstitial(RuntimeEnvironment.getApplication());
        TestSupport.waitFor("a cached interstitial", () -> AdsUtility.interstitialAd != null);
        DetailsActivity details = details();
        // The cached ad shows; its close starts the window.
        assertTrue(openTheme(details));
        // Showing the ad uses up the cache, and the window has only just begun.
        assertNull(AdsUtility.interstitialAd);
        assertFalse(AdsUtility.isAdDelayElapsed());
        // Inside the window the theme screen starts at once, with no wait.
        assertFalse(openTheme(details));
        // 20% before the window ends the next ad is preloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
        // 24 s is 80% of the 30 s window, the point where the preload is due, so a fresh ad is
        // cached before the window closes.
        assertNotNull(AdsUtility.interstitialAd);
        // Moves the window's start stamp back by 30 000 ms, the whole 30 s, instead of idling that
        // long, so the window counts as elapsed.
        AdsUtility.delayTimeStamp -= 30_000;
        assertTrue(AdsUtility.isAdDelayElapsed());
    }

    @Test
    public void backButtonShowsAdThenGoesBack() {
        // With adOnBack set, the back button shows an interstitial before leaving.
        config.adOnBack = true;
        ads(ids("Admob"), ids("a1", "a2"), ids());
        DetailsActivity details = details();
        details.findViewById(R.id.iv_back).performClick();
        // The screen does not finish during the click; it finishes only after the ad has run.
        assertFalse(details.isFinishing());
        TestSupport.waitFor("going back", details::isFinishing);
        // Back used AdMob's first unit id, advancing the rotation to the second.
        assertEquals(1, AdsUtility.interstitialIndex);
        assertFalse(AppOpenManager.isInterstitialShowing);
    }

    @Test
    public void backAdThatFailsToLoadStillGoesBack() {
        config.adOnBack = true;
        ads(ids("Admob", "GG"), ids(""), ids(""));
        // One back press per listed network, each on a fresh details screen because the previous
        // one has finished.
        for (int network = 0; network < 2; network++) {
            DetailsActivity details = details();
            details.findViewById(R.id.iv_back).performClick();
            TestSupport.waitFor("going back", details::isFinishing);
        }
        // After one turn on each of the two networks, the network index has wrapped back to 0.
        assertEquals(0, AdsUtility.adNetworkIndex);
    }

    void returnToFront(ActivityController<?> controller) {
        // Sends the activity to the background and brings it back, then drains the main looper so
        // the work done on return, such as the app-open check, has run.
        controller.pause().stop();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appOpenAdShowsOnReturnButNeverOverAShowingAd() {
        ads(ids("Admob"), ids("a1"), ids());
        config.adMob.appOpenId = ids("o1");
        AppOpenManager manager = AppOpenManager.instance;
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class).setup();
        // No app-open ad yet: SplashSingleInstance shows an interstitial and finishes.
        returnToFront(controller);
        // With no app-open ad loaded yet, coming back to the front starts SplashSingleInstance.
        assertEquals(SplashSingleInstance.class.getName(), next(controller.get()));
        ActivityController<SplashSingleInstance> splash = Robolectric.buildActivity(SplashSingleInstance.class).setup();
        TestSupport.waitFor("the splash to finish", splash.get()::isFinishing);
        // Takes the splash through the rest of its lifecycle before the details screen returns
        // again.
        splash.pause().stop().destroy();
        // Meanwhile the app-open ad was preloaded; it waits while an interstitial is on screen.
        TestSupport.waitFor("a preloaded app-open ad", () -> manager.appOpenAd != null);
        p9.a_2 appOpenAd = manager.appOpenAd;
        // Marks an interstitial as on screen; the next return must leave the preloaded app-open ad
        // untouched, which assertSame checks.
        AppOpenManager.isInterstitialShowing = true;
        returnToFront(controller);
        assertSame(appOpenAd, manager.appOpenAd);
        // Ends the interstitial state through BaseActivity, so the following return may show the
        // app-open ad.
        BaseActivity.onInterstitialFinished();
        returnToFront(controller);
        // Shown and closed, then the next one is loaded.
        TestSupport.waitFor("the app-open ad shown", () -> manager.appOpenAd != null && manager.appOpenAd != appOpenAd);
        // Showing the app-open ad starts no screen, so no further splash is opened.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    static List<LocalAdModel> localAds(int count) {
        // Local ad models named L0, L1 and so on, so list rows can be told apart by their text.
        List<LocalAdModel> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new LocalAdModel());
            ads.get(i).name = "L" + i;
        }
        return ads;
    }

    static RecyclerView laidOut(LocalAdsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvLocalAds);
        // A 2000 by 2000 px exact layout makes the RecyclerView create and bind child views whose
        // texts can be read.
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 2000, 2000);
        return list;
    }

    @Test
    public void nativeAdsFillTheScreenContainerAndEveryNthListRow() {
        config.adMob.nativeAd = ids("n1");
        config.gg.nativeAd = ids("g1");
        // A count of 3 puts a native ad row after every three list items.
        config.listNativeCount = 3;
        // currentlyPlaying selects which network's native id fills the container, first AdMob and
        // then GG for the list.
        AdsUtility.currentlyPlaying = "Admob";
        DetailsActivity details = details();
        TestSupport.waitFor("the native ad", () -> TestSupport.texts(details.findViewById(R.id.native_ad_container)).contains("Ad n1"));
        AdsUtility.currentlyPlaying = "GG";
        // Four local ads with an interval of 3 give the rows L0, L1, L2, ad, L3. That is why the
        // texts are read at 0, 1, 2 and 4, and why the ad at 3 spans all three columns while item
        // 4 spans one.
        AdsUtility.localAds.setAds(localAds(4));
        LocalAdsActivity local = Robolectric.buildActivity(LocalAdsActivity.class).setup().get();
        RecyclerView list = laidOut(local);
        TestSupport.waitFor("the list's native ad", () -> TestSupport.texts(list).get(3).startsWith("Ad g1"));
        List<String> texts = TestSupport.texts(list);
        assertEquals(ids("L0", "L1", "L2", "L3"), ids(texts.get(0), texts.get(1), texts.get(2), texts.get(4)));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(3));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(4));
        // With banner ids but no native ones, the container gets a banner, and the next one rotates.
        config.adMob.nativeAd = ids();
        // Two banner ids: this screen's container shows b1, and bannerIndex moves on to 1 for the
        // next screen.
        config.adMob.bannerAd = ids("b1", "b2");
        DetailsActivity bannerScreen = details();
        TestSupport.waitFor("the banner", () -> TestSupport.texts(bannerScreen.findViewById(R.id.native_ad_container)).contains("Banner b1"));
        assertEquals(1, AdsUtility.bannerIndex);
    }

    @Test
    public void adRowsComeAfterEveryIntervalItems() {
        // Interval 3 over 7 items puts an ad after each full group of three, at positions 3 and 7,
        // so there are 9 rows. A position maps back by subtracting the ads before it: 4 gives 3
        // and 8 gives 6.
        common.NativeAdAdapter adapter = new common.NativeAdAdapter(null, 3);
        adapter.ads = localAds(7);
        assertEquals(9, adapter.getItemCount());
        for (int position = 0; position < 9; position++) {
            assertEquals(position == 3 || position == 7 ? 1 : 0, adapter.getItemViewType(position));
        }
        assertEquals(3, adapter.toContentPosition(4));
        assertEquals(6, adapter.toContentPosition(8));
        // A final full group is followed by an ad too.
        adapter.ads.remove(6);
        // With 6 items both groups are full, so there are 6 + 2 = 8 rows and the last one, row 7,
        // is an ad.
        assertEquals(8, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(7));
    }

    @Test
    public void qurekaButtonOpensLocalAdsFromTheConfigServer() throws Exception {
        // Started for this test alone and stopped in finally, so it is shut down even when an
        // assertion fails.
        ConfigServer server = TestSupport.startServer();
        try {
            // Enables one button, matching the aivQureka1 view clicked below.
            config.qurekaButtons = ids("1");
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            dashboard.findViewById(R.id.aivQureka1).performClick();
            assertEquals(LocalAdsActivity.class.getName(), next(dashboard));
            LocalAdsActivity local = Robolectric.buildActivity(LocalAdsActivity.class).setup().get();
            // After a connectivity change the list is expected to fill with the four ads from the
            // server's data.
            TestSupport.sendConnectivityChange();
            TestSupport.waitFor("the local ads", () -> TestSupport.texts(laidOut(local)).containsAll(ids("Quiz Time", "Daily Puzzle", "Word Game", "Trivia")));
        } finally {
            server.stop();
        }
    }
}
