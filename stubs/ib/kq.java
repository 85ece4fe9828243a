// Stand-in for the AdMob native loader-builder factory (not the real SDK).
package ib;

import android.content.Context;

public class kq {
    private final String adUnitId;

    public kq(qq clientApi, Context context, String adUnitId, n50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Returns a jr loader builder for the unit id. */
    public Object d(Context context, boolean remote) {
        return new jr(adUnitId);
    }
}
