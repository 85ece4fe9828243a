// Stand-in for the Cast framework's context (not the real SDK). No cast device is ever found.
package cast;

import android.content.Context;

/** The app's one cast context, holding the session manager. */
public class CastContext {
    private static CastContext sharedInstance;

    public final SessionManager sessionManager = new SessionManager();

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Drops the delegate's wrappers of this listener. */
    public void removeCastStateListener(CastStateListener listener) {
        sessionManager.delegate.castStateListeners.removeIf(wrapper -> wrapper.listener == listener);
    }
}
