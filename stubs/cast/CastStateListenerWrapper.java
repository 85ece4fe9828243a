// Stand-in for the Cast framework's wrapper that hands a CastStateListener to the delegate (not the real SDK).
package cast;

/** A cast state listener as the delegate keeps it. */
public class CastStateListenerWrapper {
    public final CastStateListener listener;

    public CastStateListenerWrapper(CastStateListener listener) {
        this.listener = listener;
    }
}
