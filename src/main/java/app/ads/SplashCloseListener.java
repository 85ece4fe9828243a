/*
 * Close listener for the AdMob interstitial stored in AdsUtility.interstitialAd. a() and b() both
 * clear the showing flag, advance the activity rotation index, set the stored ad to null and call
 * onAdClosed(); d() is empty. Neither path calls BaseActivity.onInterstitialFinished().
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public class SplashCloseListener extends n9.l_2 {
    public final SplashSingleInstance.AdCloseCallback callback;

    public SplashCloseListener(SplashSingleInstance.AdCloseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        AppOpenManager.isInterstitialShowing = false;

        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        // Cleared before onAdClosed(), so the callback already sees no stored ad.
        AdsUtility.interstitialAd = null;

        callback.onAdClosed();
    }

    @Override
    public void b(n9.a_2 err) {
        AppOpenManager.isInterstitialShowing = false;

        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        // In b(), onAdClosed runs while interstitialAd still holds the ad; it is cleared
        // afterwards, the reverse of a().
        callback.onAdClosed();

        AdsUtility.interstitialAd = null;
    }

    @Override
    public void d() {
        // Để trống
    }
}
