// Stand-in for the AdMob interstitial ad (not the real SDK).
package x9;

import android.app.Activity;
import android.content.Context;

public class a_2 extends n9.g_2 {
    public a_2(String unitId) {
        super(unitId);
    }

    /** Loads an interstitial: callback.b(ad) for a non-empty unit id, else callback.a(no fill). */
    public static void a(Context context, String unitId, n9.f_2 request, b_2 callback) {
        loadAd(callback, new a_2(unitId));
    }

    /** Sets the callback that gets the show events. */
    public void b(n9.l_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, then dismissed. */
    public void d(Activity activity) {
        showAd(activity);
    }
}
