/*
 * Launches the splash screen under Robolectric against a local config server started by
 * TestSupport, sends a connectivity broadcast, waits for the screen the splash starts, builds that
 * screen from the same intent and prints the visible texts of both screens. The server is stopped
 * in finally, so its port is released even when a step fails.
 */
package com.torverex.player.miracast;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.torverex.player.miracast.activity.Splash_Activity;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does: the manifest's launcher activity, with the config server
 * stand-in on 127.0.0.1. Prints each screen it reaches and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ConfigServer server = TestSupport.startServer();
        try {
            Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            print(splash);
            TestSupport.sendConnectivityChange();
            // nextStarted keeps running the main looper for up to 10 s until the splash has
            // started a screen.
            Intent next = TestSupport.nextStarted(splash);
            // The intent names its target only by class name, so the class is loaded by that name
            // and built with the same intent, which keeps its extras.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity reached = Robolectric.buildActivity(screen, next).setup().get();
            print(reached);
            assertNotNull(reached.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /**
     * Prints texts in layout order, leaving out empty texts and any view that is not visible,
     * together with all of its children.
     */
    public static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
