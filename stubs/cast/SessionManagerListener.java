// Stand-in for the Cast framework's session listener (not the real SDK).
package cast;

/** Told when a cast session starts, resumes or ends. */
public interface SessionManagerListener {
    void onSessionStarted(CastSession session, String sessionId);

    void onSessionResumed(CastSession session, boolean wasSuspended);

    void onSessionEnded(CastSession session, int error);
}
