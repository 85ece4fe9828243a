/*
 * Runnable that shows the stored AdsUtility.ggInterstitialAd over the activity with a
 * GgSplashListener. The listener is attached before c(activity) is called, so the close callback
 * is set before the ad shows.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public final class GgShowTask implements Runnable {

    public final SplashSingleInstance.AdCloseCallback callback;
    public final BaseActivity activity;

    public GgShowTask(SplashSingleInstance.AdCloseCallback callback, BaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public final void run() {
        AdsUtility.ggInterstitialAd.b(new GgSplashListener(callback, activity));
        AppOpenManager.isInterstitialShowing = true;
        AdsUtility.ggInterstitialAd.c(activity);
        // The index advances whatever c() does, wrapping at the gg interstitial list size.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.adConfig.gg.interstitialAd.size();
    }
}
