package com.torverex.player.miracast.activity.videocall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;
import com.google.android.exoplayer2.ui.PlayerView;

import g9.j_2;

import gd.w_2;

import i9.d0_2;
import i9.f_2;
import i9.q_2;
import i9.s_2;

import j9.b0_2;
import j9.d_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import m7.e1_2;
import m7.h0_2;
import m7.j0_2;
import m7.n1_2;

import m8.u_2;

import videochat.CameraPreview;
import videochat.VideoPlayerListener;

/**
 * Screen that plays the stream URL passed in the "Random" extra full-screen, while showing the
 * local camera preview in a small inset.
 */
public class VideoCallActivity extends BaseActivity {

    public n1_2 player;
    public PlayerView playerView;
    public LinearLayout previewContainer;
    public Camera camera;
    public CameraPreview cameraPreview;
    public Context context;
    public boolean isFrontCamera = true;
    public Boolean isMuted = false;
    public Boolean isSpeakerMuted = false;
    public ImageView unmuteButton;
    public ImageView blockButton;
    public ImageView showVideoButton;
    public ImageView hideVideoButton;
    public ImageView disconnectButton;
    public ImageView speakerButton;
    public float savedVolume;
    public s_2 dataSourceFactory;
    public boolean playWhenReady;
    public f_2 httpDataSource;
    /**
     * Set false before the player is stopped in onBackPressed and onDestroy, and true again in
     * onCreate.
     */
    public boolean isActive = true;
    public String randomId;

    public e1_2.a_2 playerListener;


    @Override
    public void onBackPressed() {

        isActive = false;
        if (player != null) {
            player.W(false);
            player.M();
        }
        if (playerListener != null) {
            player.c.m(playerListener);
        }

        if (AdsUtility.adConfig.adOnBack) {
            showInterstitialAd(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    Intent openMain = new Intent(VideoCallActivity.this, VideoCallReconnectActivity.class);
                    startActivity(openMain);
                    finish();
                }
            });
        } else {
            Intent openMain = new Intent(VideoCallActivity.this, VideoCallReconnectActivity.class);
            startActivity(openMain);
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_video_call);
        isActive = true;
        SharedPreferences sp_1 = getSharedPreferences("Pref",0);
        sp_1.getInt("fb",0);
        context = this;

        // Required: it is passed to Uri.parse below, which throws on null.
        // VideoCallConnectingActivity always sets it.
        randomId = getIntent().getStringExtra("Random");

        httpDataSource = new q_2(null, (Map) w_2.o, 2000, d_2.a, false);
        int libraryVersion = b0_2.a;
        // Stays "?" if the package lookup fails, so the user agent is still built.
        String applicationVersion = "?";
        try {
            String packageName = getPackageName();
            applicationVersion = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing.
        }


        String release = Build.VERSION.RELEASE;
        String userAgent =
                "mediaPlayerSample/"
                        + applicationVersion
                        + " (Linux;Android "
                        + release
                        + ") "
                        + "ExoPlayerLib/"
                        + "2.12.0";

        dataSourceFactory = new s_2(this, userAgent, (d0_2) httpDataSource);
        playWhenReady = true;
        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();

        f9.f_2 audioAttributes = new f9.f_2();
        j0_2 renderersFactory = new j0_2(this);
        m8.s_2 mediaSourceFactory;
        h0_2 loadControl = new h0_2();

        Looper looper =b0_2.s();
        d_2 clock = d_2.a;
        n7.a_2 analyticsCollector = new n7.a_2(clock);
        // Build the player and associated objects.

        q_2 defaultBandwidthMeter = q_2.k(this);
        s_2 defaultDataSourceFactory = new s_2(this);
        s7.f_2 extractorsFactory = new s7.f_2();
        mediaSourceFactory = new m8.s_2(defaultDataSourceFactory, extractorsFactory);
        s7.f_2 trackSelector = new s7.f_2();

        n1_2.b_2 builder = new n1_2.b_2(this, renderersFactory, trackSelector);

        j_2.g(!builder.o);
        builder.d = audioAttributes;
        j_2.g(!builder.o);
        builder.e = mediaSourceFactory;
        j_2.g(!builder.o);
        builder.f = loadControl;
        j_2.g(!builder.o);
        builder.g = defaultBandwidthMeter;
        j_2.g(!builder.o);
        builder.h = analyticsCollector;
        j_2.g(!builder.o);
        builder.l = true;
        j_2.g(!builder.o);
        builder.c = clock;
        j_2.g(!builder.o);
        builder.i = looper;
        player = new n1_2(builder);

        playerView.setPlayer(player);

        player.q(playWhenReady);

        playerListener = new VideoPlayerListener(this);
        player.k(playerListener);

        u_2 mediaSource = new u_2(Uri.parse(randomId), dataSourceFactory, new s7.f_2(), null, null);
        // Prepare the player with the source
        player.Y();
        List mediaSources = Collections.singletonList(mediaSource);
        player.Y();
        Objects.requireNonNull(player.l);
        player.c.N(mediaSources, 0, -9223372036854775807L);
        player.L();

        previewContainer = findViewById(R.id.cPreview);

        // Camera id 1 is opened directly. isFrontCamera starts true to match it, so the first
        // swipe looks for a back-facing camera.
        camera = Camera.open(1);
        // Rotates the preview by 90 degrees to suit the portrait layout. Every reopen below
        // repeats this.
        camera.setDisplayOrientation(90);

        ViewGroup.LayoutParams layoutParams = previewContainer.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The inset is 30% of the screen width with a 2:3 width-to-height ratio. Integer division
        // rounds it: 1080 px gives 324 wide and 324/2*3 = 486 high, while 325 also gives 486.
        int previewWidth = (int) (displayMetrics.widthPixels * .30);
        layoutParams.width = previewWidth;
        layoutParams.height = previewWidth/2*3;
        previewContainer.setLayoutParams(layoutParams);

        cameraPreview = new CameraPreview(context, camera);
        previewContainer.addView(cameraPreview);

        ImageView swipe = (ImageView) findViewById(R.id.swipe);
        swipe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // get the number of cameras
                if (!(Camera.getNumberOfCameras() > 1)) {
                } else {

                    // release the old camera instance
                    // switch camera, from the front and the back and vice versa

                    if (camera != null) {
                        // The old camera must be released before Camera.open; the legacy API
                        // throws if the device is still held.
                        camera.stopPreview();
                        camera.setPreviewCallback(null);
                        camera.release();
                        camera = null;
                    }
                    if (isFrontCamera) {
                        int cameraCount = 0;
                        cameraCount = Camera.getNumberOfCameras();
                        // Takes the first camera facing the wanted way. If none matches, camera
                        // stays null and isFrontCamera keeps its value.
                        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                            CameraInfo cameraInfo = new CameraInfo();
                            Camera.getCameraInfo(camIdx, cameraInfo);

                            if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                                isFrontCamera = false;
                                camera = Camera.open(camIdx);
                                camera.setDisplayOrientation(90);

                                cameraPreview.setCamera(camera);
                                break;
                            }
                        }
                    } else {
                        int cameraCount = 0;
                        cameraCount = Camera.getNumberOfCameras();
                        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                            CameraInfo cameraInfo = new CameraInfo();
                            Camera.getCameraInfo(camIdx, cameraInfo);
                            if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
                                isFrontCamera = true;
                                camera = Camera.open(camIdx);

                                camera.setDisplayOrientation(90);

                                cameraPreview.setCamera(camera);
                                break;
                            }
                        }
                    }
                }

            }
        });

        // Started once here, after the preview view has been attached to the container.
        camera.startPreview();

        unmuteButton = (ImageView) findViewById(R.id.unmute);
        blockButton = (ImageView) findViewById(R.id.block);
        showVideoButton = (ImageView) findViewById(R.id.visible);
        hideVideoButton = (ImageView) findViewById(R.id.unvisible);
        disconnectButton = (ImageView) findViewById(R.id.disconect);
        speakerButton = (ImageView) findViewById(R.id.speaker);

        showVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only one of the two icons is visible at a time, so remove and add alternate.
                // Adding cameraPreview while it already has a parent would throw.
                hideVideoButton.setVisibility(View.VISIBLE);
                showVideoButton.setVisibility(View.GONE);
                previewContainer.removeView(cameraPreview);
            }
        });
        hideVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showVideoButton.setVisibility(View.VISIBLE);
                hideVideoButton.setVisibility(View.GONE);
                previewContainer.addView(cameraPreview);
            }
        });
        unmuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMuted) {
                    isMuted = false;
                    unmuteButton.setImageResource(R.drawable.sax_unmute);
                } else {
                    isMuted = true;
                    unmuteButton.setImageResource(R.drawable.sax_mute);
                }
            }
        });

        blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (player != null) {
                    player.W(false);
                    player.M();
                }
                // Unlike back, this always shows the ad, whatever adOnBack says.
                showInterstitialAd(new SplashSingleInstance.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent openMain = new Intent(VideoCallActivity.this, VideoCallReconnectActivity.class);
                        startActivity(openMain);
                        finish();
                    }
                });

            }
        });
        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value read before 0 is passed is kept in savedVolume and passed back on the
                // next tap.
                if (isSpeakerMuted) {
                    isSpeakerMuted = false;
                    player.V(savedVolume);
                    speakerButton.setImageResource(R.drawable.sax_speaker);
                } else {
                    savedVolume = player.A;
                    isSpeakerMuted = true;
                    player.V(0);
                    speakerButton.setImageResource(R.drawable.sax_silent);
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The same teardown as onBackPressed. It can run twice when back was pressed first.
        isActive = false;
        if (player != null) {
            player.W(false);
            player.M();
        }

        if (playerListener != null) {
            player.c.m(playerListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String mmm = "no null";

        // Only reopens when onPause released it. On first start onCreate has already opened it, so
        // this logs "no null". It always reopens id 1, whatever isFrontCamera holds.
        if (camera == null) {
            camera = Camera.open(1);
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
            mmm = "null";

        }

        Log.d("nu", mmm);

    }


}
