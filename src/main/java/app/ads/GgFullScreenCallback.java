/*
 * Continues navigation after a GG full-screen ad. a(), d() and h() each advance activityIndex
 * modulo activityCount and start the stored intent. d() and h() also clear isShowingAd, while a()
 * leaves it as is. b() and c() do nothing. Unlike GgInterstitialCallback, no method here calls
 * BaseActivity.onInterstitialFinished.
 */
package app.ads;

import android.content.Intent;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class GgFullScreenCallback implements cg.a_2 {
    public final BaseActivity activity;
    public final Intent intent;

    public GgFullScreenCallback(BaseActivity baseActivity, Intent intent) {
        this.activity = baseActivity;
        this.intent = intent;
    }

    @Override
    public void a(eg.a_2 error) {
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        this.activity.startActivity(this.intent);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        this.activity.startActivity(this.intent);
    }

    @Override
    public void h() {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        this.activity.startActivity(this.intent);
    }
}
