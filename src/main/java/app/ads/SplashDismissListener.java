/*
 * Listener attached by AppOpenShowTask. a() and b() both set AdsUtility.interstitialAd to null,
 * clear the showing flag, call BaseActivity.onInterstitialFinished() and then onAdClosed(). Only
 * a() goes on to schedule the next ad delay, and neither touches the activity rotation index.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public class SplashDismissListener extends n9.l_2 {
    public final SplashSingleInstance.AdCloseCallback callback;
    public final BaseActivity activity;

    public SplashDismissListener(SplashSingleInstance.AdCloseCallback callback, BaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        AdsUtility.interstitialAd = null;
        AppOpenManager.isInterstitialShowing = false;

        BaseActivity.onInterstitialFinished();

        callback.onAdClosed();

        // Scheduled after onAdClosed(), with the application context, not the activity itself.
        AdsUtility.scheduleAdDelay(activity.getApplicationContext());
    }

    @Override
    public void b(n9.a_2 err) {
        AdsUtility.interstitialAd = null;
        AppOpenManager.isInterstitialShowing = false;

        BaseActivity.onInterstitialFinished();

        callback.onAdClosed();
    }

    @Override
    public void d() {
        // Để trống
    }
}
