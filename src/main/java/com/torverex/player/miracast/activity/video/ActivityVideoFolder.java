/*
 * Builds a list of video folders from the device's media store and shows it in a one-column grid.
 * LoadFoldersTask queries every external video on a background thread and turns each row into a
 * VideoItem with a formatted size, date label, weekday and time. It then groups the items by
 * bucket id into VideoFolder entries. When the task finishes, it hands that list to a
 * FolderAdapter on the UI thread. The static selectedFolder is the hand-off that ActivityVideoList
 * reads its videos from.
 */
package com.torverex.player.miracast.activity.video;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import media.FolderAdapter;
import media.FolderSpanLookup;
import media.VideoFolder;
import media.VideoItem;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ActivityVideoFolder extends BaseActivity implements FolderAdapter.Listener {
    /**
     * Read by ActivityVideoList without a null check, so it must hold a folder before that screen
     * starts.
     */
    public static VideoFolder selectedFolder;
    public FolderAdapter folderAdapter;
    public ArrayList<VideoFolder> folders;
    public RecyclerView folderRecycler;

    /**
     * Runs the media scan off the UI thread and replaces folders before the adapter is built;
     * onPostExecute needs folderRecycler, which onCreate sets before calling execute.
     */
    public class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
        /**
         * The screen this task loads for; FolderSpanLookup reaches the adapter through it.
         */
        public ActivityVideoFolder activity() {
            return ActivityVideoFolder.this;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Gives folders a non-null empty list while the scan runs; doInBackground swaps in the
            // grouped result.
            ActivityVideoFolder.this.folders = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... params) {
            ArrayList folderList = new ArrayList();
            ArrayList videoList = new ArrayList();
            // Rows come newest first by datetaken, so the items, and the folders built in order of
            // first appearance, keep that order.
            Cursor query = ActivityVideoFolder.this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "bucket_id", "_id", "title", "duration", "_data", "resolution", "date_added", "_data"}, null, null, "datetaken DESC");
            // getColumnIndexOrThrow fails with IllegalArgumentException on a missing column, while
            // getColumnIndex below returns -1 instead. Every _data index here reads the same path
            // column, so the path strings taken from them are equal.
            int dataColumn = query.getColumnIndexOrThrow("_data");
            int bucketNameColumn = query.getColumnIndexOrThrow("bucket_display_name");
            int bucketIdColumn = query.getColumnIndexOrThrow("bucket_id");
            int idColumn = query.getColumnIndexOrThrow("_id");
            int pathColumn = query.getColumnIndexOrThrow("_data");
            int titleColumn = query.getColumnIndex("title");
            int durationColumn = query.getColumnIndex("duration");
            int fileColumn = query.getColumnIndex("_data");
            query.getColumnIndexOrThrow("date_added");
            if (query.moveToFirst()) {
                do {
                    int id = query.getInt(idColumn);
                    String title = query.getString(titleColumn);
                    int duration = query.getInt(durationColumn);
                    String data = query.getString(query.getColumnIndex("_data"));
                    String bucketName = query.getString(bucketNameColumn);
                    int bucketId = query.getInt(bucketIdColumn);
                    String pathValue = query.getString(pathColumn);
                    String dataValue = query.getString(dataColumn);
                    String filePath = query.getString(fileColumn);
                    String resolution = query.getString(query.getColumnIndex("resolution"));
                    long dateAdded = query.getLong(query.getColumnIndex("date_added"));
                    try {
                        DateFormat.format("dd/MM/yyyy", Long.parseLong(query.getString(query.getColumnIndex("date_added")))).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File file = new File(filePath);
                    // A file no longer on disk counts as 0 bytes, which later formats as 0.00 Kb.
                    long length = file.exists() ? file.length() : 0L;
                    File dateFile = new File(filePath);
                    String date;
                    // The date label prefers the file's lastModified time in milliseconds; only a
                    // missing file falls back to date_added, which is in seconds.
                    if (dateFile.exists()) {
                        date = DateFormat.format("dd/MM/yyyy", Long.parseLong(String.valueOf(dateFile.lastModified()))).toString();
                    } else {
                        Calendar addedCalendar = Calendar.getInstance();
                        // date_added is stored in seconds
                        addedCalendar.setTimeInMillis(dateAdded * 1000L);
                        date = new SimpleDateFormat("dd/MM/yyyy").format(addedCalendar.getTime());
                    }
                    // Compares against today's and yesterday's dd/MM/yyyy strings from
                    // formatDayOffset. For example, a file modified on the current calendar day
                    // shows Today, and anything older than yesterday keeps its date.
                    String dateLabel = date.equals(ActivityVideoFolder.formatDayOffset(1)) ? "Today" : date.equals(ActivityVideoFolder.formatDayOffset(2)) ? "Yesterday" : date;
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    float fileSize = length;
                    // The thresholds are 1024², 1024³ and 1024⁴ bytes. For example, 5,242,880
                    // bytes is not under 1,048,576 but is under 1024³, so it becomes 5242880 /
                    // 1048576 = 5.00 Mb; a size of 1024⁴ bytes or more gives an empty string.
                    String size = fileSize < 1048576.0f ? decimalFormat.format(fileSize / 1024.0f) + " Kb" : fileSize < 1.07374182E9f ? decimalFormat.format(fileSize / 1048576.0f) + " Mb" : fileSize < 1.09951163E12f ? decimalFormat.format(fileSize / 1.07374182E9f) + " Gb" : "";
                    // Weekday and time come from date_added, not from lastModified, so they can
                    // disagree with the date label; hh gives a 12-hour clock with no AM/PM marker.
                    SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
                    Calendar dayCalendar = Calendar.getInstance();
                    dayCalendar.setTimeInMillis(dateAdded * 1000L);
                    String dayName = dayFormat.format(dayCalendar.getTime());
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
                    Calendar timeCalendar = Calendar.getInstance();
                    timeCalendar.setTimeInMillis(dateAdded * 1000L);
                    String time = timeFormat.format(timeCalendar.getTime());
                    VideoItem videoItem = new VideoItem(id, title, duration, data, bucketName, bucketId, dataValue, pathValue, filePath, resolution, dateLabel, size, dayName, time, length);
                    videoList.add(videoItem);
                } while (query.moveToNext());
            }
            query.close();
            for (int index = 0; index < videoList.size(); index++) {
                int folderBucketId = ((VideoItem) videoList.get(index)).bucketId;
                ArrayList emptyVideos = new ArrayList();
                // A probe that holds only the item's bucket id, with placeholder fields; contains
                // and indexOf match it through VideoFolder.equals.
                VideoFolder key = new VideoFolder(folderBucketId, "", -1, "", "", emptyVideos);
                if (folderList.contains(key)) {
                    ((VideoFolder) folderList.get(folderList.indexOf(key))).videos.add((VideoItem) videoList.get(index));
                } else {
                    ArrayList folderVideos = new ArrayList();
                    folderVideos.add(videoList.get(index));
                    // The item that opens a folder gets a fallback name when the store has none,
                    // so the folder has a label.
                    if (((VideoItem) videoList.get(index)).bucketName == null) {
                        ((VideoItem) videoList.get(index)).bucketName = "Unknow Folder";
                    }
                    // A new folder takes its name and both paths from its first video, which is
                    // its newest.
                    folderList.add(new VideoFolder(((VideoItem) videoList.get(index)).bucketId, ((VideoItem) videoList.get(index)).bucketName, 1, ((VideoItem) videoList.get(index)).thumbPath, ((VideoItem) videoList.get(index)).previewPath, folderVideos));
                }
            }
            // Assigned on the background thread; onPostExecute runs on the UI thread after this
            // returns and reads it.
            ActivityVideoFolder.this.folders = folderList;
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            folderAdapter = new FolderAdapter(ActivityVideoFolder.this, folders, ActivityVideoFolder.this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityVideoFolder.this, 1);
            // FolderSpanLookup gets the task and reaches the adapter through activity(); the
            // adapter already exists when the lookup is set.
            gridLayoutManager.setSpanSizeLookup(new FolderSpanLookup(this));
            ActivityVideoFolder.this.folderRecycler.setLayoutManager(gridLayoutManager);
            folderAdapter.folders = folders;
            folderAdapter.notifyDataSetChanged();
            folderRecycler.setAdapter(folderAdapter);
        }
    }

    /**
     * Returns today's date as dd/MM/yyyy for 1, and yesterday's for 2. Any other value also gives
     * today.
     */
    public static String formatDayOffset(int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar instance = Calendar.getInstance();
        if (day == 2) {
            instance.add(Calendar.DATE, -1);
        } else if (day == 1) {
            instance.add(Calendar.DATE, 0);
        }
        return simpleDateFormat.format(instance.getTime());
    }

    @Override
    public void onBackPressed() {
        // With adOnBack enabled, the screen closes only after the ad's close callback.
        // ActivityVideoFolder.super calls BaseActivity's handler rather than this override, so the
        // ad is not shown again.
        if (AdsUtility.adConfig.adOnBack) {
            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    ActivityVideoFolder.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_folder);
        // Must be found before the task starts, since onPostExecute sets its layout manager and
        // adapter.
        this.folderRecycler = (RecyclerView) findViewById(R.id.rv_vid_folder);
        new LoadFoldersTask().execute(new Void[0]);
    }
}
