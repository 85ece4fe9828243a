package media;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torverex.player.miracast.activity.video.ActivityVideoFolder;

/**
 * Gives a native ad row (view type 1) the grid's full width and every folder one span.
 */
public class FolderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ActivityVideoFolder.LoadFoldersTask task;

    public FolderSpanLookup(ActivityVideoFolder.LoadFoldersTask task) {
        this.task = task;
    }

    @Override
    public int getSpanSize(int position) {
        ActivityVideoFolder activity = task.activity();
        return activity.folderAdapter.getItemViewType(position) == 1 ? ((GridLayoutManager) activity.folderRecycler.getLayoutManager()).getSpanCount() : 1;
    }
}
