package videochat;

import android.util.Log;

import com.android.volley.Response;
import com.torverex.player.miracast.activity.videocall.VideoCallConnectingActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the connect response: a JSON array of stream URL strings, e.g.
 * ["http://host/a.mp4", "http://host/b.mp4"]. Fills the screen's videoUrls and sets isLoaded.
 */
public class ConnectResponseListener implements Response.Listener<String> {
    public VideoCallConnectingActivity activity;

    public ConnectResponseListener(VideoCallConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.response = response;
        try {
            JSONArray urls = new JSONArray(response);
            for (int i = 0; i < urls.length(); i++) {
                activity.videoUrls.add(urls.getString(i));
            }
            activity.isLoaded = true;
        } catch (JSONException e) {
            // Not a list of URLs: isLoaded stays false and no call screen opens.
            Log.e("ConnectResponse", "Unreadable stream list", e);
        }
    }
}
