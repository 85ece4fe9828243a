/*
 * Handles the ActivityResult of a location request. RESULT_OK goes straight to onLocationReady.
 * For any other code, the app proceeds if location is now on; if not, it shows an indefinite
 * Snackbar on the splash container whose SETTINGS action opens the system location settings.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torverex.player.miracast.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public final class LocationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BaseActivity activity;

    public LocationResultCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Objects.requireNonNull(activity);
        // Any code but RESULT_OK means the resolution was not accepted, so
        // location is checked again directly.
        if (result.getResultCode() != Activity.RESULT_OK) {
            if (activity.locationChecker.isLocationEnabled()) {
                activity.proceedToMain();
            } else {
                LocationChecker locationChecker = activity.locationChecker;
                View findViewById = activity.findViewById(R.id.splashContainer);
                LocationSettingsClickListener listener = new LocationSettingsClickListener(activity);
                Objects.requireNonNull(locationChecker);
                // LENGTH_INDEFINITE keeps the message up until it is dismissed or its action is
                // used.
                Snackbar snackbar = Snackbar.make(findViewById, "Go to settings menu and enable device location.", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("SETTINGS", listener);
                snackbar.show();
            }
        } else {
            activity.onLocationReady();
        }
    }
}
