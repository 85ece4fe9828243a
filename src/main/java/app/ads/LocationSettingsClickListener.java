/*
 * Opens the system location settings screen with startActivityForResult. The result returns to the
 * activity under request code 99544.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class LocationSettingsClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public LocationSettingsClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 99544);
    }
}
