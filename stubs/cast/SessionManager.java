// Stand-in for the Cast framework's session manager (not the real SDK). No session ever starts,
// so the registered listeners are never called.
package cast;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Keeps the session listeners; cast state listeners go through its delegate. */
public class SessionManager {
    public static final Logger logger = new Logger();

    public final SessionManagerDelegate delegate = new SessionManagerDelegate();
    public final List<SessionManagerListener> listeners = new ArrayList<>();

    /** Only CastSession exists here, so the session class only names it. */
    public void addSessionManagerListener(SessionManagerListener listener, Class<CastSession> sessionClass) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener listener, Class<CastSession> sessionClass) {
        listeners.remove(listener);
    }

    /** Writes cast failures to the Android log. */
    public static class Logger {
        public void log(Throwable t, String format, Object... args) {
            Log.w("SessionManager", String.format(format, args), t);
        }
    }
}
