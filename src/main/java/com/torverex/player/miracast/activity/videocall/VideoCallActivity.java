/*
 * Plays a video stream, whose address arrives in the "Random" intent extra, through an ExoPlayer
 * in the player view, while a smaller container shows a live preview from a device camera.
 * onCreate builds the player, starts playback and opens the camera. The buttons switch cameras,
 * hide or show the preview, and toggle icons and player volume. onPause releases the camera and
 * onResume reopens the one recorded in cameraId, so cameraId and isFrontCamera must stay in step
 * with the camera field. Leaving by back or by the disconnect button stops the player and opens
 * VideoCallReconnectActivity, after an ad when one is shown.
 */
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
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

import videochat.CameraPreview;
import videochat.VideoPlayerListener;

public class VideoCallActivity extends BaseActivity {

    public SimpleExoPlayer player;
    public PlayerView playerView;
    public LinearLayout previewContainer;
    /**
     * Holds the open camera between open and release; it is null after onPause and during a camera
     * switch, and onResume reads that null to decide whether to reopen.
     */
    public Camera camera;
    public CameraPreview cameraPreview;
    public Context context;
    /**
     * Records which way the open camera faces; the swipe handler reads it to choose which facing
     * to search for next.
     */
    public boolean isFrontCamera = true;
    /**
     * Index of the camera last opened, kept so onResume can reopen the same camera after onPause
     * has released it.
     */
    public int cameraId;
    public Boolean isMuted = false;
    public Boolean isSpeakerMuted = false;
    public ImageView unmuteButton;
    public ImageView blockButton;
    public ImageView showVideoButton;
    public ImageView hideVideoButton;
    public ImageView disconnectButton;
    public ImageView speakerButton;
    /**
     * Player volume captured just before the speaker button silences playback, and restored on the
     * next press.
     */
    public float savedVolume;
    public DefaultDataSourceFactory dataSourceFactory;
    public boolean playWhenReady;
    public BandwidthMeter bandwidthMeter;
    public boolean isActive = true;
    public String streamUrl;

    public Player.Listener playerListener;


    @Override
    public void onBackPressed() {

        isActive = false;
        // Playback is stopped before the next screen opens, so the audio does not keep playing
        // behind the ad or the reconnect screen.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
        if (playerListener != null) {
            player.removeListener(playerListener);
        }

        // With adOnBack set, the reconnect screen opens only after the ad closes; otherwise it
        // opens at once. Both paths call finish(), which removes this call from the back stack.
        if (AdsUtility.adConfig.adOnBack) {
            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    Intent openReconnect = new Intent(VideoCallActivity.this, VideoCallReconnectActivity.class);
                    startActivity(openReconnect);
                    finish();
                }
            });
        } else {
            Intent openReconnect = new Intent(VideoCallActivity.this, VideoCallReconnectActivity.class);
            startActivity(openReconnect);
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_video_call);
        isActive = true;
        SharedPreferences sp_1 = getSharedPreferences("Pref", MODE_PRIVATE);
        sp_1.getInt("fb",0);
        context = this;

        // Stream address put here by VideoCallConnectingActivity; Uri.parse further down needs it
        // to be non-null.
        streamUrl = getIntent().getStringExtra("Random");

        // Weights samples over a window capped at 2000 and keeps its estimate across network type
        // changes. The object is a DefaultBandwidthMeter, so the TransferListener cast below
        // succeeds and the meter sees the bytes that source loads.
        bandwidthMeter = new DefaultBandwidthMeter.Builder(this).setSlidingWindowMaxWeight(2000).setResetOnNetworkTypeChange(false).build();
        int libraryVersion = Util.SDK_INT;
        String applicationVersion = "?";
        try {
            String packageName = getPackageName();
            applicationVersion = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing.
        }


        String release = Build.VERSION.RELEASE;
        // User agent for the HTTP requests made by dataSourceFactory, built from the app's
        // versionName ("?" if the package lookup fails) and the Android release.
        String userAgent =
                "mediaPlayerSample/"
                        + applicationVersion
                        + " (Linux;Android "
                        + release
                        + ") "
                        + "ExoPlayerLib/"
                        + "2.12.0";

        // This factory, not the default one built below, fetches the stream, because the media
        // source is created from it directly.
        dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, (TransferListener) bandwidthMeter);
        playWhenReady = true;
        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultMediaSourceFactory mediaSourceFactory;
        DefaultLoadControl loadControl = new DefaultLoadControl();

        // onCreate runs on the main thread, so this is the main looper, and player callbacks,
        // playerListener included, arrive on it.
        Looper looper =Util.getCurrentOrMainLooper();
        Clock clock = Clock.DEFAULT;
        DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector(clock);
        // Build the player and associated objects.

        DefaultBandwidthMeter defaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This factory is only handed to the builder; setMediaSources later receives a source that
        // is already built, so this factory does not create it.
        mediaSourceFactory = new DefaultMediaSourceFactory(defaultDataSourceFactory, extractorsFactory);
        DefaultExtractorsFactory builderExtractorsFactory = new DefaultExtractorsFactory();

        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, renderersFactory, builderExtractorsFactory);

        builder.setTrackSelector(trackSelector);
        builder.setMediaSourceFactory(mediaSourceFactory);
        builder.setLoadControl(loadControl);
        builder.setBandwidthMeter(defaultBandwidthMeter);
        builder.setAnalyticsCollector(analyticsCollector);
        builder.setUseLazyPreparation(true);
        builder.setClock(clock);
        builder.setLooper(looper);
        player = builder.build();

        playerView.setPlayer(player);

        // Set before prepare, so playback begins as soon as enough data is buffered.
        player.setPlayWhenReady(playWhenReady);

        playerListener = new VideoPlayerListener(this);
        player.addListener(playerListener);

        // A progressive, single-file source built through dataSourceFactory, so the user agent and
        // bandwidth meter set up above apply to it.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)));
        // Prepare the player with the source
        List mediaSources = Collections.singletonList(mediaSource);
        // Plays the single source from index 0 at its default position, because C.TIME_UNSET asks
        // for no explicit start time.
        player.setMediaSources(mediaSources, 0, C.TIME_UNSET);
        player.prepare();

        previewContainer = findViewById(R.id.cPreview);

        // Camera id 1 is opened directly, or id 0 on a device with one camera. isFrontCamera starts
        // true to match it, so the first swipe looks for a back-facing camera.
        cameraId = Camera.getNumberOfCameras() > 1 ? 1 : 0;
        camera = Camera.open(cameraId);
        // Rotates the preview 90 degrees for portrait display; every place that opens a camera
        // sets this same rotation again.
        camera.setDisplayOrientation(90);

        ViewGroup.LayoutParams layoutParams = previewContainer.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The preview box is 30% of the screen width, with a 2:3 width-to-height ratio. For
        // example, a 1080 px width gives 324 x 486. The division runs first, so an odd width such
        // as 301 gives 150*3 = 450 rather than 451.5.
        int previewWidth = (int) (displayMetrics.widthPixels * .30);
        layoutParams.width = previewWidth;
        layoutParams.height = previewWidth/2*3;
        previewContainer.setLayoutParams(layoutParams);

        cameraPreview = new CameraPreview(context, camera);
        previewContainer.addView(cameraPreview);

        ImageView swipe = (ImageView) findViewById(R.id.swipe);
        swipe.setOnClickListener(new View.OnClickListener() {
            // On a device with a single camera the click does nothing.
            public void onClick(View v) {
                // get the number of cameras
                if (!(Camera.getNumberOfCameras() > 1)) {
                } else {

                    // release the old camera instance
                    // switch camera, from the front and the back and vice versa

                    if (camera != null) {
                        // A camera can be held by only one client, so the current one is stopped
                        // and released before another is opened. The field is set to null so that
                        // onPause and onResume see no open camera if the search below finds
                        // nothing.
                        camera.stopPreview();
                        camera.setPreviewCallback(null);
                        camera.release();
                        camera = null;
                    }
                    // Searches from index 0 for the first camera facing the other way, opens it,
                    // and updates cameraId and isFrontCamera together. If no camera faces that
                    // way, camera stays null and the flag keeps its value.
                    if (isFrontCamera) {
                        int cameraCount = 0;
                        cameraCount = Camera.getNumberOfCameras();
                        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                            CameraInfo cameraInfo = new CameraInfo();
                            Camera.getCameraInfo(camIdx, cameraInfo);

                            if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                                isFrontCamera = false;
                                cameraId = camIdx;
                                camera = Camera.open(camIdx);
                                camera.setDisplayOrientation(90);

                                // The preview view keeps its place in the layout and is handed the
                                // new camera, rather than being rebuilt.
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
                                cameraId = camIdx;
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

        // Starts the camera opened earlier in onCreate; this line runs once, during onCreate, not
        // on each switch.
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

                // The two buttons swap visibility on each click, so presses alternate between
                // removing the preview view and adding it back. The camera itself stays open while
                // the preview is hidden.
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
                // Only flips isMuted and the icon; the player volume is left unchanged.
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
                    player.setPlayWhenReady(false);
                    player.stop();
                }
                // Unlike back, disconnect always goes through showAdThen, whatever adOnBack says,
                // before it opens the reconnect screen.
                showAdThen(new SplashSingleInstance.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent openReconnect = new Intent(VideoCallActivity.this, VideoCallReconnectActivity.class);
                        startActivity(openReconnect);
                        finish();
                    }
                });

            }
        });
        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSpeakerMuted) {
                    isSpeakerMuted = false;
                    player.setVolume(savedVolume);
                    speakerButton.setImageResource(R.drawable.sax_speaker);
                } else {
                    // The volume is read before it is set to 0, so the next press can restore it.
                    // For example, 1.0 is saved, 0 is applied, and then 1.0 comes back.
                    savedVolume = player.getVolume();
                    isSpeakerMuted = true;
                    player.setVolume(0);
                    speakerButton.setImageResource(R.drawable.sax_silent);
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Repeats the stop done on back, so a player still running after any other kind of exit is
        // halted here.
        isActive = false;
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }

        if (playerListener != null) {
            player.removeListener(playerListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera here frees it while the activity is in the background; setting the
        // field to null tells onResume to open it again.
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
        String cameraState = "no null";

        // Only reopens when onPause released it. On first start onCreate has already opened it, so
        // this logs "no null". It reopens the camera last opened, so isFrontCamera still matches.
        if (camera == null) {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
            cameraState = "null";

        }

        Log.d("nu", cameraState);

    }


}
