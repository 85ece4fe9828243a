/*
 * Logs the error passed to c() under the AdsUtility tag; e() advances the native rotation index,
 * wrapping at the adMob native list size.
 */
package app.ads;

import android.util.Log;

public class NativeAdFailureLogger extends n9.c_2 {

    @Override
    public void c(n9.m_2 errorCode) {
        Log.e("AdsUtility", "onAdFailedToLoad: " + errorCode.toString());
    }

    @Override
    public void e() {
        AdsUtility.nativeIndex = (AdsUtility.nativeIndex + 1) % AdsUtility.adConfig.adMob.nativeAd.size();
    }
}
