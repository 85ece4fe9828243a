/*
 * onCreate reads every image path from MediaStore into images in one pass, then hands the list to
 * ImageAdapter, whose base class mixes ad rows in between. The grid's span lookup asks the adapter
 * for each row's view type, so ads take a whole row while images take one column each. Back goes
 * through showAdThen when adOnBack is set.
 */
package com.torverex.player.miracast.activity.images;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import java.io.File;
import java.util.ArrayList;

import app.ads.AdsUtility;
import app.ads.BaseActivity;
import app.ads.NativeAdAdapter;
import media.VideoAdapter;

/**
 * Lists the device's images, newest first, in a three-column grid, with a full-width native ad row
 * after every listNativeCount images.
 */
public class Images_Activity extends BaseActivity {
    public RecyclerView imageList;
    public ArrayList<String> images = new ArrayList<>();
    public ImageAdapter adapter;

    /**
     * One cell per image path: the picture and its file name.
     */
    public class ImageAdapter extends NativeAdAdapter<String> {
        public ImageAdapter() {
            // The config's listNativeCount is passed on as the spacing between ad rows.
            super(Images_Activity.this, AdsUtility.adConfig.listNativeCount);
        }

        @Override
        public int getContentCount() {
            // Only real images are counted here; ad rows are not part of this number.
            return images.size();
        }

        @Override
        public int getContentType(int position) {
            // Every image uses type 0; it must stay apart from 1, which the span lookup treats as
            // an ad row three columns wide.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
            // Images reuse the video cell layout and holder, which provide the thumb and title
            // views.
            return new VideoAdapter.VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            VideoAdapter.VideoHolder imageHolder = (VideoAdapter.VideoHolder) holder;
            imageHolder.title.setText(new File(images.get(position)).getName());
            Glide.with(host).load(images.get(position)).into(imageHolder.thumb);
        }
    }

    @Override
    public void onBackPressed() {
        if (AdsUtility.adConfig.adOnBack) {
            // Inside the anonymous callback a bare super would mean the callback's class, so the
            // activity's back handling is reached through Images_Activity.super.
            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    Images_Activity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        imageList = findViewById(R.id.rv_images);
        // Only the DATA column, the file path, is read; sorting on datetaken DESC puts the newest
        // pictures first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, "datetaken DESC");
        while (cursor.moveToNext()) {
            images.add(cursor.getString(0));
        }
        // All paths have been copied into images, so the cursor is no longer needed.
        cursor.close();
        adapter = new ImageAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Ad rows (view type 1) fill all three columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An ad row spans all three columns of the grid, so it fills a full row; every
                // other row spans 1.
                return adapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });
        imageList.setLayoutManager(gridLayoutManager);
        // The span lookup reads adapter, which was already assigned above, before the grid first
        // lays out.
        imageList.setAdapter(adapter);
    }
}
