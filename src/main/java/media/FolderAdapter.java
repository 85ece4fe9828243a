package media;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torverex.player.miracast.R;
import com.torverex.player.miracast.activity.video.ActivityVideoFolder;
import com.torverex.player.miracast.activity.video.ActivityVideoList;

import java.util.ArrayList;

import app.ads.AdsUtility;
import app.ads.BaseActivity;
import app.ads.NativeAdAdapter;

/**
 * One row per video folder (thumbnail, name, video count), with a native ad row after every
 * listNativeCount folders. A tap opens the folder's videos.
 */
public class FolderAdapter extends NativeAdAdapter<VideoFolder> {
    /**
     * Implemented by the screen that shows the folders; taps are handled here, through the host.
     */
    public interface Listener {
    }

    public ArrayList<VideoFolder> folders;

    public FolderAdapter(BaseActivity host, ArrayList<VideoFolder> folders, Listener listener) {
        super(host, AdsUtility.adConfig.listNativeCount);
        this.folders = folders;
    }

    @Override
    public int getContentCount() {
        return folders.size();
    }

    @Override
    public int getContentType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new VideoAdapter.VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        VideoAdapter.VideoHolder videoHolder = (VideoAdapter.VideoHolder) holder;
        VideoFolder folder = folders.get(position);
        videoHolder.title.setText(folder.name + " (" + folder.videos.size() + ")");
        Glide.with(host).load(folder.thumbPath).into(videoHolder.thumb);
        // ActivityVideoList reads selectedFolder when it starts, so it is set first.
        videoHolder.itemView.setOnClickListener(v -> {
            ActivityVideoFolder.selectedFolder = folder;
            host.startActivityWithAd(new Intent(host, ActivityVideoList.class));
        });
    }
}
