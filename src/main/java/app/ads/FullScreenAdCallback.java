/*
 * Continues navigation once an interstitial's full-screen content ends. Both a() and b() clear
 * isShowingAd and interstitialAd, advance activityIndex modulo activityCount and start the stored
 * intent. They differ only in whether the intent starts before or after interstitialAd is cleared.
 * d() does nothing.
 */
package app.ads;

import android.content.Intent;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class FullScreenAdCallback extends n9.l_2 {
    public final BaseActivity activity;
    public final Intent intent;

    public FullScreenAdCallback(BaseActivity baseActivity, Intent intent) {
        this.activity = baseActivity;
        this.intent = intent;
    }

    @Override // n9.l_2
    public void a() {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        AdsUtility.interstitialAd = null;
        this.activity.startActivity(this.intent);
    }

    @Override // n9.l_2
    public void b(n9.a_2 adError) {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        this.activity.startActivity(this.intent);
        AdsUtility.interstitialAd = null;
    }

    @Override // n9.l_2
    public void d() {
    }
}
