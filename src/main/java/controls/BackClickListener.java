/*
 * Keeps the player screen it was built with and, on each click, runs that screen's own back
 * handling. Whatever the screen does on back therefore also happens on a tap.
 */
package controls;

import android.view.View;

import com.torverex.player.miracast.activity.video.player.VideoPlayerActivity;

/**
 * Player button: calls VideoPlayerActivity.onBackPressed.
 */
public class BackClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public BackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
