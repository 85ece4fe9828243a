// Stand-in for the GreedyGame full-screen ad controller (not the real SDK), shared by the
// interstitial and the app-open ad. Events are posted to the main looper and go to the listener set
// at that time.
package zf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public final String unitId;
    public cg.a_2 listener;
    /** True from a filled load until the ad is shown. */
    public boolean loaded;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    /** Loads: b() for a non-empty unit id, else a(NO_FILL). */
    public void d() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !unitId.isEmpty();
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.b();
            } else {
                listener.a(new eg.a_2(eg.a_2.NO_FILL));
            }
        });
    }

    /** Shows the loaded ad: c() opened, then d() closed; h() show failed when none is loaded. */
    public void e(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (!loaded) {
                if (listener != null) {
                    listener.h();
                }
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.c();
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.d();
                }
            });
        });
    }
}
