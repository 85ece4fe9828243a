package app.ads;

import android.content.Context;
import android.widget.Toast;

import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;
import com.torverex.player.miracast.adservice.service.api.ListModel;

public class CountryLookupCallback implements ApiCallback<ListModel> {

    public final NetworkChangeReceiver configLoader;
    public final Context context;

    public CountryLookupCallback(NetworkChangeReceiver configLoader, Context context) {
        this.configLoader = configLoader;
        this.context = context;
    }

    @Override
    public void onResponse(ApiCall<ListModel> call, ApiResponse<ListModel> response) {
        if (response.body != null && response.isSuccessful()) {
            try {
                // Stored before any check, so a rejected config still stays in
                // AdsUtility.adConfig.
                AdsUtility.adConfig = response.body;
                // An empty packageName counts as failure. The callback must be a
                // BaseActivity.ConfigListener.
                if (AdsUtility.adConfig.packageName.isEmpty()) {
                    ((BaseActivity.ConfigListener) configLoader.callback).activity.onConfigFailed();
                    return;
                }
                if (!configLoader.appState.contains("key_countryCode") || !configLoader.appState.contains("key_country") || !configLoader.appState.contains("key_state") || !configLoader.appState.contains("key_city")) {
                    // Looked up only when a key is missing and requestLocation is false.
                    // LocationLookupCallback then carries on, so onConfigReady isn't called here.
                    if (!AdsUtility.adConfig.requestLocation) {
                        String countryCode = NetworkChangeReceiver.getCountryCode(configLoader, context).toLowerCase().trim();
                        configLoader.appState.prefs.edit().putString("key_countryCode", countryCode).apply();
                        configLoader.apiService.getI().enqueue(new LocationLookupCallback(configLoader));
                        return;
                    }
                    configLoader.callback.onConfigReady();
                    return;
                }
                configLoader.callback.onConfigReady();
                return;
            } catch (Exception e) {
                // Falls through to onConfigFailed below.
                e.printStackTrace();
            }
        }
        ((BaseActivity.ConfigListener) configLoader.callback).activity.onConfigFailed();
    }

    @Override
    public void onFailure(ApiCall<ListModel> call, Throwable th) {
        th.printStackTrace();
        Toast.makeText(context, "Cannot connect to Server!", 0).show();
    }
}
