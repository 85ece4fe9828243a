/*
 * Responds to events of an app-open ad flow run by AppOpenManager. a(), d() and h() each end the
 * app-open step for the activity held by the AppOpenCallback, and d() also asks the manager to
 * reload. b() passes the manager's current activity to ag.c_2.a.f and advances ggAppOpenIndex.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class AppOpenAdCallback implements ag.b_2 {
    public final AppOpenManager appOpenManager;
    public final AppOpenManager.Callback callback;

    public AppOpenAdCallback(AppOpenManager appOpenManager, AppOpenManager.Callback callback) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
    }

    /**
     * Logs the error name, then finishes directly on the activity. The callback must be an
     * AppOpenCallback for this cast to succeed.
     */
    @Override
    public void a(eg.a_2 error) {
        Log.e("AppOpenManager", "onAdLoadFailed: " + error.name());
        ((AppOpenCallback) this.callback).activity.onAppOpenFinished();
    }

    @Override
    public void b() {
        Activity activity = this.appOpenManager.currentActivity;
        bi.h_2.e(activity, "activity");
        ag.c_2.a.f(activity);
        // Rotates through the GG app-open ids; with 2 ids, index 1 becomes 0. An empty appOpenId
        // list makes the modulo throw.
        AdsUtility.ggAppOpenIndex = (AdsUtility.ggAppOpenIndex + 1) % AdsUtility.adConfig.gg.appOpenId.size();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        ((AppOpenCallback) this.callback).activity.onAppOpenFinished();
        this.appOpenManager.reloadAd();
    }

    /**
     * Finishes through the callback's own onAppOpenFinished, which forwards to the same activity
     * method. No reload happens on this path.
     */
    @Override
    public void h() {
        Log.e("AppOpenManager", "onAdShowFailed: ");
        ((AppOpenCallback) this.callback).onAppOpenFinished();
    }
}
