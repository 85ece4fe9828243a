/*
 * Load callback for an x9 interstitial. a(err) logs the error's field b, finishes the interstitial
 * state, advances the activity index and calls onAdClosed(). b(o) casts the object to x9.a_2,
 * calls d(activity), marks it showing and advances the AdMob interstitial index. It then attaches
 * an AdDismissListener built from this object.
 */
package app.ads;

import android.util.Log;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public class InterstitialLoadCallback extends x9.b_2 {
    public final SplashSingleInstance.AdCloseCallback callback;
    public final BaseActivity activity;

    public InterstitialLoadCallback(BaseActivity activity, SplashSingleInstance.AdCloseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(n9.m_2 err) {
        Log.i("AdsUtility", err.b);

        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        // Ad đã load lỗi
        callback.onAdClosed();
    }

    @Override
    public void b(Object o) {
        x9.a_2 interstitialAd = (x9.a_2) o;
        interstitialAd.d(activity);

        // Ad đã load thành công
        AppOpenManager.isInterstitialShowing = true;

        AdsUtility.interstitialIndex = (AdsUtility.interstitialIndex + 1) % AdsUtility.adConfig.adMob.interstitialAd.size();
        // AdDismissListener reaches onAdClosed() through this object's callback field, so the same
        // close callback serves both paths.
        interstitialAd.b(new AdDismissListener(this));
    }
}
