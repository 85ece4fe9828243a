/*
 * Handles the same display states as AppOpenContentCallback and also reports to the activity
 * through the AppOpenLoadCallback that created it. a() clears the cached ad and isShowingAd,
 * starts a new load, then calls onAppOpenFinished. b() logs and finishes without reloading or
 * touching isShowingAd. d() sets isShowingAd.
 */
package app.ads;

import android.util.Log;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class AppOpenFullScreenCallback extends n9.l_2 {
    public final AppOpenLoadCallback parent;

    public AppOpenFullScreenCallback(AppOpenLoadCallback appOpenLoadCallback) {
        this.parent = appOpenLoadCallback;
    }

    @Override // n9.l_2
    public void a() {
        AppOpenLoadCallback appOpenLoadCallback = this.parent;
        AppOpenManager appOpenManager = appOpenLoadCallback.appOpenManager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // The reload is requested before the activity is told the step finished.
        appOpenManager.loadAd(null);
        ((AppOpenCallback) appOpenLoadCallback.callback).activity.onAppOpenFinished();
    }

    @Override // n9.l_2
    public void b(n9.a_2 adError) {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.b);
        ((AppOpenCallback) this.parent.callback).onAppOpenFinished();
    }

    @Override // n9.l_2
    public void d() {
        AppOpenManager.isShowingAd = true;
    }
}
