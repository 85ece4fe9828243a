package adapters;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torverex.player.miracast.activity.ActivityStereopticon;
import com.torverex.player.miracast.activity.StereopticonVideoListActivity;

import java.io.File;
import java.util.ArrayList;

import media.VideoAdapter;
import media.VideoItem;

/**
 * The stereopticon list's video cells (thumbnail and file name), with a full-width native ad row
 * after every listNativeCount videos. A tap plays the video in ActivityStereopticon.
 */
public class StereopticonVideoAdapter extends VideoAdapter {
    public StereopticonVideoAdapter(StereopticonVideoListActivity host, ArrayList<VideoItem> videos) {
        super(host, videos);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        VideoAdapter.VideoHolder videoHolder = (VideoAdapter.VideoHolder) holder;
        VideoItem video = videos.get(position);
        videoHolder.title.setText(new File(video.path).getName());
        Glide.with(host).load(video.thumbnailPath).into(videoHolder.thumb);
        videoHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(host, ActivityStereopticon.class);
            intent.putExtra("video_path", video.path);
            host.startActivityWithAd(intent);
        });
    }
}
