package dashboard;

import com.torverex.player.miracast.activity.DashboardActivity;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

/**
 * Runs the dashboard's ordinary back once the back ad has closed.
 */
public class DashboardBackCallback implements SplashSingleInstance.AdCloseCallback {
    public DashboardActivity activity;

    public DashboardBackCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The dispatcher's fallback is the default back, not DashboardActivity.onBackPressed, so
        // this does not run the exit flow again.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
