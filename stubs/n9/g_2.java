// Stand-in for the AdMob full-screen ad (not the real SDK), shared by the interstitial and the
// app-open ad. Results are posted to the main looper, so they arrive after the call returns.
package n9;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class g_2 {
    public final String unitId;
    /** Gets the show events; read when they are delivered, so it may be set after show. */
    public l_2 callback;

    protected g_2(String unitId) {
        this.unitId = unitId;
    }

    /** Reports ad as loaded, or no fill when its unit id is empty. */
    protected static void loadAd(d_2 loadCallback, g_2 ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.unitId.isEmpty()) {
                loadCallback.a(new m_2(m_2.NO_FILL, "No fill."));
            } else {
                loadCallback.b(ad);
            }
        });
    }

    /** The ad screen is the SDK's own: it reports shown, then dismissed. */
    protected void showAd(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.d();
            }
        });
        handler.post(() -> {
            if (callback != null) {
                callback.a();
            }
        });
    }
}
