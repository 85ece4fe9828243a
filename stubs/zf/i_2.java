// Stand-in for the GreedyGame app-open ad (not the real SDK).
package zf;

import android.app.Activity;
import android.content.Context;

public class i_2 {
    private a_2 ad;

    /** Loads an app-open ad for unitId; listener gets b() loaded or a(NO_FILL). */
    public void e(Context context, String unitId, ag.b_2 listener) {
        ad = new a_2(unitId);
        ad.listener = listener;
        ad.d();
    }

    /** Shows the last loaded ad: c() opened, then d() closed, or h() show failed. */
    public void f(Activity activity) {
        ad.e(activity);
    }
}
