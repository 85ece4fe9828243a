/*
 * GG interstitial listener that reacts only to the ending events. a(), d() and h() each advance
 * the activity rotation index and call onAdClosed(); d() and h() first clear the showing flag.
 * Unlike GgInterstitialListener, it neither shows the ad from b() nor calls
 * BaseActivity.onInterstitialFinished(), and b() and c() are empty.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public class GgSplashFallbackListener implements cg.a_2 {

    public final SplashSingleInstance.AdCloseCallback callback;

    public GgSplashFallbackListener(SplashSingleInstance.AdCloseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(eg.a_2 error) {
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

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

        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        callback.onAdClosed();
    }

    @Override
    public void h() {
        AppOpenManager.isInterstitialShowing = false;

        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        callback.onAdClosed();
    }
}
