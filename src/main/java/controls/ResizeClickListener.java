/*
 * Keeps the player screen and passes each click, with the clicked view, to its resize handler. All
 * of the resizing logic lives in the activity.
 */
package controls;

import android.view.View;

import com.torverex.player.miracast.activity.video.player.VideoPlayerActivity;

/**
 * Player button: calls VideoPlayerActivity.onResizeClick.
 */
public class ResizeClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public ResizeClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onResizeClick(view);
    }
}
