package videochat;

import com.android.volley.toolbox.StringRequest;
import com.torverex.player.miracast.activity.videocall.VideoCallConnectingActivity;

/**
 * The connect screen's request for the list of stream URLs. The body goes to
 * ConnectResponseListener, a failure to ConnectErrorListener.
 */
public class ConnectRequest extends StringRequest {

    public ConnectRequest(VideoCallConnectingActivity activity, int method, String url,
                          ConnectResponseListener listener, ConnectErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // Tagged with the screen that sent it.
        setTag(activity);
    }
}
