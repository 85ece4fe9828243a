/*
 * Ends an interstitial shown by InterstitialLaunchCallback. a() and b() do the same work: clear
 * isShowingAd, call BaseActivity.onInterstitialFinished, advance activityIndex, and start the
 * launcher's intent from the launcher's activity. Unlike FullScreenAdCallback, neither touches
 * AdsUtility.interstitialAd. d() does nothing.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class InterstitialContentCallback extends n9.l_2 {
    public final InterstitialLaunchCallback launcher;

    public InterstitialContentCallback(InterstitialLaunchCallback interstitialLaunchCallback) {
        this.launcher = interstitialLaunchCallback;
    }

    @Override // n9.l_2
    public void a() {
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        // With an activityCount of 3, index 2 wraps to 0.
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        InterstitialLaunchCallback interstitialLaunchCallback = this.launcher;
        interstitialLaunchCallback.activity.startActivity(interstitialLaunchCallback.intent);
    }

    @Override // n9.l_2
    public void b(n9.a_2 adError) {
        AppOpenManager.isShowingAd = false;
        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount.intValue();
        InterstitialLaunchCallback interstitialLaunchCallback = this.launcher;
        interstitialLaunchCallback.activity.startActivity(interstitialLaunchCallback.intent);
    }

    @Override // n9.l_2
    public void d() {
    }
}
