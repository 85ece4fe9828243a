// Stand-in for the Play services resolvable exception (not the real SDK): its status carries the
// PendingIntent that lets the user resolve the problem.
package ta;

import android.app.PendingIntent;

public class g_2 extends Exception {
    public final a_3 l;

    public g_2(PendingIntent resolution) {
        super("Location settings are not satisfied");
        this.l = new a_3(resolution);
    }

    public static final class a_3 {
        public final PendingIntent s;

        public a_3(PendingIntent s) {
            this.s = s;
        }
    }
}
