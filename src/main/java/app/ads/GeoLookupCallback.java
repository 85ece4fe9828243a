/*
 * Retrofit callback for the location request started by a NetworkChangeReceiver. A successful
 * response counts only when city, state and country are non-empty and the status passes. It then
 * saves those three values, lowercased and trimmed, to the receiver's shared preferences. Both
 * onResponse and onFailure end by calling proceed() on the receiver's callback, cast to
 * BaseActivity.ProceedCallback, so startup moves on whether or not anything was saved.
 */
package app.ads;

import android.util.Log;

import com.torverex.player.miracast.adservice.service.api.LoResModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoLookupCallback implements Callback<LoResModel> {
    public final NetworkChangeReceiver receiver;

    public GeoLookupCallback(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Call<LoResModel> call1, Response<LoResModel> response) {
        LoResModel model = (LoResModel) response.body();
        // An unsuccessful response skips validation and storage entirely but still falls through
        // to proceed().
        if (response.isSuccessful()) {Objects.requireNonNull(receiver);
            boolean isValid = false;
            // A null body leaves isValid false, so nothing is written.
            if (model != null) {
                boolean isValidCity = model.city != null && !model.city.isEmpty();
                boolean isValidCountry = model.country != null && !model.country.isEmpty();
                boolean isValidState = model.state != null && !model.state.isEmpty();
                // A missing status fails; "success" in any case, or an empty string, passes.
                boolean isValidStatus = model.status != null && (model.status.equalsIgnoreCase("success") || model.status.isEmpty());
                isValid = isValidCity && isValidCountry && isValidState && isValidStatus;
            }

            if (isValid) {
                // Normalised before storing; a city of " Springfield " is saved as "springfield".
                String retrievedCity = model.city.toLowerCase().trim();
                String retrievedState = model.state.toLowerCase().trim();
                String retrievedCountry = model.country.toLowerCase().trim();

                // Each key gets its own edit().apply(), so there are three separate asynchronous
                // commits instead of one.
                receiver.appState.preferences.edit().putString("key_city", retrievedCity).apply();
                receiver.appState.preferences.edit().putString("key_state", retrievedState).apply();
                receiver.appState.preferences.edit().putString("key_country", retrievedCountry).apply();
                Log.d("NetworkChangeReceiver", "onResponse: " + retrievedCity + ":" + retrievedState + ":" + retrievedCountry);
            }
        }

        ((BaseActivity.ProceedCallback) receiver.callback).proceed();
    }

    @Override
    public void onFailure(Call<LoResModel> call, Throwable t) {
        t.printStackTrace();
        ((BaseActivity.ProceedCallback) receiver.callback).proceed();
    }
}
