// Stand-in for the Cast framework's thread check (not the real SDK).
package cast;

import android.os.Looper;

/** Guards calls that must come from the main thread. */
public class ThreadChecks {

    /** @throws IllegalStateException with the message when called off the main thread */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
