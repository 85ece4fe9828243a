/*
 * Runnable that marks an interstitial as showing and calls d(activity) on the ad in
 * AdsUtility.interstitialAd. It then attaches an AdDismissIntentCallback carrying the activity and
 * the intent.
 */
package app.ads;

import android.content.Intent;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public final class AppOpenLaunchTask implements Runnable {

    public final BaseActivity activity;
    public final Intent intent;

    public AppOpenLaunchTask(BaseActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void run() {
        AppOpenManager.isInterstitialShowing = true;
        AdsUtility.interstitialAd.d(activity);
        AdsUtility.interstitialAd.b(new AdDismissIntentCallback(activity, intent));
    }
}
