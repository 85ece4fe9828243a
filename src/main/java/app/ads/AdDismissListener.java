/*
 * Handles the a() and b() callbacks of the n9.l_2 base the same way. Each clears AppOpenManager's
 * showing flag, calls BaseActivity.onInterstitialFinished() and advances the shared activity
 * rotation index. It then calls onAdClosed() on the close callback held by the
 * InterstitialLoadCallback that built it; d() does nothing.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class AdDismissListener extends n9.l_2 {
    public final InterstitialLoadCallback loadCallback;

    public AdDismissListener(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a() {
        AppOpenManager.isInterstitialShowing = false;

        BaseActivity.onInterstitialFinished();
        // Wraps modulo adConfig.activityCount; with a count of 3, index 2 goes back to 0, and a
        // count of 0 would throw ArithmeticException.
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        loadCallback.callback.onAdClosed();
    }

    @Override
    public void b(n9.a_2 err) {
        AppOpenManager.isInterstitialShowing = false;

        BaseActivity.onInterstitialFinished();
        AdsUtility.activityIndex = (AdsUtility.activityIndex + 1) % AdsUtility.adConfig.activityCount;

        loadCallback.callback.onAdClosed();
    }

    @Override
    public void d() {
    }
}
