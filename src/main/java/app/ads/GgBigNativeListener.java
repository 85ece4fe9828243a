package app.ads;

import android.util.Log;

/**
 * Listens to the GG native ad that loadNativeAd (and, through GgSmallNativeListener,
 * loadFixedNativeAd) puts in the container.
 */
public class GgBigNativeListener implements cg.b_2 {

    @Override
    public void a(eg.a_2 error) {
        Log.e("AdsUtility", "GG native onAdLoadFailed: " + error.name());
    }

    @Override
    public void b() {
        // The next GG native load uses the following id, wrapping at the list size.
        AdsUtility.ggNativeIndex = (AdsUtility.ggNativeIndex + 1) % AdsUtility.adConfig.gg.nativeAd.size();
    }
}
