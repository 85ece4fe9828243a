package com.torverex.player.miracast.adservice.service;

import android.os.Bundle;

import app.ads.AdMobLoadCallback;
import app.ads.AdsUtility;
import app.ads.BaseActivity;
import app.ads.GgInterstitialListener2;
import app.ads.GgSplashFallbackListener;
import app.ads.SplashCloseListener;
import app.ads.SplashFinishCallback;
import com.torverex.player.miracast.adservice.service.api.ListModel;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

/**
 * Opened by AppOpenManager when the app comes back to the front without an app-open ad: shows an
 * interstitial (cached, else loaded now) and finishes when it ends, or at once with no ad to show.
 */
public class SplashSingleInstance extends BaseActivity {

    /**
     * What runs once an interstitial has ended (or none was shown).
     */
    public interface AdCloseCallback {
        void onAdClosed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdCloseCallback callback = new SplashFinishCallback(this);
        String network = nextAdNetwork();
        ListModel config = AdsUtility.adConfig;
        if (network.equals("Admob") && !config.adMob.interstitialAd.isEmpty()) {
            if (AdsUtility.interstitialAd != null) {
                AppOpenManager.isInterstitialShowing = true;
                AdsUtility.interstitialAd.b(new SplashCloseListener(callback));
                AdsUtility.interstitialAd.d(this);
            } else {
                x9.a_2.a(this, config.adMob.interstitialAd.get(AdsUtility.interstitialIndex), adRequest(), new AdMobLoadCallback(callback, this));
            }
        } else if (network.equals("GG") && !config.gg.interstitialAd.isEmpty()) {
            if (AdsUtility.ggInterstitialAd != null && AdsUtility.ggInterstitialAd.a()) {
                AppOpenManager.isInterstitialShowing = true;
                AdsUtility.ggInterstitialAd.b(new GgSplashFallbackListener(callback));
                AdsUtility.ggInterstitialAd.c(this);
            } else {
                GGInterstitialAd ad = new GGInterstitialAd(this, config.gg.interstitialAd.get(AdsUtility.ggInterstitialIndex));
                ad.b(new GgInterstitialListener2(ad, this, callback));
                ad.n.d();
            }
        } else {
            callback.onAdClosed();
        }
    }
}
