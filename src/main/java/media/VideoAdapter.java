package media;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torverex.player.miracast.R;
import com.torverex.player.miracast.activity.video.ActivityVideoList;
import com.torverex.player.miracast.activity.video.player.VideoPlayerActivity;

import java.util.ArrayList;

import app.ads.AdsUtility;
import app.ads.BaseActivity;
import app.ads.NativeAdAdapter;

/**
 * One cell per video (thumbnail and title), with a full-width native ad row after every
 * listNativeCount videos. A tap plays the video.
 */
public class VideoAdapter extends NativeAdAdapter<VideoItem> {
    /**
     * Implemented by the screen that shows the videos; taps are handled here, through the host.
     */
    public interface Listener {
    }

    /**
     * A thumbnail with a line of text under or beside it; the video, folder and image lists share
     * it.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView title;

        public VideoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public ArrayList<VideoItem> videos;

    public VideoAdapter(BaseActivity host, ArrayList<VideoItem> videos) {
        super(host, AdsUtility.adConfig.listNativeCount);
        this.videos = videos;
    }

    @Override
    public int getContentCount() {
        return videos.size();
    }

    @Override
    public int getContentType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        VideoItem video = videos.get(position);
        videoHolder.title.setText(video.title);
        Glide.with(host).load(video.thumbPath).into(videoHolder.thumb);
        // VideoPlayerActivity reads selectedVideo in onCreate, so it is set first.
        videoHolder.itemView.setOnClickListener(v -> {
            ActivityVideoList.selectedVideo = video;
            host.startActivityWithAd(new Intent(host, VideoPlayerActivity.class));
        });
    }
}
