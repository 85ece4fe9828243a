/*
 * Robolectric tests of the splash start-up. Each test resets app state, starts a local config
 * server and edits its JSON before launching, so the splash receives the changed data. A launch
 * builds the splash and sends a connectivity change. Tests then check which first screen was
 * started and what ended up in the default shared preferences. Cases cover the screen choice, a
 * start screen limited by a repeat count, an unreachable server and its Retry, a rejected config,
 * location permission and settings, and location lookups that are saved, partial or lack a status.
 */
package com.torverex.player.miracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import com.google.gson.JsonObject;
import com.torverex.player.miracast.activity.DashboardActivity;
import com.torverex.player.miracast.activity.MainActivity;
import com.torverex.player.miracast.activity.Splash_Activity;
import com.torverex.player.miracast.adservice.extras.StartOneActivity;

import app.ads.AdsUtility;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch: config from the server stand-in, location, the first ad, then the first screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Started in setUp and stopped in tearDown; one test stops it and puts a new server on the
     * same port.
     */
    ConfigServer server;
    JsonObject config;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
        server = TestSupport.startServer();
        // The per-package object inside the server's data; edits to it before launch change what
        // the splash receives.
        config = server.data.getAsJsonObject("configs").getAsJsonObject(TestSupport.PACKAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Splash_Activity launch() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The connectivity change is sent right after setup, and every launch relies on it before
        // the config fetch proceeds.
        TestSupport.sendConnectivityChange();
        return splash;
    }

    String firstScreen(Splash_Activity splash) {
        return TestSupport.nextStarted(splash).getComponent().getClassName();
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void launchOpensDashboardAndSetsUpTheVpnCountries() {
        assertEquals(DashboardActivity.class.getName(), firstScreen(launch()));
        // The served config lists US first and DE second, and US is saved as the selected country
        // code.
        assertEquals("US", Splash_Activity.countries.get(0).getCode());
        assertEquals("DE", Splash_Activity.countries.get(1).getCode());
        assertEquals("US", prefs().getString("CountryCode", ""));
        // The location lookup ran, lowercased and trimmed.
        assertEquals("lyon", prefs().getString("key_city", ""));
    }

    @Test
    public void launchOpensMainWithoutDashboardInTheConfig() {
        // Removing the first screenCount entry, the one that leads to the dashboard, makes the
        // launch open MainActivity.
        config.getAsJsonArray("screenCount").remove(0);
        assertEquals(MainActivity.class.getName(), firstScreen(launch()));
    }

    @Test
    public void startScreenShowsWhileRepeatCountAboveVisitsThenGoesOn() {
        // With a repeat count of 1 and no start screens shown yet, the start screen opens before
        // the dashboard.
        config.addProperty("startScreenRepeatCount", 1);
        Intent start = TestSupport.nextStarted(launch());
        assertEquals(StartOneActivity.class.getName(), start.getComponent().getClassName());
        // Counted once, also when recreated.
        StartOneActivity startOne = Robolectric.buildActivity(StartOneActivity.class, start).setup().recreate().get();
        assertEquals(1, AdsUtility.startScreensShown);
        // Its start button continues to the dashboard.
        startOne.findViewById(R.id.btnStart).performClick();
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(startOne).getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsRetryAndRetryFetchesAgain() throws Exception {
        // The port is kept so that a new server can take it over after the failed attempt.
        int port = server.server.getAddress().getPort();
        server.stop();
        Splash_Activity splash = launch();
        View[] retry = new View[1];
        TestSupport.waitFor("the Retry snackbar", () -> (retry[0] = findText(splash.getWindow().getDecorView(), "Retry")) != null);
        assertTrue(TestSupport.texts(splash.getWindow().getDecorView()).contains("Cannot connect to Server!"));
        // A new server on the old port with the config stub, so the retry now succeeds.
        server = new ConfigServer(port, "stubs/configserver/config.json");
        retry[0].performClick();
        assertEquals(DashboardActivity.class.getName(), firstScreen(splash));
    }

    @Test
    public void configWithEmptyPackageNameIsRejected() {
        // An empty packageName makes the splash reject the config and show Retry.
        config.addProperty("packageName", "");
        Splash_Activity splash = launch();
        TestSupport.waitFor("the Retry snackbar", () -> findText(splash.getWindow().getDecorView(), "Retry") != null);
        // Kept although rejected, and nothing opens.
        assertEquals("", AdsUtility.adConfig.packageName);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void requestLocationAsksPermissionAndChecksSettingsFirst() {
        config.addProperty("requestLocation", true);
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and GPS is on, so the launch passes straight
        // through to the dashboard.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertEquals(DashboardActivity.class.getName(), firstScreen(launch()));
        // requestLocation skips the location lookup.
        assertFalse(prefs().contains("key_city"));
    }

    @Test
    public void locationTurnedOnInTheSettingsGoesOn() {
        config.addProperty("requestLocation", true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        // With both providers off, the settings check fails and asks for a resolution.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Splash_Activity splash = launch();
        // Location is off: the resolution is launched, and declined.
        TestSupport.waitFor("the resolution", () -> shadowOf(splash).getLastIntentSenderRequest() != null);
        // Declines the resolution by delivering RESULT_CANCELED to the splash's registered result
        // launcher.
        splash.getActivityResultRegistry().dispatchResult(shadowOf(splash).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        View[] button = new View[1];
        TestSupport.waitFor("the SETTINGS snackbar", () -> (button[0] = findText(splash.getWindow().getDecorView(), "SETTINGS")) != null);
        button[0].performClick();
        // The SETTINGS action opens the system location settings. Turning GPS on and returning,
        // even with RESULT_CANCELED, lets the launch reach the dashboard.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(DashboardActivity.class.getName(), firstScreen(splash));
    }

    @Test
    public void savedLocationSkipsTheLookup() {
        // All four location keys are already saved; paris is still there after launch, so no
        // lookup replaced it.
        prefs().edit().putString("key_countryCode", "fr").putString("key_country", "france")
                .putString("key_state", "idf").putString("key_city", "paris").apply();
        assertEquals(DashboardActivity.class.getName(), firstScreen(launch()));
        assertEquals("paris", prefs().getString("key_city", ""));
    }

    @Test
    public void partialLookupResultWritesNothingAndGoesOn() {
        // Without a city the lookup result is incomplete: no location key is written, and the
        // launch still reaches the dashboard.
        server.data.getAsJsonObject("location").remove("city");
        assertEquals(DashboardActivity.class.getName(), firstScreen(launch()));
        assertFalse(prefs().contains("key_city"));
        assertFalse(prefs().contains("key_state"));
    }

    @Test
    public void lookupWithoutStatusWritesNothingAndGoesOn() {
        // Without a status the result is ignored in the same way, and the launch goes on.
        server.data.getAsJsonObject("location").remove("status");
        assertEquals(DashboardActivity.class.getName(), firstScreen(launch()));
        assertFalse(prefs().contains("key_city"));
    }

    /**
     * Depth-first search through the view tree for the first TextView, Button included, whose text
     * equals the given string, such as a snackbar action in the decor view; returns null when
     * nothing matches.
     */
    static View findText(View view, String text) {
        if (view instanceof Button || view instanceof android.widget.TextView) {
            if (text.contentEquals(((android.widget.TextView) view).getText())) {
                return view;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
