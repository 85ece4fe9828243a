/*
 * Plays the video chosen on ActivityVideoList with ExoPlayer and adds its own resize, volume,
 * orientation and back controls. onCreate builds the player, binds it to the PlayerView and finds
 * the control buttons. It then queues the video's path and starts playback. The player is paused
 * in onPause and released and cleared in onDestroy, so handlers that touch it check for null. Back
 * first drops landscape to portrait, and otherwise may show an ad before leaving.
 */
package com.torverex.player.miracast.activity.video.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.activity.video.ActivityVideoList;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import media.VideoItem;

import controls.BackClickListener;
import controls.OrientationClickListener;
import controls.ResizeClickListener;
import controls.VolumeClickListener;

import java.util.Collections;

public class VideoPlayerActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public ImageView backButton;
    public ImageView orientationButton;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public ImageView resizeButton;
    public VideoItem video;
    public ImageView volumeButton;
    /**
     * 1 means full volume and 2 means muted; onCreate starts it at 1.
     */
    public int volumeMode;

    public void onResizeClick(View view) {
        // Toggles between RESIZE_MODE_ZOOM and RESIZE_MODE_FIT. The icon then reflects the
        // new mode.
        this.playerView.setResizeMode(this.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM ? AspectRatioFrameLayout.RESIZE_MODE_FIT : AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        ImageView imageView = this.resizeButton;
        // getDrawable is called with a null theme; the exit icon shows while the view is zoomed.
        imageView.setImageDrawable(getBaseContext().getResources().getDrawable(this.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM ? R.drawable.ic_fullscreen_exit : R.drawable.ic_fullscreen, null));
    }

    public void onVolumeClick(View view) {
        // Flips between 1 and 2; for example, the first click after onCreate goes from 1 to 2,
        // which sets volume 0 and the volume-off icon.
        this.volumeMode = this.volumeMode == 2 ? 1 : 2;
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setVolume(this.volumeMode == 2 ? 0.0f : 1.0f);
        }
        ImageView imageView = this.volumeButton;
        if (imageView != null) {
            imageView.setImageResource(this.volumeMode == 2 ? R.drawable.ic_volume_off : R.drawable.ic_volume_on);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait
        // instead of leaving.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (AdsUtility.adConfig.adOnBack) {
            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    VideoPlayerActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vplayer);
        // Must be set by ActivityVideoList before this screen starts; its path is what gets
        // played.
        this.video = ActivityVideoList.selectedVideo;
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        Context baseContext = getBaseContext();
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(baseContext, new DefaultRenderersFactory(baseContext), new DefaultExtractorsFactory());
        SimpleExoPlayer simpleExoPlayer = builder.build();
        this.player = simpleExoPlayer;
        PlayerView foundPlayerView = (PlayerView) findViewById(R.id.playerView);
        this.playerView = foundPlayerView;
        foundPlayerView.setPlayer(simpleExoPlayer);
        try {
            // The control buttons are searched from the root view reached through the player's
            // overlay frame; if that frame is null, the lookup ends in the catch.
            View rootView = this.playerView.getOverlayFrameLayout().getRootView();
            this.resizeButton = (ImageView) rootView.findViewById(R.id.btnResizeMode);
            this.orientationButton = (ImageView) rootView.findViewById(R.id.btnScreenOrientation);
            this.volumeButton = (ImageView) rootView.findViewById(R.id.btnVolumeControl);
        } catch (NullPointerException e) {
            e.getMessage();
        }
        this.volumeMode = 1;
        this.resizeButton.setOnClickListener(new ResizeClickListener(this));
        this.orientationButton.setOnClickListener(new OrientationClickListener(this));
        this.volumeButton.setOnClickListener(new VolumeClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        // resetPosition true starts from the default position. The seek to window 0 at 0 ms and
        // playWhenReady then make playback begin at the start once prepare has loaded enough.
        this.player.setMediaItems(Collections.singletonList(MediaItem.fromUri(Uri.parse(this.video.path))), true);
        this.player.setPlayWhenReady(true);
        this.player.seekTo(0, 0L);
        this.player.prepare();
    }

    @Override
    public void onPause() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        // Only a playing player is paused; onResume does not restart it, so playback stays paused
        // after returning.
        if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
            this.player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            // Frees the player's resources; clearing the field makes the null checks elsewhere
            // skip the released player.
            simpleExoPlayer.release();
            this.player = null;
        }
        super.onDestroy();
    }

    public void onOrientationClick(View view) {
        // Any requested orientation other than portrait, including unspecified, switches to
        // portrait; only portrait switches to landscape.
        setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 222 with RESULT_OK closes this screen.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
