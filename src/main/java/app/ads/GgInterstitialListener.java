/*
 * Listener for a GGInterstitialAd shown over a BaseActivity. b() marks an interstitial as showing,
 * calls c(activity) on the ad and advances the GG interstitial rotation index. a(), d() and h()
 * each finish the sequence: each calls BaseActivity.onInterstitialFinished(), advances the
 * activity index and calls onAdClosed(). d() and h() also clear the showing flag, while a() leaves
 * it as it was.
 */
package app.ads;

import android.util.Log;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

public class GgInterstitialListener implements cg.a_2 {

    public final GGInterstitialAd ad;
    public final BaseActivity activity;
    public final SplashSingleInstance.AdCloseCallback callback;

    public GgInterstitialListener(GGInterstitialAd ad, BaseActivity activity, SplashSingleInstance.AdCloseCallback callback) {
        this.ad = ad;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(eg.a_2 error) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + error.name());

        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        // Ad đã load lỗi
        callback.onAdClosed();
    }

    @Override
    public void b() {
        AppOpenManager.isInterstitialShowing = true;
        ad.c(activity);
        // Wraps at the size of adConfig.gg.interstitialAd; with two entries the index cycles 0, 1,
        // 0.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.adConfig.gg.interstitialAd.size();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        AppOpenManager.isInterstitialShowing = false;

        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        callback.onAdClosed();
    }

    @Override
    public void h() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        // Cleared because b() had already set the flag before c() was called.
        AppOpenManager.isInterstitialShowing = false;

        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        callback.onAdClosed();
    }
}
