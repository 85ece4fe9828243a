// Stand-in for the AdMob native ad loader (not the real SDK). A load is posted to the main looper:
// for a non-empty unit id the binder gets a native ad and the listener e(); for an empty one the
// listener gets c(no fill).
package ib;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class st {
    private final tt setup;

    public st(tt setup) {
        this.setup = setup;
    }

    public void I4(et request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (setup.a.isEmpty()) {
                if (setup.c != null) {
                    setup.c.a.c(new n9.m_2(n9.m_2.NO_FILL, "No fill."));
                }
                return;
            }
            if (setup.b != null) {
                setup.b.a.a(new s80(setup.a));
            }
            if (setup.c != null) {
                setup.c.a.e();
            }
        });
    }
}
