// Stand-in for the AdMob native ad implementation (not the real SDK). Its texts come from its unit
// id; its icon is a plain colour; it has no star rating.
package ib;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class s80 extends ba.b_2 {
    public final String unitId;
    /** The icon, or null when the ad has none (after a()). */
    public r80 c;

    public s80(String unitId) {
        this.unitId = unitId;
        this.c = new r80(new ColorDrawable(Color.GRAY));
    }

    /** Destroy: drops the icon. */
    @Override
    public void a() {
        c = null;
    }

    @Override
    public String b() {
        return "By " + unitId;
    }

    @Override
    public String c() {
        return "About " + unitId;
    }

    @Override
    public String d() {
        return "Open " + unitId;
    }

    @Override
    public String e() {
        return "Ad " + unitId;
    }

    @Override
    public Double i() {
        return null;
    }
}
