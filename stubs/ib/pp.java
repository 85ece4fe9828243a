// Stand-in for the AdMob request mapper (not the real SDK): turns a request into what the loader
// takes. The stand-in's loader takes the request itself.
package ib;

import android.content.Context;

public class pp {
    public static final pp a = new pp();

    public et a(Context context, et request) {
        return request;
    }
}
