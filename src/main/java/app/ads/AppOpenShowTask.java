/*
 * Runnable that marks an interstitial as showing, calls d(activity) on AdsUtility.interstitialAd
 * and attaches a SplashDismissListener with the close callback.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public final class AppOpenShowTask implements Runnable {

    public final BaseActivity activity;
    public final SplashSingleInstance.AdCloseCallback callback;

    public AppOpenShowTask(BaseActivity activity, SplashSingleInstance.AdCloseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void run() {
        AppOpenManager.isInterstitialShowing = true;
        AdsUtility.interstitialAd.d(activity);
        // SplashDismissListener sets interstitialAd back to null when it fires, so each stored ad
        // serves once.
        AdsUtility.interstitialAd.b(new SplashDismissListener(callback, activity));
    }
}
