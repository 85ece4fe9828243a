/*
 * GG interstitial listener used by GgShowTask, which shows the ad itself, so b() and c() are
 * empty. a(), d() and h() each call BaseActivity.onInterstitialFinished() and then onAdClosed(),
 * and none of them touches the activity rotation index.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public class GgSplashListener implements cg.a_2 {

    public final SplashSingleInstance.AdCloseCallback callback;
    public final BaseActivity activity;

    public GgSplashListener(SplashSingleInstance.AdCloseCallback callback, BaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a(eg.a_2 error) {
        BaseActivity.onInterstitialFinished();

        // Ad đã load lỗi
        callback.onAdClosed();
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        AppOpenManager.isInterstitialShowing = false;

        BaseActivity.onInterstitialFinished();

        callback.onAdClosed();

        // Only d() schedules the next ad delay, and it does so after onAdClosed() has run, using
        // the activity's application context.
        AdsUtility.scheduleAdDelay(activity.getApplicationContext());
    }

    @Override
    public void h() {
        AppOpenManager.isInterstitialShowing = false;

        BaseActivity.onInterstitialFinished();

        callback.onAdClosed();
    }
}
