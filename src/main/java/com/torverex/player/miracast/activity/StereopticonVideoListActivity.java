/*
 * Shows the device's videos in a two-column grid. onCreate starts LoadVideosTask, which shows a
 * progress dialog that cannot be cancelled. The task then queries MediaStore off the main thread
 * into the videos list. Back on the main thread it dismisses the dialog, sets the grid layout and
 * creates the adapter over that list. The back key shows an ad first when adOnBack is set.
 */
package com.torverex.player.miracast.activity;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import java.util.ArrayList;

import adapters.StereopticonVideoAdapter;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import media.VideoItem;

public class StereopticonVideoListActivity extends BaseActivity {

    public RecyclerView videoList;
    /**
     * Filled in doInBackground and handed to the adapter only in onPostExecute, after the
     * background work is done.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public StereopticonVideoAdapter adapter;

    @Override
    public void onBackPressed() {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stereopticon_video_list);

        videoList = findViewById(R.id.rv_video_list);
        // Each onCreate starts a new query, so a recreated activity loads the list again.
        new LoadVideosTask().execute();
    }

    public class LoadVideosTask extends AsyncTask<Object, Object, Object> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(StereopticonVideoListActivity.this);
            progressDialog.setTitle("Fetching Data...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        public Object doInBackground(Object[] objects) {
            Cursor cursor;
            int column_index_data, column_index_folder_name, column_id, thum;
            String absolutePathOfImage;
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            String[] projection = {MediaStore.MediaColumns.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Video.Thumbnails.DATA};
            // Rows come newest first by datetaken.
            cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null,
                    "datetaken DESC");
            // getColumnIndexOrThrow throws IllegalArgumentException if a requested column is
            // missing from the cursor.
            column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            column_index_folder_name = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            column_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            thum = cursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA);


            // Adds one VideoItem per row in sort order, filling only the file path and the
            // thumbnail path.
            while (cursor.moveToNext()) {
                absolutePathOfImage = cursor.getString(column_index_data);
                VideoItem item = new VideoItem();
                item.path = absolutePathOfImage;
                item.thumbnailPath = cursor.getString(thum);
                videos.add(item);
            }
            cursor.close();

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressDialog.dismiss();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(StereopticonVideoListActivity.this, 2);

            // Items of view type 1 span the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = adapter.getItemViewType(position);
                    return type == 1 ? 2 : 1;
                }
            });
            videoList.setLayoutManager(gridLayoutManager);
            // The adapter gets the same list object the background task filled.
            adapter = new StereopticonVideoAdapter(StereopticonVideoListActivity.this, videos);
            videoList.setAdapter(adapter);

        }


    }
}
