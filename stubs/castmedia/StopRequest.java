// Stand-in for the Cast framework's stop-playback request (not the real SDK).
package castmedia;

/** Stops playback on the client's device; customData goes along with it. */
public class StopRequest {
    public final RemoteMediaClient client;
    public final Object customData;

    public StopRequest(RemoteMediaClient client, Object customData) {
        this.client = client;
        this.customData = customData;
    }
}
