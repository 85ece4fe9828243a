/*
 * Handles the Retrofit response that carries the ad configuration. A usable body is stored as
 * AdsUtility.adConfig. Then, depending on the stored location keys and requestLocation, it either
 * signals onConfigReady or first stores a country code and starts a location request that
 * GeoLookupCallback continues. Bad responses and exceptions end in onConfigFailed, and a network
 * failure ends in onServerUnreachable after a toast.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import com.torverex.player.miracast.adservice.service.api.ListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryLookupCallback implements Callback<ListModel> {

    public final NetworkChangeReceiver configLoader;
    public final Context context;

    public CountryLookupCallback(NetworkChangeReceiver configLoader, Context context) {
        this.configLoader = configLoader;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ListModel> call, Response<ListModel> response) {
        // A null body or a non-success status skips the block and falls through to onConfigFailed.
        if (response.body() != null && response.isSuccessful()) {
            try {
                AdsUtility.adConfig = response.body();
                // An empty packageName counts as failure. The callback must be a
                // BaseActivity.ProceedCallback.
                if (AdsUtility.adConfig.packageName.isEmpty()) {
                    ((BaseActivity.ProceedCallback) configLoader.callback).baseActivity.onConfigFailed();
                    return;
                }
                if (!configLoader.appState.hasValue("key_countryCode") || !configLoader.appState.hasValue("key_country") || !configLoader.appState.hasValue("key_state") || !configLoader.appState.hasValue("key_city")) {
                    // Looked up only when a key is missing and requestLocation is false.
                    // GeoLookupCallback then carries on, so onConfigReady isn't called here.
                    if (!AdsUtility.adConfig.requestLocation) {
                        // The code is normalized before storing, so " US " becomes "us".
                        String countryCode = NetworkChangeReceiver.getCountryCode(configLoader, context).toLowerCase().trim();
                        configLoader.appState.preferences.edit().putString("key_countryCode", countryCode).apply();
                        configLoader.apiService.getLocation().enqueue(new GeoLookupCallback(configLoader));
                        return;
                    }
                    // With requestLocation true, the missing keys stay unset and the flow
                    // proceeds.
                    configLoader.callback.onConfigReady();
                    return;
                }
                configLoader.callback.onConfigReady();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((BaseActivity.ProceedCallback) configLoader.callback).baseActivity.onConfigFailed();
    }

    @Override
    public void onFailure(Call<ListModel> call, Throwable th) {
        th.printStackTrace();
        // onServerUnreachable is reached by casting the callback, so here too it must be a
        // BaseActivity.ProceedCallback.
        Toast.makeText(context, "Cannot connect to Server!", Toast.LENGTH_SHORT).show();
        ((BaseActivity.ProceedCallback) configLoader.callback).baseActivity.onServerUnreachable();
    }
}
