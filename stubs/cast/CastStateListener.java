// Stand-in for the Cast framework's cast state listener (not the real SDK).
package cast;

/** Told when the cast state changes. */
public interface CastStateListener {
    void onCastStateChanged(int newState);
}
