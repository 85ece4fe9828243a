package app.ads;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Arrays;
import java.util.Map;

/**
 * Asks for the location permission, then checks the device's location settings. Either way the
 * launch goes on: without the permission at once, with it once the settings are on.
 */
public class LocationChecker {
    /** Marker for the pending permission request; PermissionResultCallback holds what was asked. */
    public interface PermissionListener {
    }

    public final BaseActivity activity;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public PermissionResultCallback pending;

    public LocationChecker(BaseActivity activity) {
        this.activity = activity;
        // Registered at construction, as activity results must be before the screen starts.
        permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
    }

    public void requestPermission() {
        pending = new PermissionResultCallback(activity, Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
        permissionLauncher.launch((String[]) pending.items.toArray(new String[0]));
    }

    public void onPermissionResult(Map<String, Boolean> granted) {
        if (granted.containsValue(true)) {
            ta.h_2.a(pending.activity, new ResultSuccessListener(pending.activity), new ResolutionFailureListener(pending.activity));
        } else {
            pending.activity.proceedToMain();
        }
    }

    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
