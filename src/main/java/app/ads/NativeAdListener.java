/*
 * Logs native load failures with the error text. In e(), it advances nativeIndex so the next AdMob
 * native request uses the next unit id.
 */
package app.ads;

import android.util.Log;

public class NativeAdListener extends n9.c_2 {
    @Override
    public void c(n9.m_2 error) {
        Log.e("AdsUtility", "onAdFailedToLoad: " + error.toString());
    }

    @Override
    public void e() {
        AdsUtility.nativeIndex = (AdsUtility.nativeIndex + 1) % AdsUtility.adConfig.adMob.nativeAd.size();
    }
}
