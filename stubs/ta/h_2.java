// Stand-in for the Play services location settings check (not the real SDK): it succeeds when the
// device's location is on, else fails with a resolvable exception that opens the location settings.
package ta;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    public static void a(Activity activity, bc.f_2 onSuccess, bc.e_2 onFailure) {
        LocationManager manager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Handler handler = new Handler(Looper.getMainLooper());
        if (enabled) {
            handler.post(() -> onSuccess.a(null));
        } else {
            PendingIntent settings = PendingIntent.getActivity(activity, 0, new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE);
            handler.post(() -> onFailure.e(new g_2(settings)));
        }
    }
}
