/*
 * Keeps the player screen and passes each click, along with the clicked view, to its orientation
 * handler. All of the orientation logic lives in the activity.
 */
package controls;

import android.view.View;

import com.torverex.player.miracast.activity.video.player.VideoPlayerActivity;

/**
 * Player button: calls VideoPlayerActivity.onOrientationClick.
 */
public class OrientationClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public OrientationClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onOrientationClick(view);
    }
}
