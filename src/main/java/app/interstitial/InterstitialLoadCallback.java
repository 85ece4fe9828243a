package app.interstitial;

import app.admob.LoadError;

/**
 * The SDK's interstitial load callback under the app's names: a() is onAdFailedToLoad, b() is
 * onAdLoaded, which gets an Interstitial.
 */
public abstract class InterstitialLoadCallback extends x9.b_2 {

    public abstract void onAdFailedToLoad(LoadError error);

    public abstract void onAdLoaded(Object interstitial);

    @Override
    public void a(n9.m_2 error) {
        onAdFailedToLoad(new LoadError(error));
    }

    @Override
    public void b(Object ad) {
        onAdLoaded(new Interstitial((x9.a_2) ad));
    }
}
