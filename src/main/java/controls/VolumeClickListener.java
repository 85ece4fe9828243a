/*
 * Keeps the player screen and passes each click, with the clicked view, to its volume handler. All
 * of the volume logic lives in the activity.
 */
package controls;

import android.view.View;

import com.torverex.player.miracast.activity.video.player.VideoPlayerActivity;

/**
 * Player button: calls VideoPlayerActivity.onVolumeClick.
 */
public class VolumeClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VolumeClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onVolumeClick(view);
    }
}
