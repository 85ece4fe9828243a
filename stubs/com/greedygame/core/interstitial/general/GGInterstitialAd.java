// Stand-in for the GreedyGame interstitial ad (not the real SDK): n.d() loads, a() says whether it
// is loaded, b(listener) sets the listener, c(activity) shows.
package com.greedygame.core.interstitial.general;

import android.app.Activity;
import android.content.Context;

public class GGInterstitialAd {
    public final zf.a_2 n;

    public GGInterstitialAd(Context context, String unitId) {
        this.n = new zf.a_2(unitId);
    }

    public boolean a() {
        return n.loaded;
    }

    public void b(cg.a_2 listener) {
        n.listener = listener;
    }

    public void c(Activity activity) {
        n.e(activity);
    }
}
