/*
 * Ends the splash AdMob interstitial. Whether the ad is dismissed or fails to show, it clears the
 * shared isShowingAd flag and reports the close through the parent's splash callback, so the
 * splash flow goes on either way.
 */
package app.ads;

import app.admob.FullScreenCallback;
import app.admob.ShowError;
import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class AdDismissCallback extends FullScreenCallback {

    public final AdMobLoadCallback parent;

    @Override
    public void onAdDismissed() {
        AppOpenManager.isShowingAd = false;
        parent.splashCallback.onAdClosed();
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        AppOpenManager.isShowingAd = false;
        parent.splashCallback.onAdClosed();
    }

    public AdDismissCallback(AdMobLoadCallback parent) {
        this.parent = parent;
    }
}
