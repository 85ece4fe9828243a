/*
 * Handles a failed task. When the exception is a ta.g_2, it builds an IntentSenderRequest from the
 * IntentSender at exc.l.s and launches it through the activity's resolutionLauncher. Other
 * exception types are ignored, and errors during launch are only printed.
 */
package app.ads;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import java.util.Objects;

public final class ResolutionFailureListener implements bc.e_2 {
    public final BaseActivity activity;

    public ResolutionFailureListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void e(Exception exc) {
        Objects.requireNonNull(activity);
        if (exc instanceof ta.g_2) {
            try {
                IntentSender intentSender = ((ta.g_2) exc).l.s.getIntentSender();
                activity.resolutionLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
