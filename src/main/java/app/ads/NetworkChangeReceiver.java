/*
 * BroadcastReceiver that, when a connection exists and AdsUtility.shouldFetchConfig is set,
 * enqueues two requests for the app's package: getList and getLocalAds. It then clears the flag so
 * later broadcasts do not repeat them. When the connection is lost, it sets the flag again and
 * calls onNetworkLost() on the BaseActivity behind the callback, so the next connected broadcast
 * fetches once more. getCountryCode supplies a lowercase country code from the SIM, the network or
 * the locale.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.torverex.player.miracast.adservice.service.api.ListApiService;

import java.util.Locale;
import java.util.Objects;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Read once from PrefsHelper.instance when the receiver is built; GeoLookupCallback writes the
     * location keys through it.
     */
    public final PrefsHelper appState = PrefsHelper.instance;
    public final NetworkChangeCallback callback;
    // The "config.server" system property points runs and tests at another server.
    public final ListApiService apiService = new ListApiService(System.getProperty("config.server", "http://203.0.113.10:5178/"));

    public interface NetworkChangeCallback {
        void onConfigReady();
    }

    public NetworkChangeReceiver(NetworkChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AdsUtility.isNetworkConnected(context)) {
            if (AdsUtility.shouldFetchConfig) {
                String packageName = context.getPackageName();
                apiService.getList(packageName).enqueue(new CountryLookupCallback(this, context));
                // Only this request is wrapped; an exception from getList above leaves
                // shouldFetchConfig true.
                try {
                    apiService.getLocalAds(packageName).enqueue(new LocalAdsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdsUtility.shouldFetchConfig = false;
            }
        } else {
            AdsUtility.shouldFetchConfig = true;
            ((BaseActivity.ProceedCallback) callback).baseActivity.onNetworkLost();
        }
    }

    /**
     * Tries the SIM country, then the network country unless the phone is CDMA, accepting only
     * two-character values. A SIM value of "US" returns "us". On a miss or an exception it falls
     * back to the default locale's country, which can be empty.
     */
    public static String getCountryCode(NetworkChangeReceiver networkChangeReceiver, Context context) {
        Objects.requireNonNull(networkChangeReceiver);
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String country = manager.getSimCountryIso();
            if (country != null && country.length() == 2) {
                return country.toLowerCase(Locale.getDefault());
            }
            // The network country is checked only for non-CDMA phone types.
            if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                country = manager.getNetworkCountryIso();
                if (country != null && country.length() == 2) {
                    return country.toLowerCase(Locale.getDefault());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.getResources().getConfiguration().locale.getCountry().toLowerCase();
    }

}
