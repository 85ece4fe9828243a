/*
 * Takes a GG interstitial from load through to navigation. In b() it marks an ad as showing,
 * passes the activity to ggAd.c and advances ggInterstitialIndex so the next load uses the next
 * unit id. a(), d() and h() each call BaseActivity.onInterstitialFinished, advance activityIndex
 * modulo activityCount and start the stored intent, so the user moves on whichever of them fires.
 * d() and h() also clear isShowingAd, and a() does not.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

public class GgInterstitialCallback implements cg.a_2 {
    public final GGInterstitialAd ggAd;
    public final BaseActivity activity;
    public final Intent intent;

    public GgInterstitialCallback(GGInterstitialAd ggInterstitialAd, BaseActivity activity, Intent intent) {
        this.ggAd = ggInterstitialAd;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a(eg.a_2 error) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + error.name());
        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        this.activity.startActivity(this.intent);
    }

    @Override
    public void b() {
        AppOpenManager.isShowingAd = true;
        // isShowingAd is set before ggAd.c runs.
        this.ggAd.c(this.activity);
        // With 2 ids, index 1 wraps to 0.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.adConfig.gg.interstitialAd.size();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        this.activity.startActivity(this.intent);
    }

    @Override
    public void h() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        this.activity.startActivity(this.intent);
    }
}
