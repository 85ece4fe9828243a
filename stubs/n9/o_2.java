// Stand-in for the AdMob SDK entry point (not the real SDK).
package n9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.HashMap;
import java.util.Map;

public class o_2 {
    /** Starts the SDK; listener gets the status of its one adapter, with the start-up latency. */
    public static void a(Context context, t9.c_2 listener) {
        long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, t9.a_2> adapters = new HashMap<>();
            adapters.put(AdMobAdapter.class.getName(), new t9.a_2("Ready", (int) (SystemClock.uptimeMillis() - start)));
            listener.a(new t9.b_2(adapters));
        });
    }
}
