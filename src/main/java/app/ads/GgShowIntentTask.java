/*
 * Runnable that shows the stored AdsUtility.ggInterstitialAd over the activity. A
 * GgIntentAdListener is attached before c(activity) is called, then the GG rotation index
 * advances.
 */
package app.ads;

import android.content.Intent;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public final class GgShowIntentTask implements Runnable {

    public final BaseActivity activity;
    public final Intent intent;

    public GgShowIntentTask(BaseActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void run() {
        AdsUtility.ggInterstitialAd.b(new GgIntentAdListener(activity, intent));
        AppOpenManager.isInterstitialShowing = true;
        AdsUtility.ggInterstitialAd.c(activity);
        // Advances unconditionally, wrapping at the gg interstitial list size.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.adConfig.gg.interstitialAd.size();
    }
}
