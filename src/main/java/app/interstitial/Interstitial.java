package app.interstitial;

import android.app.Activity;

import app.admob.FullScreenCallback;

/**
 * A loaded AdMob interstitial under the app's names.
 */
public class Interstitial extends x9.a_2 {
    public Interstitial(x9.a_2 ad) {
        super(ad.unitId);
    }

    public void setCallback(FullScreenCallback callback) {
        b(callback);
    }

    public void show(Activity activity) {
        d(activity);
    }
}
