/*
 * Runnable that starts both interstitial loads in AdsUtility for one context; an exception from
 * the first skips the second and is printed, not rethrown.
 */
package app.ads;

import android.content.Context;

public final class ContextInitTask implements Runnable {
    public final Context context;

    public ContextInitTask(Context context) {
        this.context = context;
    }

    public final void run() {
        Context it = this.context;
        try {
            AdsUtility.loadInterstitial(it);
            AdsUtility.loadGgInterstitial(it);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
