/*
 * Handles the outcome of an app-open load that uses the AdMob unit ids. a() logs the error, moves
 * appOpenIndex to the next id and retries at once through AppOpenManager.loadAppOpenAd. b() stores
 * the ad and its load time, resets retryCount, attaches an AppOpenFullScreenCallback, then passes
 * currentActivity to the ad's c().
 */
package app.ads;

import android.util.Log;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

import java.util.Date;

public class AppOpenLoadCallback extends p9.a_2.a_3 {
    public final AppOpenManager appOpenManager;
    public final AppOpenManager.Callback callback;

    public AppOpenLoadCallback(AppOpenManager appOpenManager, AppOpenManager.Callback callback) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
    }

    @Override
    public void a(n9.m_2 error) {
        Log.e("AppOpenManager", "onAdFailedToLoad: " + error.b);
        // With 3 ids, index 2 wraps to 0, so each failure tries the next id in turn.
        AdsUtility.appOpenIndex = (AdsUtility.appOpenIndex + 1) % AdsUtility.adConfig.adMob.appOpenId.size();
        AppOpenManager.loadAppOpenAd(this.appOpenManager, this.callback);
    }

    @Override
    public void b(Object obj) {
        p9.a_2 loadedAd = (p9.a_2) obj;
        appOpenManager.appOpenAd = loadedAd;
        appOpenManager.loadTime = new Date().getTime();
        this.appOpenManager.retryCount = 0;
        AppOpenFullScreenCallback appOpenFullScreenCallback = new AppOpenFullScreenCallback(this);
        // The callback is attached before c() runs so that the ad's later events reach it.
        this.appOpenManager.appOpenAd.b(appOpenFullScreenCallback);
        AppOpenManager appOpenManager2 = this.appOpenManager;
        appOpenManager2.appOpenAd.c(appOpenManager2.currentActivity);
    }
}
