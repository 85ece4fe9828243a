/*
 * Finishes the SplashSingleInstance it was created with once onAdClosed fires, through a direct
 * reference to that instance.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

public final class SplashFinishCallback implements SplashSingleInstance.AdCloseCallback {
    public final SplashSingleInstance splashInstance;

    public SplashFinishCallback(SplashSingleInstance splashSingleInstance) {
        this.splashInstance = splashSingleInstance;
    }

    @Override
    public final void onAdClosed() {
        this.splashInstance.finish();
    }
}
