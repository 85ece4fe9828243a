/*
 * Tracks the display state of an app-open ad in AppOpenManager. d() sets the shared isShowingAd
 * flag. a() clears the cached ad and the flag, then requests a new ad with loadAd(null). b() does
 * nothing, so isShowingAd keeps its value.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public class AppOpenContentCallback extends n9.l_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenContentCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override // n9.l_2
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd(null);
    }

    @Override // n9.l_2
    public void b(n9.a_2 adError) {
    }

    @Override // n9.l_2
    public void d() {
        AppOpenManager.isShowingAd = true;
    }
}
