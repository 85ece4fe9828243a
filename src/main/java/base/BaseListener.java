package base;

import app.errors.AdLoadError;

/**
 * The GG full-screen listener under the app's names: a() is onAdLoadFailed, b() onAdLoaded,
 * c() onAdOpened, d() onAdClosed and h() onAdShowFailed.
 */
public interface BaseListener extends cg.a_2 {

    void onAdLoadFailed(AdLoadError error);

    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdShowFailed();

    @Override
    default void a(eg.a_2 error) {
        onAdLoadFailed(new AdLoadError(error));
    }

    @Override
    default void b() {
        onAdLoaded();
    }

    @Override
    default void c() {
        onAdOpened();
    }

    @Override
    default void d() {
        onAdClosed();
    }

    @Override
    default void h() {
        onAdShowFailed();
    }
}
