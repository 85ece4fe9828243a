/*
 * Loads an interstitial and navigates after it. a() logs the error, finishes the interstitial step
 * and starts the intent at once. b() passes the activity to the ad's d(), sets isShowingAd,
 * advances interstitialIndex, and hands the ending to an InterstitialContentCallback.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class InterstitialLaunchCallback extends x9.b_2 {
    public final BaseActivity activity;
    public final Intent intent;

    public InterstitialLaunchCallback(BaseActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override // x9.b_2
    public void a(n9.m_2 error) {
        Log.i("AdsUtility", error.b);
        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        this.activity.startActivity(this.intent);
    }

    @Override // x9.b_2
    public void b(Object obj) {
        x9.a_2 ad = (x9.a_2) obj;
        ad.d(this.activity);
        AppOpenManager.isShowingAd = true;
        AdsUtility.interstitialIndex = (AdsUtility.interstitialIndex + 1) % AdsUtility.adConfig.adMob.interstitialAd.size();
        // The content callback is attached only after d() has been called with the activity.
        ad.b(new InterstitialContentCallback(this));
    }
}
