// Stand-in for the AdMob app-open ad (not the real SDK).
package p9;

import android.app.Activity;
import android.content.Context;

public class a_2 extends n9.g_2 {
    public a_2(String unitId) {
        super(unitId);
    }

    /** Loads an app-open ad: callback.b(ad) for a non-empty unit id, else callback.a(no fill). */
    public static void a(Context context, String unitId, n9.f_2 request, int orientation, a_3 callback) {
        loadAd(callback, new a_2(unitId));
    }

    /** Sets the callback that gets the show events. */
    public void b(n9.l_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, then dismissed. */
    public void c(Activity activity) {
        showAd(activity);
    }

    /** App-open load callback: a(error) load failed, b(ad) loaded with a p9.a_2. */
    public abstract static class a_3 extends n9.d_2 {
    }
}
