/*
 * Home screen that sends five image tiles to their feature screens, runs the back-key exit flow
 * from the AdsUtility counters and config, and owns the cast listeners and embedded server for its
 * lifetime. onCreate sets up the layout and ads, wires one shared click listener, runs the
 * server's one-time static set-up behind NanoHttpd.initialized, then adds a cast state listener
 * and a session listener. onDestroy removes the same listener instances, asks a connected remote
 * media client to stop, and stops the server. The listener fields are filled only in onCreate,
 * which must run before onDestroy reads them.
 */
package com.torverex.player.miracast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.activity.images.Images_Activity;
import com.torverex.player.miracast.activity.video.ActivityVideoFolder;
import com.torverex.player.miracast.activity.videocall.VideoCallNameActivity;
import com.torverex.player.miracast.adservice.extras.ExitActivity;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.logging.Level;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import appcontext.ContextHolder;

import cast.CastContext;
import cast.CastSession;
import cast.CastStateListener;
import cast.CastStateListenerWrapper;
import cast.SessionManager;
import cast.SessionManagerDelegate;
import cast.SessionManagerListener;
import cast.ThreadChecks;

import castmedia.RemoteMediaClient;
import castmedia.StopRequest;

import clicks.DebouncedClickListener;

import listeners.MainCastStateListener;
import listeners.MainSessionListener;

import server.NanoHttpd;

import serverconfig.ServerConfig;

/**
 * Home screen with five feature tiles. On create it does one-time set-up of the embedded server
 * and registers cast listeners; on destroy it removes them and stops remote playback and the server.
 */
public class MainActivity extends BaseActivity {

    /**
     * Fetched once in onCreate and reused in onDestroy, so registration and removal both go
     * through the same session manager.
     */
    public CastContext castContext;
    /**
     * Kept as a field so onDestroy can pass the exact instance that onCreate registered.
     */
    public SessionManagerListener sessionListener;
    /**
     * Holds the same MainCastStateListener that onCreate registered, so onDestroy can remove that
     * instance.
     */
    public CastStateListener mediaRouteListener;

    /**
     * Static, so every MainActivity instance shares it; onDestroy tries to stop remote playback
     * only when it is non-null.
     */
    public static CastSession castSession;

    @Override
    public void onBackPressed() {
        // With "dashboard" listed in screenCount, back pops this screen (after an ad when adOnBack
        // is set) and the exit flow never runs.
        if (AdsUtility.adConfig.screenCount.contains("dashboard")) {
            if (AdsUtility.adConfig.adOnBack) {
                showAdThen(new SplashSingleInstance.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        // Runs only after the ad closes, so back navigation waits for the ad to
                        // finish.
                        getOnBackPressedDispatcher().onBackPressed();

                    }
                });
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            // The exit flow runs only while startScreensShown is 0; otherwise back pops as above.
            if (AdsUtility.startScreensShown == 0) {
                // exitScreensShown counts exit-screen visits; each ExitActivity raises it. With
                // exitScreenRepeatCount 2, two exit screens open before the app quits or opens the
                // thank-you screen.
                if (AdsUtility.adConfig.exitScreenRepeatCount > AdsUtility.exitScreensShown) {
                    AdsUtility.startScreensShown = 0;
                    Intent intent = new Intent(this, ExitActivity.class);
                    // With adOnBack off the exit screen opens directly; with it on, the start goes
                    // through startActivityWithAd.
                    if (!AdsUtility.adConfig.adOnBack) {
                        startActivity(intent);
                    } else {
                        startActivityWithAd(intent);
                    }
                } else {
                    // Once exitScreensShown reaches the repeat count, and "thankyou" is not in
                    // screenCount, both counters go back to 0 and finishAffinity closes this
                    // task's activities, so the next launch counts from zero.
                    if (!AdsUtility.adConfig.screenCount.contains("thankyou")) {
                        AdsUtility.startScreensShown = 0;
                        AdsUtility.exitScreensShown = 0;
                        finishAffinity();
                    } else {
                        // activityIndex is shared static state in AdsUtility and is reset before
                        // the thank-you screen opens.
                        AdsUtility.activityIndex = 0;
                        Intent intent = new Intent(this, ThankYouActivity.class);
                        startActivityWithAd(intent);
                    }
                }
            } else {
                if (AdsUtility.adConfig.adOnBack) {
                    showAdThen(new SplashSingleInstance.AdCloseCallback() {
                        @Override
                        public void onAdClosed() {
                            getOnBackPressedDispatcher().onBackPressed();

                        }
                    });
                } else {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        setupAds();

        // One debounced listener with interval 1500 serves all five tiles, so a quick second tap
        // cannot start a second screen.
        View.OnClickListener click = new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent;
                // Chooses the screen by view id; any other id returns early and starts nothing.
                int itemId = v.getId();
                if (itemId == R.id.ivVideoPlayer) {
                    intent = new Intent(MainActivity.this, ActivityVideoFolder.class);
                } else if (itemId == R.id.ivVideoStereopticon) {
                    intent = new Intent(MainActivity.this, DetailsActivity.class);
                } else if (itemId == R.id.ivVideoCall) {
                    intent = new Intent(MainActivity.this, VideoCallNameActivity.class);
                } else if (itemId == R.id.ivVideoInfo) {
                    intent = new Intent(MainActivity.this, InfoDetailsActivity.class);
                } else if (itemId == R.id.ivImageGallery) {
                    intent = new Intent(MainActivity.this, Images_Activity.class);
                } else {
                    return;
                }

                // Every tile's screen opens through startActivityWithAd.
                startActivityWithAd(intent);

            }
        };

        findViewById(R.id.ivVideoStereopticon).setOnClickListener(click);
        findViewById(R.id.ivVideoCall).setOnClickListener(click);
        findViewById(R.id.ivVideoInfo).setOnClickListener(click);
        findViewById(R.id.ivVideoPlayer).setOnClickListener(click);
        findViewById(R.id.ivImageGallery).setOnClickListener(click);


        // One-time set-up of the embedded HTTP server, including loading its licence text from assets
        if (!NanoHttpd.initialized) {
            // The flag is set before the work below, so a later onCreate skips this block even if
            // loading the licence fails.
            NanoHttpd.initialized = true;
            Context applicationContext = getApplicationContext();
            ServerConfig.enabled = false;
            ContextHolder.init(applicationContext);
            // A null context only logs a warning, and NanoHttpd.licenseText is left as it was.
            if (applicationContext == null) {
                NanoHttpd.logger.log(Level.WARNING, "Context is null! Please invoke init(Context) method first");
            } else {
                String licenseText;
                // try-with-resources closes the asset stream. Reading stops when read returns -1;
                // a 2500-byte file arrives as 1024, 1024 and 452 bytes.
                try (InputStream stream = applicationContext.getAssets().open("nanohttpd/LICENSE.md")) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = stream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    licenseText = output.toString("UTF-8");
                } catch (Exception e) {
                    NanoHttpd.logger.log(Level.WARNING,
                            "no LICENSE.md file found! please provide LICENSE.md under the ASSETS/nanohttpd folder");
                    licenseText = "unknown";
                }
                NanoHttpd.licenseText = licenseText;
            }
        }


        sessionListener = new MainSessionListener(this);
        castContext = CastContext.getSharedInstance(this);
        MainCastStateListener castStateListener = new MainCastStateListener(this);
        mediaRouteListener = castStateListener;
        // Register the cast state listener with the session manager
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        SessionManager sessionManager = castContext.sessionManager;
        try {
            // A RemoteException is logged, not rethrown, so onCreate still goes on to add the
            // session listener.
            sessionManager.delegate.addCastStateListener(new CastStateListenerWrapper(castStateListener));
        } catch (RemoteException e) {
            SessionManager.logger.log(e, "Unable to call %s on %s.", "addCastStateListener",
                    SessionManagerDelegate.class.getSimpleName());
        }
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listeners onCreate added, using the instances kept in the fields.
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        castContext.removeCastStateListener(mediaRouteListener);
        // Stop any remote playback still running on the cast device
        if (castSession != null) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                // A connected client gets a StopRequest queued. Otherwise a failed result is
                // created and nothing is sent.
                if (remoteMediaClient.isConnected()) {
                    RemoteMediaClient.enqueueRequest(new StopRequest(remoteMediaClient, null));
                } else {
                    RemoteMediaClient.createFailedResult(17, null);
                }
            }
        }
        // Runs on every destroy, while set-up ran once only, because NanoHttpd.initialized stays
        // set.
        NanoHttpd.stopServer();

    }
}
