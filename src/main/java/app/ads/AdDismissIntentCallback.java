/*
 * Finishes an AdMob interstitial shown before a screen opens. On dismissal or show failure it
 * drops the stored interstitial, clears isShowingAd, calls onInterstitialFinished and then starts
 * the held intent on the host.
 */
package app.ads;

import android.content.Intent;

import app.admob.FullScreenCallback;
import app.admob.ShowError;
import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class AdDismissIntentCallback extends FullScreenCallback {
    public final BaseActivity host;
    public final Intent intent;

    @Override
    public void onAdDismissed() {
        AdsUtility.interstitialAd = null;
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        host.startActivity(intent);
        // Only dismissal reloads ads, and it passes the application context rather than the
        // activity.
        AdsUtility.reloadAds(host.getApplicationContext());
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        AdsUtility.interstitialAd = null;
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        host.startActivity(intent);
    }

    @Override
    public void onAdShown() {
    }

    public AdDismissIntentCallback(BaseActivity host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }
}
