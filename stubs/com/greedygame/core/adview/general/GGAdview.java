// Stand-in for the GreedyGame native ad view (not the real SDK). l(listener) loads: for a non-empty
// unit id the ad's texts, made from the unit id, are shown as a TextView and the listener gets b();
// for an empty one it gets a(NO_FILL).
package com.greedygame.core.adview.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class GGAdview extends FrameLayout {
    private String unitId = "";
    private int adsMaxHeight = Integer.MAX_VALUE;

    public GGAdview(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdsMaxHeight(int height) {
        this.adsMaxHeight = height;
    }

    public void l(cg.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) {
                listener.a(new eg.a_2(eg.a_2.NO_FILL));
                return;
            }
            TextView text = new TextView(getContext());
            text.setMaxHeight(adsMaxHeight);
            text.setText("Ad " + unitId + "\nAbout " + unitId + "\nBy " + unitId + "\nOpen " + unitId);
            removeAllViews();
            addView(text);
            listener.b();
        });
    }
}
