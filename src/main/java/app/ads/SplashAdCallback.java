/*
 * Carries the splash BaseActivity to SplashInterstitialCallback, which casts back to this type.
 */
package app.ads;

public final class SplashAdCallback implements AdsUtility.AdLoadCallback {
    public final BaseActivity activity;

    public SplashAdCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
