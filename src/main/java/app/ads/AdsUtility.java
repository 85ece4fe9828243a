/*
 * Holds app-wide ad state in static fields and loads interstitial and native ads using the shared
 * config in adConfig. Loaders pick unit ids through rotation indexes, which the callback classes
 * advance after each load or show. currentlyPlaying decides whether native requests take the AdMob
 * path or the GG path. scheduleAdDelay stamps delayTimeStamp and isAdDelayElapsed compares the
 * clock against that stamp, so the delay only takes effect once scheduleAdDelay has run.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.api.ListModel;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import ib.dt;
import ib.et;
import ib.gx;
import ib.hp;
import ib.hu;
import ib.jr;
import ib.kq;
import ib.n50;
import ib.pp;
import ib.qq;
import ib.sq;
import ib.st;
import ib.tt;
import ib.u80;

import app.presenters.LocalAdsPresenter;

import v9.g1_2;

public class AdsUtility {
    /**
     * Wall-clock milliseconds of the last scheduleAdDelay call. It starts at 0, so before any call
     * isAdDelayElapsed measures from the epoch and returns true.
     */
    public static long delayTimeStamp = 0L;
    /**
     * Cached interstitial. loadInterstitial does nothing while it is non-null, so at most one is
     * held. The load failure path and FullScreenAdCallback set it back to null so the next load
     * can run.
     */
    public static x9.a_2 interstitialAd;
    public static com.greedygame.core.interstitial.general.GGInterstitialAd ggInterstitialAd;
    /**
     * Starts as an empty ListModel. Every loader and check here reads its lists and flags, so it
     * must hold the fetched config before any ad is requested.
     */
    public static ListModel adConfig = new ListModel();
    public static LocalAdsPresenter localAds = new LocalAdsPresenter();
    /**
     * Advanced modulo adConfig.activityCount each time an interstitial flow ends and the next
     * screen starts. An activityCount of 0 makes that modulo throw ArithmeticException.
     */
    public static int activityIndex = 0;
    /**
     * Matched with contains, so any value holding "Admob" or "GG" selects that network's native
     * loader. The empty default matches neither and loads nothing.
     */
    public static String currentlyPlaying = "";
    public static boolean isAppOpenAdFree = true;
    /**
     * Position in adConfig.displayAdsOrder that shouldShowInitialAppOpen reads when alternativeAds
     * is on.
     */
    public static int adNetworkIndex = 0;
    public static int currentAdFailureCount = 0;
    public static int currentAdShowFailureCount = 0;
    public static int fullscreenIndex = 0;
    /**
     * Rotation positions into the matching unit-id lists of adConfig. Callbacks advance them
     * modulo the list size (for example, 3 ids and index 2 give 0), so they stay in range while
     * the list keeps its size.
     */
    public static int interstitialIndex = 0;
    public static int nativeIndex = 0;
    public static int appOpenIndex = 0;
    public static int bannerIndex = 0;
    public static int ggInterstitialIndex = 0;
    public static int ggNativeIndex = 0;
    public static int ggAppOpenIndex = 0;
    public static int startScreensShown, exitScreensShown;
    public static boolean shouldFetchConfig = true;

    /**
     * Stamps delayTimeStamp with the current time and posts a ContextInitTask on the main looper
     * to run once 80% of adDelay has passed. The application context is used so the posted task
     * holds no reference to the calling activity.
     */
    public static void scheduleAdDelay(Context context) {
        delayTimeStamp = System.currentTimeMillis();
        // Fires 20% before the configured ad delay runs out.
        int earlyPercent = 20;
        long delayMillis = adConfig.adDelay * 1000L;
        // Example: adDelay 30 gives delayMillis 30000; subtracting 20% (6000) leaves a postDelay
        // of 24000 ms. The multiply happens before the divide in long math, so truncation drops
        // less than one millisecond.
        long postDelay = delayMillis - ((earlyPercent * delayMillis) / 100);
        Context applicationContext = context.getApplicationContext();
        new Handler(applicationContext.getMainLooper()).postDelayed(new ContextInitTask(applicationContext), postDelay);
    }

    /**
     * After an interstitial closed: starts a new ad-delay window and preloads the next ads.
     */
    public static void reloadAds(Context context) {
        scheduleAdDelay(context);
    }

    /**
     * Requests one interstitial for the AdMob unit id at interstitialIndex. On success the ad is
     * cached in interstitialAd; on failure the error is logged and the cache is cleared.
     * interstitialIndex is not advanced here; InterstitialLaunchCallback advances it in its b().
     */
    public static void loadInterstitial(Context context) {
        if (adConfig.adMob.interstitialAd.isEmpty() || interstitialAd != null) {
            return;
        }
        Bundle extras = new Bundle();
        // The well-known AdMob extra "npa"="1" asks for non-personalized ads, and AdMobAdapter
        // carries it with the request.
        extras.putString("npa", "1");
        n9.f_2.a_2 requestBuilder = new n9.f_2.a_2();
        requestBuilder.a(AdMobAdapter.class, extras);
        x9.a_2.a(context, adConfig.adMob.interstitialAd.get(interstitialIndex), new n9.f_2(requestBuilder), new x9.b_2() {
            @Override // x9.b_2
            public void a(n9.m_2 error) {
                Log.i("AdsUtility", error.b);
                AdsUtility.interstitialAd = null;
            }

            @Override // x9.b_2
            public void b(Object obj) {
                AdsUtility.interstitialAd = (x9.a_2) obj;
            }
        });
    }

    /**
     * Creates a GGInterstitialAd for the unit id at ggInterstitialIndex only when none is held or
     * the held one's a() returns false. It stores the new ad in ggInterstitialAd, then calls
     * newAd.n.d(). An empty id list returns before any of this.
     */
    public static void loadGgInterstitial(Context context) {
        if (adConfig.gg.interstitialAd.isEmpty()) {
            return;
        }
        com.greedygame.core.interstitial.general.GGInterstitialAd currentAd = ggInterstitialAd;
        if (currentAd == null || !currentAd.a()) {
            com.greedygame.core.interstitial.general.GGInterstitialAd newAd = new com.greedygame.core.interstitial.general.GGInterstitialAd(context, adConfig.gg.interstitialAd.get(ggInterstitialIndex));
            ggInterstitialAd = newAd;
            newAd.n.d();
        }
    }

    /**
     * Runs on each resume: clears both failure counters and sets isAppOpenAdFree. When
     * shouldShowInitialAppOpen holds, any ad cached on the AppOpenManager singleton is dropped.
     * Otherwise the activity's component name is added to AppOpenManager.componentNames, unless
     * that name is empty.
     */
    public static void onActivityResumed(BaseActivity baseActivity) {
        currentAdFailureCount = 0;
        currentAdShowFailureCount = 0;
        isAppOpenAdFree = true;
        if (shouldShowInitialAppOpen()) {
            AppOpenManager appOpenManager2 = AppOpenManager.instance;
            if (appOpenManager2 != null) {
                appOpenManager2.appOpenAd = null;
            }
        } else if (!baseActivity.getComponentName().toString().isEmpty()) {
            AppOpenManager.componentNames.add(baseActivity.getComponentName().toString());
        }
    }

    /**
     * "Admob" is tested first, so a value containing both names uses the AdMob path.
     */
    public static void loadNativeAd(final BaseActivity baseActivity, ViewGroup viewGroup) {
        if (currentlyPlaying.contains("Admob")) {
            loadAdmobNativeAd(baseActivity, viewGroup);
        } else if (currentlyPlaying.contains("GG")) {
            loadGgNativeAd(baseActivity, viewGroup);
        }
    }

    private static void loadGgNativeAd(BaseActivity baseActivity, ViewGroup viewGroup) {
        if (adConfig.gg.nativeAd.isEmpty()) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The ad height is nativeHeightPercentage percent of the screen height: heightPixels 2000
        // and a percentage of 30 give 20.0 × 30 = 600 px. Dividing by 100.0f keeps the fraction,
        // so 1999 px gives 19.99 per percent rather than 19.
        final double d = (displayMetrics.heightPixels / 100.0f) * adConfig.nativeHeightPercentage;
        viewGroup.getLayoutParams().height = (int) d;
        GGAdview gGAdview = new GGAdview(baseActivity);
        gGAdview.setUnitId(adConfig.gg.nativeAd.get(ggNativeIndex));
        gGAdview.setAdsMaxHeight((int) d);
        gGAdview.l(new GgBigNativeListener());
        viewGroup.addView(gGAdview);
    }

    /**
     * Builds a native loader for the unit id at nativeIndex, routes loaded ads to
     * NativeBigAdBinder with the computed height and events to NativeAdListener, then requests one
     * ad. Each setup step catches its RemoteException, logs it and continues. A failed build falls
     * back to a loader made from st(tt), so the final load call always has a loader.
     */
    private static void loadAdmobNativeAd(BaseActivity baseActivity, ViewGroup viewGroup) {
        if (adConfig.adMob.nativeAd.isEmpty()) {
            return;
        }
        n9.t_2.a_2 videoOptionsBuilder = new n9.t_2.a_2();
        videoOptionsBuilder.a = false;
        n9.t_2 videoOptions = new n9.t_2(videoOptionsBuilder);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final double d = (displayMetrics.heightPixels / 100.0f) * adConfig.nativeHeightPercentage;
        // With flashingNative on, the container keeps its current height, but the binder still
        // receives d.
        if (!adConfig.flashingNative) {
            viewGroup.getLayoutParams().height = (int) d;
        }
        String adUnitId = adConfig.adMob.nativeAd.get(nativeIndex);
        ka.h_2.j(baseActivity, "context cannot be null");
        qq clientApi = sq.a.c;
        n50 adapterCreator = new n50();
        jr loaderBuilder = (jr) new kq(clientApi, baseActivity, adUnitId, adapterCreator).d(baseActivity, false);
        NativeBigAdBinder binder = new NativeBigAdBinder(viewGroup, d, baseActivity);
        try {
            loaderBuilder.L3(new u80(binder));
        } catch (RemoteException e) {
            g1_2.j("Failed to add google native ad listener", e);
        }
        NativeAdListener listener = new NativeAdListener();
        try {
            loaderBuilder.J5(new hp(listener));
        } catch (RemoteException e) {
            g1_2.j("Failed to set AdListener.", e);
        }
        try {
            loaderBuilder.E1(new gx(4, false, -1, false, 1, new hu(videoOptions), false, 0));
        } catch (RemoteException e) {
            g1_2.j("Failed to specify native ad options", e);
        }
        n9.e_2 adLoader;
        try {
            adLoader = new n9.e_2(baseActivity, loaderBuilder.b(), pp.a);
        } catch (RemoteException e) {
            g1_2.g("Failed to build AdLoader.", e);
            tt fallback = new tt();
            adLoader = new n9.e_2(baseActivity, new st(fallback), pp.a);
        }
        dt requestBuilder = new dt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        et request = new et(requestBuilder);
        try {
            adLoader.c.I4(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            g1_2.g("Failed to load ad.", e);
        }
    }

    public static void loadFixedNativeAd(BaseActivity baseActivity, ViewGroup viewGroup) {
        if (currentlyPlaying.contains("Admob")) {
            loadAdmobFixedNativeAd(baseActivity, viewGroup);
        } else if (currentlyPlaying.contains("GG")) {
            loadGgFixedNativeAd(baseActivity, viewGroup);
        }
    }

    private static void loadGgFixedNativeAd(Context context, ViewGroup viewGroup) {
        if (adConfig.gg.nativeAd.isEmpty()) {
            return;
        }
        // A fixed _100sdp height sets both the container and the ad's maximum height, whatever the
        // screen size.
        viewGroup.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen._100sdp);
        GGAdview gGAdview = new GGAdview(context);
        gGAdview.setUnitId(adConfig.gg.nativeAd.get(ggNativeIndex));
        gGAdview.setAdsMaxHeight(context.getResources().getDimensionPixelSize(R.dimen._100sdp));
        gGAdview.l(new GgSmallNativeListener());
        viewGroup.addView(gGAdview);
    }

    /**
     * Mirrors loadAdmobNativeAd with four differences. It sizes the container to _80sdp unless
     * flashingNative is on, binds to NativeSmallAdBinder, sets the video option flag to true, and
     * reports events to NativeAdFailureLogger.
     */
    private static void loadAdmobFixedNativeAd(BaseActivity baseActivity, ViewGroup viewGroup) {
        if (adConfig.adMob.nativeAd.isEmpty()) {
            return;
        }
        if (!adConfig.flashingNative) {
            viewGroup.getLayoutParams().height = baseActivity.getResources().getDimensionPixelSize(R.dimen._80sdp);
        }
        String adUnitId = adConfig.adMob.nativeAd.get(nativeIndex);
        ka.h_2.j(baseActivity, "context cannot be null");
        qq clientApi = sq.a.c;
        n50 adapterCreator = new n50();
        jr loaderBuilder = (jr) new kq(clientApi, baseActivity, adUnitId, adapterCreator).d(baseActivity, false);
        NativeSmallAdBinder binder = new NativeSmallAdBinder(baseActivity, viewGroup);
        try {
            loaderBuilder.L3(new u80(binder));
        } catch (RemoteException e) {
            g1_2.j("Failed to add google native ad listener", e);
        }
        n9.t_2.a_2 videoOptionsBuilder = new n9.t_2.a_2();
        videoOptionsBuilder.a = true;
        n9.t_2 videoOptions = new n9.t_2(videoOptionsBuilder);
        try {
            loaderBuilder.E1(new gx(4, false, -1, false, 1, new hu(videoOptions), false, 0));
        } catch (RemoteException e) {
            g1_2.j("Failed to specify native ad options", e);
        }
        NativeAdFailureLogger listener = new NativeAdFailureLogger();
        try {
            loaderBuilder.J5(new hp(listener));
        } catch (RemoteException e) {
            g1_2.j("Failed to set AdListener.", e);
        }
        n9.e_2 adLoader;
        try {
            adLoader = new n9.e_2(baseActivity, loaderBuilder.b(), pp.a);
        } catch (RemoteException e) {
            g1_2.g("Failed to build AdLoader.", e);
            tt fallback = new tt();
            adLoader = new n9.e_2(baseActivity, new st(fallback), pp.a);
        }
        dt requestBuilder = new dt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        et request = new et(requestBuilder);
        try {
            adLoader.c.I4(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            g1_2.g("Failed to load ad.", e);
        }
    }

    /**
     * "connectivity" is Context.CONNECTIVITY_SERVICE. The method returns false when there is no
     * active network, and true only when the active network reports connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static boolean isAdDelayElapsed() {
        // True when the delay is off or not positive, or once adDelay seconds have passed since
        // delayTimeStamp. Example: adDelay 30 with the stamp at 1000 ms gives true from 31000 ms.
        return !adConfig.allowAdDelay || adConfig.adDelay <= 0 || (adConfig.adDelay * 1000L) + delayTimeStamp <= System.currentTimeMillis();
    }

    /**
     * Returns false for an empty displayAdsOrder. Otherwise it reads the entry at adNetworkIndex
     * when alternativeAds is set, or the first entry if not. It is true only if initialAppOpen is
     * set and that entry equals "Admob" exactly, unlike the contains checks on currentlyPlaying.
     */
    public static boolean shouldShowInitialAppOpen() {
        if (adConfig.displayAdsOrder.isEmpty()) {
            return false;
        }
        String network = adConfig.displayAdsOrder.get(adConfig.alternativeAds ? adNetworkIndex : 0);
        return adConfig.initialAppOpen.booleanValue() && network.equals("Admob");
    }

    /**
     * Marker interface with no methods. SplashInterstitialCallback casts its AdLoadCallback to
     * SplashAdCallback, so SplashAdCallback is the implementation to pass.
     */
    public interface AdLoadCallback {
    }
}
