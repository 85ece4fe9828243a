/*
 * Drives a GreedyGame interstitial in the splash flow. Once the ad is loaded, it sets isShowingAd
 * and advances the GG interstitial index. Each ending, whether closed, failed to show or failed to
 * load, calls onInterstitialFinished, advances activityIndex and reports the close to
 * splashCallback.
 */
package app.ads;

import android.util.Log;

import app.errors.AdLoadError;
import app.listeners.AppListener;
import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

public class GgInterstitialListener2 implements AppListener {

    public final GGInterstitialAd interstitialAd;
    public final BaseActivity host;
    public final SplashSingleInstance.AdCloseCallback splashCallback;

    @Override
    public void onAdLoaded() {
        AppOpenManager.isShowingAd = true;
        interstitialAd.c(host);
        // Round-robin over the configured GG interstitials, advanced at load time rather than at
        // close: with 2 entries, index 1 wraps to 0.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.adConfig.gg.interstitialAd.size();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        // activityIndex cycles through activityCount: a count of 4 takes index 3 back to 0.
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        splashCallback.onAdClosed();
    }

    @Override
    public void onAdShowFailed() {
        AppOpenManager.isShowingAd = false;
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        splashCallback.onAdClosed();
    }

    public GgInterstitialListener2(GGInterstitialAd interstitialAd, BaseActivity host, SplashSingleInstance.AdCloseCallback splashCallback2) {
        this.interstitialAd = interstitialAd;
        this.host = host;
        this.splashCallback = splashCallback2;
    }

    @Override
    public void onAdLoadFailed(AdLoadError error) {
        // isShowingAd is not reset here, since only onAdLoaded sets it.
        Log.e("AdsUtility", "GG onAdLoadFailed: " + error.name());
        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        splashCallback.onAdClosed();
    }
}
