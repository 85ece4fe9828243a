// Stand-in for the Cast framework's remote media client (not the real SDK). No cast device is
// ever found, so nothing queued here is sent.
package castmedia;

import java.util.ArrayList;
import java.util.List;

/** Controls playback on a cast device. */
public class RemoteMediaClient {

    /** Requests waiting to go to the device. */
    public static final List<StopRequest> requests = new ArrayList<>();

    public boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public static StopRequest enqueueRequest(StopRequest request) {
        requests.add(request);
        return request;
    }

    /** The result of a request that could not be sent. */
    public static Result createFailedResult(int statusCode, Object data) {
        return new Result(statusCode, data);
    }

    /** A request's outcome: its status code and any data. */
    public static class Result {
        public final int statusCode;
        public final Object data;

        public Result(int statusCode, Object data) {
            this.statusCode = statusCode;
            this.data = data;
        }
    }
}
