package com.torverex.player.miracast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torverex.player.miracast.activity.Splash_Activity;
import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.api.ListModel;

import app.ads.AdsUtility;
import app.presenters.LocalAdsPresenter;

import configserver.ConfigServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: a config server stand-in on a free local port, and waiting on the main looper. */
public final class TestSupport {
    public static final String PACKAGE = "com.torverex.player.miracast";

    /** Starts the config server stand-in on 127.0.0.1 and points the app at it. */
    public static ConfigServer startServer() throws IOException {
        ConfigServer server = new ConfigServer(0, "stubs/configserver/config.json");
        System.setProperty("config.server", "http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
        return server;
    }

    /** The ad state is static and outlives a test: each test starts from a fresh launch. */
    public static void resetAppState() {
        AdsUtility.adConfig = new ListModel();
        AdsUtility.shouldFetchConfig = true;
        AdsUtility.startScreensShown = 0;
        AdsUtility.exitScreensShown = 0;
        AdsUtility.interstitialAd = null;
        AdsUtility.ggInterstitialAd = null;
        AdsUtility.adNetworkIndex = 0;
        AdsUtility.interstitialIndex = 0;
        AdsUtility.ggInterstitialIndex = 0;
        AdsUtility.activityIndex = 0;
        AdsUtility.bannerIndex = 0;
        AdsUtility.currentlyPlaying = "";
        AdsUtility.delayTimeStamp = 0L;
        AdsUtility.localAds = new LocalAdsPresenter();
        AppOpenManager.isShowingAd = false;
        AppOpenManager.isInterstitialShowing = false;
        Splash_Activity.countries.clear();
    }

    /** What the system sends when the network comes up. */
    public static void sendConnectivityChange() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next screen the activity started, waiting for it (ads close asynchronously). */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Every visible text on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
