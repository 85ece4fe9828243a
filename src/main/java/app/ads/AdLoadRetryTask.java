/*
 * Runnable that makes one more load attempt for the given AppOpenManager: it bumps the manager's
 * public retryCount, logs it and calls loadAd with the same callback.
 */
package app.ads;

import android.util.Log;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public final class AdLoadRetryTask implements Runnable {

    public final AppOpenManager adManager;
    public final AppOpenManager.AdLoadCallback callback;

    public AdLoadRetryTask(AppOpenManager adManager, AppOpenManager.AdLoadCallback callback) {
        this.adManager = adManager;
        this.callback = callback;

    }

    public final void run() {
        // Incremented before logging, so the first retry logs 1 and the count keeps growing across
        // runs.
        ++adManager.retryCount;
        Log.d("AppOpenManager", "Retrying to load ad: " + adManager.retryCount);
        adManager.loadAd(callback);
    }
}
