/*
 * Waits on a GreedyGame interstitial opened before a screen change. Load failure, close and show
 * failure each call onInterstitialFinished and start the held intent, so navigation happens
 * whatever the ad does.
 */
package app.ads;

import android.content.Intent;

import app.errors.AdLoadError;
import app.listeners.AppListener;
import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class GgIntentAdListener implements AppListener {
    public final BaseActivity host;
    public final Intent intent;

    @Override
    public void onAdLoadFailed(AdLoadError error) {
        // A load failure leaves isShowingAd untouched.
        BaseActivity.onInterstitialFinished();
        host.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        host.startActivity(intent);
        // Only a closed ad reloads ads.
        AdsUtility.reloadAds(host.getApplicationContext());
    }

    @Override
    public void onAdShowFailed() {
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        host.startActivity(intent);
    }

    public GgIntentAdListener(BaseActivity context, Intent intent) {
        this.host = context;
        this.intent = intent;
    }
}
