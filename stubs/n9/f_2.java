// Stand-in for the AdMob ad request (not the real SDK). The stand-in fills any request alike, so
// the extras are accepted and not read.
package n9;

import android.os.Bundle;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
        /** Adds network extras for an adapter class, e.g. "npa". */
        public void a(Class<?> adapterClass, Bundle extras) {
        }
    }
}
