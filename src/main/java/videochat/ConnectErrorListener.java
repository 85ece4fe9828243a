package videochat;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torverex.player.miracast.activity.videocall.VideoCallConnectingActivity;

/**
 * The connect request failed: logs it and tells the user. isLoaded stays false, so the countdown
 * ends without opening a call.
 */
public class ConnectErrorListener implements Response.ErrorListener {
    public VideoCallConnectingActivity activity;

    public ConnectErrorListener(VideoCallConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ConnectRequest", "Connect failed", error);
        Toast.makeText(activity, "Connection failed", Toast.LENGTH_SHORT).show();
    }
}
