// Stand-in for the AdMob native ad image (not the real SDK).
package ib;

import android.graphics.drawable.Drawable;

public class r80 {
    public final Drawable b;

    public r80(Drawable drawable) {
        this.b = drawable;
    }
}
