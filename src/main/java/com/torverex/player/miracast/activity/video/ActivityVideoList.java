/*
 * Shows the videos of the folder chosen on ActivityVideoFolder in a three-column grid.
 * LoadVideosTask takes that folder's list on a background thread and builds a VideoAdapter for it
 * on the UI thread. The static selectedVideo is the hand-off that VideoPlayerActivity reads.
 */
package com.torverex.player.miracast.activity.video;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import media.VideoAdapter;
import media.VideoItem;
import media.VideoSpanLookup;

import java.util.ArrayList;

public class ActivityVideoList extends BaseActivity implements VideoAdapter.Listener {
    /**
     * VideoPlayerActivity reads this in onCreate, so it must hold a video before the player
     * starts.
     */
    public static VideoItem selectedVideo;
    public ArrayList<VideoItem> videos;
    public VideoAdapter videoAdapter;
    public RecyclerView videoRecycler;

    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        /**
         * The screen this task loads for; VideoSpanLookup reaches the adapter through it.
         */
        public ActivityVideoList activity() {
            return ActivityVideoList.this;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ActivityVideoList.this.videos = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Shares the folder's own list rather than copying it, and fails if selectedFolder is
            // null.
            ActivityVideoList.this.videos = ActivityVideoFolder.selectedFolder.videos;
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityVideoList.this, 3);
            // VideoSpanLookup gets the task, through which it reaches this activity.
            gridLayoutManager.setSpanSizeLookup(new VideoSpanLookup(this));
            ActivityVideoList.this.videoAdapter = new VideoAdapter(ActivityVideoList.this, ActivityVideoList.this.videos);
            ActivityVideoList.this.videoRecycler.setLayoutManager(gridLayoutManager);
            ActivityVideoList.this.videoRecycler.setAdapter(ActivityVideoList.this.videoAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // Same ad-gated back handling as the folder screen: leaving waits for the ad's close
        // callback.
        if (AdsUtility.adConfig.adOnBack) {
            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    ActivityVideoList.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_list);
        // Found before the task starts, since onPostExecute attaches the layout manager and
        // adapter to it.
        this.videoRecycler = (RecyclerView) findViewById(R.id.rv_vid_list);
        new LoadVideosTask().execute(new Void[0]);
    }
}
