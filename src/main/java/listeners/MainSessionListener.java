package listeners;

import cast.CastSession;
import cast.SessionManagerListener;

import com.torverex.player.miracast.activity.MainActivity;

/** Keeps MainActivity.castSession: set when a cast session starts or resumes, cleared when it ends. */
public class MainSessionListener implements SessionManagerListener {

    /** @param activity the home screen whose cast session this keeps (a static field) */
    public MainSessionListener(MainActivity activity) {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        MainActivity.castSession = session;
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        MainActivity.castSession = session;
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        MainActivity.castSession = null;
    }
}
