/*
 * Drives the home, main, exit, thank-you, details, theme and info screens under Robolectric and
 * checks which screen each click or back press starts. Each test resets the static ad state
 * through TestSupport, then edits the ListModel held in config, which is the same object as
 * AdsUtility.adConfig. Settings made before build take effect when the activity is created, and
 * settings made later still reach a screen that is already built on its next click. assertOpened
 * pops one started intent from the application's shadow queue per call, so the assertions consume
 * started screens in order.
 */
package com.torverex.player.miracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.torverex.player.miracast.activity.DashboardActivity;
import com.torverex.player.miracast.activity.DetailsActivity;
import com.torverex.player.miracast.activity.InfoActivity;
import com.torverex.player.miracast.activity.InfoDetailsActivity;
import com.torverex.player.miracast.activity.MainActivity;
import com.torverex.player.miracast.activity.StereopticonVideoListActivity;
import com.torverex.player.miracast.activity.ThankYouActivity;
import com.torverex.player.miracast.activity.ThemeActivity;
import com.torverex.player.miracast.activity.images.Images_Activity;
import com.torverex.player.miracast.activity.video.ActivityVideoFolder;
import com.torverex.player.miracast.activity.videocall.VideoCallNameActivity;
import com.torverex.player.miracast.adservice.LocalAdsActivity;
import com.torverex.player.miracast.adservice.extras.ExitActivity;
import com.torverex.player.miracast.adservice.service.api.ListModel;

import app.ads.AdsUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import cast.CastContext;
import cast.SessionManager;

import server.NanoHttpd;

/** Home, exit and info screens, with an empty displayAdsOrder so every screen opens at once. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * After setUp this refers to the same object as AdsUtility.adConfig, so each write here
     * changes the config the screens read.
     */
    ListModel config;
    Application app;

    @Before
    public void setUp() {
        // Must run before config is read, because the reset replaces AdsUtility.adConfig with a
        // new ListModel and config has to point at that new object.
        TestSupport.resetAppState();
        config = AdsUtility.adConfig;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup drives the activity through create, start and resume, so its layout and click
     * listeners exist before the test clicks anything.
     */
    static <T extends Activity> T build(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Asserts the screen the last click or back opened (null: none) and returns its intent. */
    Intent assertOpened(Class<?> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Compares class names instead of intents so that either side may be null; passing null
        // asserts that nothing was started since the last read.
        assertEquals(screen == null ? null : screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    @Test
    public void dashboardGoAsksPermissionsThenOpensMain() {
        DashboardActivity dashboard = build(DashboardActivity.class);
        // The call-to-action first starts the permission request activity, and MainActivity comes
        // only through that activity's flow.
        click(dashboard, R.id.ad_call_to_action);
        Intent ask = assertOpened(DexterActivity.class);
        // Permissions are granted before the request activity is built from the captured intent,
        // so the request it makes ends as granted.
        shadowOf(app).grantPermissions(dashboard.permissionList);
        Robolectric.buildActivity(DexterActivity.class, ask).setup();
        assertOpened(MainActivity.class);
    }

    @Test
    public void dashboardRateOpensMarketElseTheWebPage() {
        DashboardActivity dashboard = build(DashboardActivity.class);
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded, so only schemes registered through handle can open.
        shadowOf(app).checkActivities(true);
        // At this point only http resolves, so the market link cannot open and the dashboard falls
        // back to the store web page URL.
        handle("http");
        click(dashboard, R.id.ln_rate_app);
        assertEquals("http://play.google.com/store/apps/details?id=" + TestSupport.PACKAGE, shadowOf(app).getNextStartedActivity().getDataString());
        // Once market also resolves, the market link is the one started.
        handle("market");
        click(dashboard, R.id.ln_rate_app);
        assertEquals("market://details?id=" + TestSupport.PACKAGE, shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** Lets a store page open the scheme's links. */
    void handle(String scheme) {
        // The store component is added only once across calls, and each call adds one more filter,
        // so after handle("http") and handle("market") the page resolves both schemes.
        ComponentName store = new ComponentName("store", "store.Page");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    @Test
    public void dashboardSharesAndOpensThePrivacyPolicy() {
        DashboardActivity dashboard = build(DashboardActivity.class);
        click(dashboard, R.id.ln_share_app);
        // The started intent carries the actual send intent under EXTRA_INTENT, as a chooser does,
        // so the text is read from the inner intent.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + TestSupport.PACKAGE));
        click(dashboard, R.id.ln_privacy_app);
        // With privacyPolicyUrl unset the default page opens; setting it on the shared config
        // changes the next click without rebuilding the screen.
        assertEquals("https://privacy-policy.example/?m=1", shadowOf(app).getNextStartedActivity().getDataString());
        config.privacyPolicyUrl = "https://policy.test/";
        click(dashboard, R.id.ln_privacy_app);
        assertEquals("https://policy.test/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void dashboardBackRunsTheExitFlowOrTheBackAd() {
        // With one exit screen configured, and startScreensShown at 0 and adOnBack off, back leads
        // to ExitActivity.
        config.exitScreenRepeatCount = 1;
        DashboardActivity dashboard = build(DashboardActivity.class);
        dashboard.onBackPressed();
        assertOpened(ExitActivity.class);
        // After startScreensShown is set to 1 and adOnBack to true, back takes the ad path and the
        // dashboard finishes.
        AdsUtility.startScreensShown = 1;
        config.adOnBack = true;
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void mainTilesOpenTheirScreens() {
        MainActivity main = build(MainActivity.class);
        // tiles and screens are parallel arrays: tiles[i] must open screens[i].
        int[] tiles = {R.id.ivVideoPlayer, R.id.ivVideoStereopticon, R.id.ivVideoCall, R.id.ivVideoInfo, R.id.ivImageGallery};
        Class<?>[] screens = {ActivityVideoFolder.class, DetailsActivity.class, VideoCallNameActivity.class,
                InfoDetailsActivity.class, Images_Activity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Moving the clock 1500 ms before each tap keeps it outside the window in which a
            // repeated tap is dropped, as the details test shows.
            ShadowSystemClock.advanceBy(1500, MILLISECONDS);
            click(main, tiles[i]);
            assertOpened(screens[i]);
        }
    }

    @Test
    public void mainSetsUpTheServerOnceAndStopsItOnDestroy() throws Exception {
        // Clearing initialized makes the first MainActivity run its one-time server setup, which
        // fills licenseText.
        NanoHttpd.initialized = false;
        build(MainActivity.class);
        assertTrue(NanoHttpd.licenseText.contains("BSD 3-Clause"));
        // Marks licenseText so that a second MainActivity that ran the setup again would overwrite
        // it; the later assertion proves it was kept.
        NanoHttpd.licenseText = "kept";
        // An unbound socket installed as the server's socket lets the test see whether destroy
        // closes it and clears the field.
        ServerSocket socket = new ServerSocket();
        NanoHttpd.serverSocket = socket;
        // The cast listeners it registered go with it.
        SessionManager sessions = CastContext.getSharedInstance(app).sessionManager;
        // Counts are taken after the first MainActivity registered its listeners, so equal counts
        // after the second screen's setup and destroy mean that screen removed everything it
        // added.
        int listeners = sessions.listeners.size(), castStateListeners = sessions.delegate.castStateListeners.size();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(listeners, sessions.listeners.size());
        assertEquals(castStateListeners, sessions.delegate.castStateListeners.size());
        assertEquals("kept", NanoHttpd.licenseText);
        assertTrue(socket.isClosed());
        assertNull(NanoHttpd.serverSocket);
    }

    @Test
    public void repeatCountTwoGivesTwoExitScreensThenThankYouOrClosing() {
        // Two exit screens in a row take their texts from exitScreens in order, and screenCount
        // decides what follows the last one.
        config.exitScreenRepeatCount = 2;
        config.exitScreens = Arrays.asList("one", "two");
        // Wrapped in an ArrayList because the test clears it later, which a fixed-size
        // Arrays.asList list would reject.
        config.screenCount = new ArrayList<>(Arrays.asList("thankyou"));
        build(MainActivity.class).onBackPressed();
        assertOpened(ExitActivity.class);
        // Built without the captured intent because the layout and text follow how many exit
        // screens were shown before, not the intent.
        ExitActivity first = build(ExitActivity.class);
        // Even layout (with title bar) first, odd (without) second; each shows its exitScreens text.
        assertNotNull(first.findViewById(R.id.tv_title));
        assertEquals("one", ((TextView) first.findViewById(R.id.tvQuit)).getText().toString());
        first.onBackPressed();
        assertOpened(ExitActivity.class);
        ExitActivity second = build(ExitActivity.class);
        assertNull(second.findViewById(R.id.tv_title));
        assertEquals("two", ((TextView) second.findViewById(R.id.tvQuit)).getText().toString());
        second.onBackPressed();
        assertOpened(ThankYouActivity.class);
        // With screenCount empty, quitting the last exit screen finishes it, resets
        // exitScreensShown to 0 and starts nothing.
        config.screenCount.clear();
        click(second, R.id.tvQuit);
        assertTrue(second.isFinishing());
        assertEquals(0, AdsUtility.exitScreensShown);
        assertOpened(null);
    }

    @Test
    public void recreatedExitScreenKeepsItsPlaceInTheChain() {
        config.exitScreens = Arrays.asList("one", "two");
        // setup then recreate destroys the screen and creates it again; the count stays 1 rather
        // than 2, so the new instance is not counted as another exit screen and still shows the
        // first layout and text.
        ActivityController<ExitActivity> exit = Robolectric.buildActivity(ExitActivity.class).setup().recreate();
        assertEquals(1, AdsUtility.exitScreensShown);
        assertNotNull(exit.get().findViewById(R.id.tv_title));
        assertEquals("one", ((TextView) exit.get().findViewById(R.id.tvQuit)).getText().toString());
    }

    @Test
    public void qurekaButtonsShowOnlyWhenListed() {
        config.exitScreens = Arrays.asList("one", "two");
        // Buttons are listed by number as strings: 1 and 3 are listed, 2 is not.
        config.qurekaButtons = Arrays.asList("1", "3");
        ExitActivity exit = build(ExitActivity.class);
        assertTrue(shown(exit, R.id.aivQureka1));
        assertFalse(shown(exit, R.id.llQureka2));
        assertTrue(shown(exit, R.id.llQureka3));
        click(exit, R.id.llQureka3);
        assertOpened(LocalAdsActivity.class);
        // The dashboard follows the same list.
        assertTrue(shown(build(DashboardActivity.class), R.id.aivQureka1));
        // With an empty list, buttons 1 and 3, which were shown before, are both hidden.
        config.qurekaButtons = new ArrayList<>();
        exit = build(ExitActivity.class);
        assertFalse(shown(exit, R.id.aivQureka1));
        assertFalse(shown(exit, R.id.llQureka3));
    }

    @Test
    public void thankYouQuitClosesTheTaskAndStayStartsOver() {
        // A nonzero counter lets the test see that each button resets it to 0.
        AdsUtility.exitScreensShown = 2;
        ThankYouActivity thankYou = build(ThankYouActivity.class);
        click(thankYou, R.id.tvQuit);
        assertTrue(thankYou.isFinishing());
        assertEquals(0, AdsUtility.exitScreensShown);
        AdsUtility.exitScreensShown = 2;
        // screenCount names the screen that Stay returns to.
        config.screenCount = Arrays.asList("dashboard");
        click(build(ThankYouActivity.class), R.id.tvStay);
        Intent next = assertOpened(DashboardActivity.class);
        // Exact equality: the dashboard opens in a new task that clears the old back stack, and no
        // other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(0, AdsUtility.exitScreensShown);
    }

    @Test
    public void detailsOpensThemePickerOrStereopticonListIgnoringTapsWithin1500ms() {
        DetailsActivity details = build(DetailsActivity.class);
        click(details, R.id.ivVideoTheme);
        assertOpened(ThemeActivity.class);
        // The theme tap is accepted at time t; this tap, also at t, and the one at t + 1499 ms are
        // both dropped, and the tap at t + 1500 ms opens the list.
        click(details, R.id.ivImageGallery);
        ShadowSystemClock.advanceBy(1499, MILLISECONDS);
        click(details, R.id.ivImageGallery);
        assertOpened(null);
        ShadowSystemClock.advanceBy(1, MILLISECONDS);
        click(details, R.id.ivImageGallery);
        assertOpened(StereopticonVideoListActivity.class);
    }

    @Test
    public void themePickerSavesTheThemeNumber() {
        ThemeActivity theme = build(ThemeActivity.class);
        ((ViewGroup) theme.findViewById(R.id.ll_themes)).getChildAt(3).performClick();
        // Mode 0 is MODE_PRIVATE, and the default of -1 would show that nothing was saved.
        assertEquals(3, app.getSharedPreferences("App_Controller_New", 0).getInt("theme_number", -1));
        assertTrue(theme.isFinishing());
    }

    @Test
    public void infoDetailsOpensInfoWithTheGuide() {
        click(build(InfoDetailsActivity.class), R.id.iv_dlp_guide);
        Intent info = assertOpened(InfoActivity.class);
        // The guide is passed as "dlp", and an InfoActivity built from that same intent shows the
        // matching ln_dlp section.
        assertEquals("dlp", info.getStringExtra(""));
        assertNotNull(Robolectric.buildActivity(InfoActivity.class, info).setup().get().findViewById(R.id.ln_dlp));
    }
}
