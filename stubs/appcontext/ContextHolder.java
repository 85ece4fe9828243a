// Stand-in for the embedded HTTP server's context holder (not the real library).
package appcontext;

import android.content.Context;

/** The application context, kept for the server. */
public class ContextHolder {
    public static Context context;

    /** Keeps the context as given (null included). */
    public static void init(Context context) {
        ContextHolder.context = context;
    }
}
