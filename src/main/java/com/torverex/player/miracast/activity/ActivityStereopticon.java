/*
 * Plays one video, taken from the "video_path" extra, in two VideoViews at once. vv_1 is muted and
 * looping and feeds the elapsed-time label and seek bar, while vv_2 is the view whose state the
 * play/pause button and onPause read. Play/pause, seeking, back and resuming act on both views
 * together, so they stay at the same position. A one-second Handler loop refreshes the clock, a
 * five-second task hides the control bar, and a tap on the main layout toggles that bar. Previous
 * and next buttons step through ten screen images and their device images, sharing currentIndex.
 */
package com.torverex.player.miracast.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import java.util.ArrayList;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

public class ActivityStereopticon extends BaseActivity implements View.OnClickListener {
    public ImageView ivLightB;
    public ImageView ivMobileVertical;
    public ImageView ivNext;
    public ImageView ivPause;
    public ImageView ivPrevious;
    public ImageView ivScreen;
    public LinearLayout lOut;
    public SeekBar seekBar;
    public TextView tvDuration;
    public TextView tvTime;
    /**
     * Static, so ResumePlaybackTask can reload the same URI after a pause; each onCreate sets it
     * again from the intent.
     */
    public static String videoPath;
public VideoView vv_2;
    public VideoView vv_1;
    /**
     * Index into both imageIds and smallImageIds; it starts at 0, and onClick keeps it between 0
     * and 9.
     */
    public int currentIndex;
    public ArrayList<Integer> imageIds = new ArrayList<>();
    public ArrayList<String> imageNames = new ArrayList<>();
    /**
     * Holds twelve entries, all the same device drawable, so every index onClick can reach has an
     * entry.
     */
    public ArrayList<Integer> smallImageIds;

    /**
     * Posted on controlsHandler five seconds after the bar is shown; it keeps controlsVisible in
     * step with the bar's visibility.
     */
    public class HideControlsTask implements Runnable {
        public HideControlsTask() {
        }

        @Override
        public void run() {
            lOut.setVisibility(View.GONE);
            controlsVisible = false;
        }
    }

    /**
     * Starts true with savedPosition 0, so the first onResume seeks both views to 0 and starts
     * them; onPause then overwrites both values from vv_2.
     */
    public boolean wasPlaying = true;
    public int savedPosition = 0;
    /**
     * Carries the one-second clock loop; onDestroy clears this handler, not controlsHandler.
     */
    public Handler handler = new Handler();

    /**
     * Toggles the control bar on each tap. The pending hide is removed first, so showing the bar
     * restarts the five-second countdown instead of letting an older hide fire early.
     */
    public class ControlsTapListener implements View.OnClickListener {
        public final Runnable task;

        public ControlsTapListener(Runnable r) {
            this.task = r;
        }

        @Override
        public void onClick(View v) {
            controlsHandler.removeCallbacks(this.task);
            if (controlsVisible) {
                lOut.setVisibility(View.GONE);
                controlsVisible = false;
            } else {
                lOut.setVisibility(View.VISIBLE);
                controlsHandler.postDelayed(this.task, 5000L);
                controlsVisible = true;
            }

        }
    }

    public Handler controlsHandler = new Handler();
    /**
     * True at start because the bar stays visible until the first hide runs.
     */
    public boolean controlsVisible = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stereopticon_activity);
        String stringExtra = getIntent().getStringExtra("filePath");
        this.imageIds = new ArrayList<>();
        this.imageIds.add(Integer.valueOf((int) R.drawable.img1));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img2));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img3));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img4));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img5));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img6));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img7));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img8));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img9));
        this.imageIds.add(Integer.valueOf((int) R.drawable.img10));
        this.smallImageIds = new ArrayList<>();
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.smallImageIds.add(Integer.valueOf((int) R.drawable.device));
        this.vv_1 = (VideoView) findViewById(R.id.vv_1);
        this.vv_2 = (VideoView) findViewById(R.id.vv_2);
        this.lOut = (LinearLayout) findViewById(R.id.showProgress);
        this.ivPause = (ImageView) findViewById(R.id.pause);
        this.tvTime = (TextView) findViewById(R.id.current);
        this.tvDuration = (TextView) findViewById(R.id.total);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        // The stored theme_number must be 0 to 9, the indexes of the ten entries in imageIds, or
        // get throws.
        this.ivScreen = (ImageView) findViewById(R.id.ivScreen);
        // the selected theme number picks the screen background
        this.ivScreen.setBackgroundResource(((Integer) this.imageIds.get(getSharedPreferences("App_Controller_New", MODE_PRIVATE).getInt("theme_number", 0))).intValue());
        ImageView ivLightA = (ImageView) findViewById(R.id.ivLightA);
        this.ivLightB = (ImageView) findViewById(R.id.ivLightB);
        this.ivPrevious = (ImageView) findViewById(R.id.ivPrevious);
        this.ivNext = (ImageView) findViewById(R.id.ivNext);
        this.ivPrevious.setOnClickListener(this);
        this.ivNext.setOnClickListener(this);
        this.ivLightB.setBackgroundResource(R.drawable.movie_light);
        final AnimationDrawable animationDrawable = (AnimationDrawable) this.ivLightB.getBackground();
        this.ivMobileVertical = (ImageView) findViewById(R.id.ivSmobile);
        // currentIndex is still 0 here, so the device image starts at the first entry.
        this.ivMobileVertical.setImageResource(((Integer) this.smallImageIds.get(this.currentIndex)).intValue());
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        sb.append(this.imageNames.size());
        this.ivLightB.setVisibility(View.VISIBLE);
        videoPath = getIntent().getStringExtra("video_path");
        // vv_2 gets its URI but is not started here; it first plays when ResumePlaybackTask runs
        // after onResume.
        this.vv_2.setVideoURI(Uri.parse(videoPath));
        final Handler handler2 = this.handler;
        handler2.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Seconds from vv_1, split into hours, minutes and seconds: 3725 s gives i =
                    // 1, i2 = 62 - 60 = 2 and 3725 - 3600 - 120 = 5, shown as 1:02:05.
                    int currentPosition = ActivityStereopticon.this.vv_1.getCurrentPosition() / 1000;
                    int i = currentPosition / 3600;
                    int i2 = (currentPosition / 60) - (i * 60);
                    ActivityStereopticon.this.tvTime.setText(String.format("%d:%02d:%02d", new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf((currentPosition - (i * 3600)) - (i2 * 60))}));
                    // Progress is in seconds, matching the max that DurationPreparedListener sets
                    // from the duration.
                    ActivityStereopticon.this.seekBar.setProgress(currentPosition);
                    // The repost sits inside the try, so one IllegalStateException ends the
                    // updates for good. onDestroy removes it.
                    handler2.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
        this.ivPause.setOnClickListener(new PlayPauseListener());
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener());
        this.vv_1.setVideoURI(Uri.parse(videoPath));
        // vv_1 is started only by this listener, once it is prepared.
        this.vv_1.setOnPreparedListener(new DurationPreparedListener());

        // This first hide is posted on controlsHandler, so a tap clears it too.
        Runnable hideTask = new HideControlsTask();
        this.controlsHandler.postDelayed(hideTask, 5000L);
        // Taps on this layout go to ControlsTapListener, which gets the same hideTask so it can
        // cancel the pending hide.
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rlMobile);
        mainLayout.setOnClickListener(new ControlsTapListener(hideTask));

    }

    /**
     * Routes to onBackPressed, so the views pause and the back-ad rule applies here too.
     */
    public void Back(View view) {
        onBackPressed();
    }

    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post on handler, which ends the clock loop.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void onBackPressed() {
        // Both views pause before any ad shows, so neither keeps playing behind it.
        this.vv_1.pause();
        this.vv_2.pause();
        if (AdsUtility.adConfig.adOnBack) {

            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    // Runs only after the ad closes, so the screen stays open until the callback
                    // fires.
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });

        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public void onStop() {
        super.onStop();
    }


    public void onClick(View view) {
        int id = view.getId();
        // Next moves only while currentIndex is below imageIds.size() - 1. At 9 nothing changes;
        // at 3 both images switch to entry 4 and the index becomes 4.
        if (id == R.id.ivNext) {
            int i = this.currentIndex;
            if (i < this.imageIds.size() - 1) {
                // setImageResource draws the image above the theme background set in onCreate and
                // leaves that background in place.
                this.ivScreen.setImageResource(((Integer) this.imageIds.get(i + 1)).intValue());
                this.ivMobileVertical.setImageResource(((Integer) this.smallImageIds.get(this.currentIndex + 1)).intValue());
                this.currentIndex++;
            }
        } else if (id == R.id.ivPrevious) {
            int i2 = this.currentIndex;
            // Previous stops at 0, mirroring the upper bound that next uses.
            if (i2 > 0) {
                this.ivScreen.setImageResource(((Integer) this.imageIds.get(i2 - 1)).intValue());
                this.ivMobileVertical.setImageResource(((Integer) this.smallImageIds.get(this.currentIndex - 1)).intValue());
                this.currentIndex--;
            }
        }
    }

    public void onPause() {
        super.onPause();
        // Only vv_2 is read, and both views are later restored from these values, since every
        // control moves them together.
        this.savedPosition = this.vv_2.getCurrentPosition();
        this.wasPlaying = this.vv_2.isPlaying();
    }

    public void onResume() {
        super.onResume();
        // Restores after a 100 ms delay, posted on a new Handler rather than on the clock's
        // handler.
        new Handler().postDelayed(new ResumePlaybackTask(), 100);
    }

    /**
     * Only releasing the thumb seeks; dragging changes nothing until then.
     */
    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            // Progress counts seconds, so a progress of 90 becomes seekTo(90000) ms on both views.
            ActivityStereopticon.this.vv_2.seekTo(progress * 1000);
            ActivityStereopticon.this.vv_1.seekTo(progress * 1000);
        }
    }

    public class PlayPauseListener implements View.OnClickListener {
        public PlayPauseListener() {
        }

        public void onClick(View view) {
            // vv_2's state alone decides the toggle, and vv_1 follows it.
            if (ActivityStereopticon.this.vv_2.isPlaying()) {
                ActivityStereopticon.this.vv_2.pause();
                ActivityStereopticon.this.vv_1.pause();
                ActivityStereopticon.this.ivPause.setImageResource(R.drawable.bvp_action_play);
                return;
            }
            ActivityStereopticon.this.vv_2.start();
            ActivityStereopticon.this.vv_1.start();
            ActivityStereopticon.this.ivPause.setImageResource(R.drawable.bvp_action_pause);
        }

    }

    /**
     * Attached to vv_1 only. It fills the duration label, sets the seek bar range and starts
     * muted, looping playback.
     */
    public class DurationPreparedListener implements MediaPlayer.OnPreparedListener {
        public DurationPreparedListener() {
        }

        public void onPrepared(MediaPlayer mediaPlayer) {
            // Same split as the clock: 125000 ms gives 125 s, so i = 0, i2 = 2 and 5 seconds,
            // shown as 0:02:05, with a seek bar max of 125.
            int duration = mediaPlayer.getDuration() / 1000;
            int i = duration / 3600;
            int i2 = (duration / 60) - (i * 60);
            ActivityStereopticon.this.tvDuration.setText(String.format("%d:%02d:%02d", new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf((duration - (i * 3600)) - (i2 * 60))}));
            ActivityStereopticon.this.seekBar.setMax(duration);
            mediaPlayer.setVolume(0.0f, 0.0f);
            ActivityStereopticon.this.vv_1.start();
            mediaPlayer.setLooping(true);
        }
    }

    /**
     * Restores playback after onResume from the values onPause saved.
     */
    public class ResumePlaybackTask implements Runnable {
        public ResumePlaybackTask() {
        }

        public void run() {
            if (ActivityStereopticon.this.wasPlaying) {
                // If the video was playing before the pause, both views seek to the saved
                // millisecond position and start.
                ActivityStereopticon.this.vv_2.seekTo(ActivityStereopticon.this.savedPosition);
                ActivityStereopticon.this.vv_1.seekTo(ActivityStereopticon.this.savedPosition);
                ActivityStereopticon.this.vv_2.start();
                ActivityStereopticon.this.vv_1.start();

                return;
            }
            // If it was paused, both views reload from videoPath, and the listeners below park
            // them at the saved position without starting.
            ActivityStereopticon.this.vv_2.stopPlayback();
            ActivityStereopticon.this.vv_1.stopPlayback();
            ActivityStereopticon.this.vv_2.setVideoURI(Uri.parse(ActivityStereopticon.videoPath));
            ActivityStereopticon.this.vv_1.setVideoURI(Uri.parse(ActivityStereopticon.videoPath));
            ActivityStereopticon.this.vv_2.setOnPreparedListener(new PrimaryPreparedListener());
            // This replaces DurationPreparedListener on vv_1, so the reload neither starts vv_1
            // nor updates the duration label.
            ActivityStereopticon.this.vv_1.setOnPreparedListener(new SecondaryPreparedListener());
        }

        /**
         * Moves vv_2 to savedPosition and keeps it paused once the reloaded video is ready.
         */
        public class PrimaryPreparedListener implements MediaPlayer.OnPreparedListener {
            public PrimaryPreparedListener() {
            }

            public void onPrepared(MediaPlayer mp) {
                ActivityStereopticon.this.vv_2.seekTo(ActivityStereopticon.this.savedPosition);
                ActivityStereopticon.this.vv_2.pause();
            }
        }

        /**
         * Same as PrimaryPreparedListener, for vv_1, which stays muted and looping.
         */
        public class SecondaryPreparedListener implements MediaPlayer.OnPreparedListener {
            public SecondaryPreparedListener() {
            }

            public void onPrepared(MediaPlayer mp) {
                ActivityStereopticon.this.vv_1.seekTo(ActivityStereopticon.this.savedPosition);
                ActivityStereopticon.this.vv_1.pause();
                mp.setVolume(0.0f, 0.0f);
                mp.setLooping(true);
            }
        }

    }
}
