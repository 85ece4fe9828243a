package listeners;

import android.util.Log;

import cast.CastStateListener;

import com.torverex.player.miracast.activity.MainActivity;

/** Logs the home screen's cast state changes; nothing else depends on them. */
public class MainCastStateListener implements CastStateListener {

    /** @param activity the home screen that registers this listener */
    public MainCastStateListener(MainActivity activity) {
    }

    @Override
    public void onCastStateChanged(int newState) {
        Log.d("MainCastStateListener", "Cast state: " + newState);
    }
}
