// Stand-in for the Cast framework's session (not the real SDK). None is created here, as no
// cast device is ever found.
package cast;

import castmedia.RemoteMediaClient;

/** A connection to a cast device, with its media client. */
public class CastSession {
    public RemoteMediaClient remoteMediaClient;

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
