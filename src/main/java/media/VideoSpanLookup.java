package media;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torverex.player.miracast.activity.video.ActivityVideoList;

/**
 * Gives a native ad row (view type 1) the grid's full width and every video one span.
 */
public class VideoSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ActivityVideoList.LoadVideosTask task;

    public VideoSpanLookup(ActivityVideoList.LoadVideosTask task) {
        this.task = task;
    }

    @Override
    public int getSpanSize(int position) {
        ActivityVideoList activity = task.activity();
        return activity.videoAdapter.getItemViewType(position) == 1 ? ((GridLayoutManager) activity.videoRecycler.getLayoutManager()).getSpanCount() : 1;
    }
}
