/*
 * A single stateless INSTANCE logs every adapter in an initialization status map under the tag
 * "App". Each line gives the adapter name and the values of a() and b() under the Description and
 * Latency labels.
 */
package app.ads;

import android.util.Log;

import com.torverex.player.miracast.adservice.service.App;

import java.util.Map;

public final class AdapterStatusLogger implements t9.c_2 {

    public static final AdapterStatusLogger INSTANCE = new AdapterStatusLogger();

    public final void a(t9.b_2 initializationStatus) {
        App app = App.instance;
        Map<String, t9.a_2> statusMap = initializationStatus.a();
        for (String adapter : statusMap.keySet()) {
            t9.a_2 adapterStatus = statusMap.get(adapter);
            // Entries whose value is null are skipped instead of formatted.
            if (adapterStatus != null) {
                Log.d("App",
                        String.format("Adapter name: %s, Description: %s, Latency: %d", adapter, adapterStatus.a(),
                        Integer.valueOf(adapterStatus.b())));
            }
        }

    }
}
