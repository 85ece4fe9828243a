/*
 * Ends a video call once its player reaches the ended state or reports an error. Both callbacks go
 * through endCall, which acts only while the call screen's isActive flag is set: it starts the
 * reconnect screen and then finishes the call screen, so callbacks that arrive after the screen
 * went inactive open nothing.
 */
package videochat;

import android.content.Intent;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.torverex.player.miracast.activity.videocall.VideoCallActivity;
import com.torverex.player.miracast.activity.videocall.VideoCallReconnectActivity;

/**
 * When the call's stream ends or fails while the call screen is active, opens
 * VideoCallReconnectActivity and closes the call.
 */
public class VideoPlayerListener implements Player.Listener {
    public VideoCallActivity activity;

    public VideoPlayerListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            endCall();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        endCall();
    }

    private void endCall() {
        if (activity.isActive) {
            activity.startActivity(new Intent(activity, VideoCallReconnectActivity.class));
            activity.finish();
        }
    }
}
