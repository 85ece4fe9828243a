package app.ads;

import android.view.View;

import com.torverex.player.miracast.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

/**
 * Handles the result from the location-resolution launch and decides whether the app may go on.
 */
public final class LocationResultCallback implements f.b_2 {
    public final BaseActivity activity;

    public LocationResultCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        BaseActivity activity = this.activity;
        f.a_2 activityResult = (f.a_2) result;
        Objects.requireNonNull(activity);
        // -1 equals Activity.RESULT_OK. Any other code means the resolution was not accepted, so
        // location is checked again directly.
        if (activityResult.l != -1) {
            if (activity.locationChecker.isLocationEnabled()) {
                activity.proceedToMain();
            } else {
                LocationChecker locationChecker = activity.locationChecker;
                View findViewById = activity.findViewById(R.id.splashContainer);
                LocationSettingsClickListener listener = new LocationSettingsClickListener(activity);
                Objects.requireNonNull(locationChecker);
                Snackbar snackbar = Snackbar.j(findViewById, "Go to settings menu and enable device location.", -2);
                snackbar.k("SETTINGS", listener);
                snackbar.l();
            }
        } else {
            activity.onLocationReady();
        }
    }
}
