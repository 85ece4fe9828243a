// Stand-in for the Cast framework's session manager delegate (not the real SDK).
package cast;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/** Keeps the cast state listeners; the cast state never changes here. */
public class SessionManagerDelegate {
    public final List<CastStateListenerWrapper> castStateListeners = new ArrayList<>();

    public void addCastStateListener(CastStateListenerWrapper listener) throws RemoteException {
        castStateListeners.add(listener);
    }
}
