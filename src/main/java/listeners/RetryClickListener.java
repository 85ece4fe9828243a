/*
 * Sets the static fetch flag first, then calls the splash's network receiver directly with a null
 * intent. The same code that a connectivity broadcast reaches then runs again.
 */
package listeners;

import android.view.View;

import com.torverex.player.miracast.activity.Splash_Activity;

import app.ads.AdsUtility;

/** Retry on the splash's error snackbar: fetches the config again. */
public class RetryClickListener implements View.OnClickListener {
    public final Splash_Activity activity;

    public RetryClickListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdsUtility.shouldFetchConfig = true;
        activity.networkReceiver.onReceive(activity, null);
    }
}
