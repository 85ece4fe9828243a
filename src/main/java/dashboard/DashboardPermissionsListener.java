/*
 * Receives Dexter's result for the dashboard's multi-permission request and moves on through the
 * activity's ad-gated start only when every permission was granted. Any denial leaves the user on
 * the dashboard with nothing started.
 */
package dashboard;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.torverex.player.miracast.activity.DashboardActivity;
import com.torverex.player.miracast.activity.MainActivity;

import java.util.List;

/**
 * Opens MainActivity behind an ad once every permission the dashboard asked for is granted.
 */
public class DashboardPermissionsListener implements MultiplePermissionsListener {
    public DashboardActivity activity;

    public DashboardPermissionsListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.startActivityWithAd(new Intent(activity, MainActivity.class));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing without a rationale lets Dexter go straight on to the system prompt for
        // permissions that were denied before.
        token.continuePermissionRequest();
    }
}
