/*
 * Receives the interstitial load result during the splash. Success caches the ad in
 * AdsUtility.interstitialAd and failure clears that field. Both paths then call
 * continueAfterSplashAd, so startup proceeds either way. The callback must be a SplashAdCallback.
 */
package app.ads;

import android.util.Log;

public class SplashInterstitialCallback extends x9.b_2 {
    public final AdsUtility.AdLoadCallback callback;

    public SplashInterstitialCallback(AdsUtility.AdLoadCallback adLoadCallback) {
        this.callback = adLoadCallback;
    }

    @Override // x9.b_2
    public void a(n9.m_2 error) {
        Log.i("AdsUtility", error.b);
        AdsUtility.interstitialAd = null;
        ((SplashAdCallback) this.callback).activity.continueAfterSplashAd();
    }

    @Override // x9.b_2
    public void b(Object obj) {
        AdsUtility.interstitialAd = (x9.a_2) obj;
        ((SplashAdCallback) this.callback).activity.continueAfterSplashAd();
    }
}
