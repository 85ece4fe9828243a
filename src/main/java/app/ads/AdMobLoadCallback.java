/*
 * Receives the result of loading the splash AdMob interstitial. A failure reports the ad closed
 * right away. A loaded ad is shown on the host with an AdDismissCallback, which reports the close
 * later through the same splashCallback.
 */
package app.ads;

import android.util.Log;

import app.admob.LoadError;
import app.interstitial.Interstitial;
import app.interstitial.InterstitialLoadCallback;
import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public class AdMobLoadCallback extends InterstitialLoadCallback {
    public final SplashSingleInstance.AdCloseCallback splashCallback;
    public final BaseActivity host;

    @Override
    public void onAdFailedToLoad(LoadError error) {
        Log.i("AdsUtility", error.message);
        splashCallback.onAdClosed();
        AdsUtility.interstitialAd = null;
    }

    public AdMobLoadCallback(SplashSingleInstance.AdCloseCallback splashCallback, BaseActivity host) {
        this.splashCallback = splashCallback;
        this.host = host;
    }

    @Override
    public void onAdLoaded(Object obj) {
        Interstitial interstitial = (Interstitial) obj;
        // The dismiss callback is attached before show, so the close reaches splashCallback.
        interstitial.setCallback(new AdDismissCallback(this));
        AppOpenManager.isShowingAd = true;
        interstitial.show(host);
        // Round-robin over the configured AdMob interstitials: with 3 entries, index 2 wraps to 0.
        AdsUtility.interstitialIndex = (AdsUtility.interstitialIndex + 1) % AdsUtility.adConfig.adMob.interstitialAd.size();
    }
}
