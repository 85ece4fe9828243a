package com.torverex.player.miracast.adservice.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import app.ads.AdLoadRetryTask;
import app.ads.AdsUtility;
import app.ads.AppOpenAdCallback;
import app.ads.AppOpenContentCallback;
import app.ads.AppOpenLoadCallback;
import app.ads.BaseActivity;
import com.torverex.player.miracast.adservice.service.api.ListModel;

/**
 * The app-open ad: the splash's initial one (loadAppOpenAd) and the one shown when the app comes
 * back to the front, never over an ad that is showing. It follows the activities to know the
 * screen in front and when every screen has stopped.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static AppOpenManager instance;
    /** An app-open or interstitial ad (set by the callbacks that show it) is on screen. */
    public static boolean isShowingAd = false;
    public static boolean isInterstitialShowing = false;
    /** The screens AdsUtility.onActivityResumed recorded; the ad on return shows only over these. */
    public static Set<String> componentNames = new HashSet<>();

    public final Application application;
    public p9.a_2 appOpenAd;
    /** Epoch milliseconds of the last load. */
    public long loadTime;
    /** Attempts since the last successful load. */
    public int retryCount;
    public Activity currentActivity;
    public int startedCount;
    public boolean inBackground;

    public interface Callback {
        void onAppOpenFinished();
    }

    public interface AdLoadCallback {
        void onAdLoaded();
    }

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Preloads the AdMob app-open ad for the next return to the front; a failed load is retried
     * after 5 s, at most 3 times.
     */
    public void loadAd(final AdLoadCallback callback) {
        final ListModel config = AdsUtility.adConfig;
        if (config.adMob.appOpenId.isEmpty() || appOpenAd != null) {
            return;
        }
        // 1 is the portrait orientation.
        p9.a_2.a(application, config.adMob.appOpenId.get(AdsUtility.appOpenIndex), BaseActivity.adRequest(), 1, new p9.a_2.a_3() {
            @Override
            public void a(n9.m_2 error) {
                AdsUtility.appOpenIndex = (AdsUtility.appOpenIndex + 1) % config.adMob.appOpenId.size();
                if (retryCount < 3) {
                    new Handler(Looper.getMainLooper()).postDelayed(new AdLoadRetryTask(AppOpenManager.this, callback), 5000);
                } else {
                    retryCount = 0;
                }
            }

            @Override
            public void b(Object ad) {
                appOpenAd = (p9.a_2) ad;
                loadTime = new Date().getTime();
                retryCount = 0;
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }
        });
    }

    public void reloadAd() {
        loadAd(null);
    }

    /**
     * Loads and shows the splash's app-open ad: AdMob while one of its ids has not failed yet
     * (each call is one attempt, AppOpenLoadCallback moves to the next id), else GG when the order
     * lists it; without either callback goes on at once.
     */
    public static void loadAppOpenAd(AppOpenManager appOpenManager, Callback callback) {
        ListModel config = AdsUtility.adConfig;
        if (BaseActivity.currentAdNetwork().equals("Admob") && appOpenManager.retryCount < config.adMob.appOpenId.size()) {
            appOpenManager.retryCount++;
            p9.a_2.a(appOpenManager.application, config.adMob.appOpenId.get(AdsUtility.appOpenIndex), BaseActivity.adRequest(), 1, new AppOpenLoadCallback(appOpenManager, callback));
        } else if (config.displayAdsOrder.contains("GG") && !config.gg.appOpenId.isEmpty()) {
            appOpenManager.retryCount = 0;
            ag.c_2.a.e(appOpenManager.application, config.gg.appOpenId.get(AdsUtility.ggAppOpenIndex), new AppOpenAdCallback(appOpenManager, callback));
        } else {
            appOpenManager.retryCount = 0;
            callback.onAppOpenFinished();
        }
    }

    /**
     * The app came back to the front: the preloaded app-open ad, else SplashSingleInstance's
     * interstitial (and a preload for next time).
     */
    public void showAdIfAvailable() {
        if (isShowingAd || isInterstitialShowing || !componentNames.contains(currentActivity.getComponentName().toString())) {
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.b(new AppOpenContentCallback(this));
            appOpenAd.c(currentActivity);
        } else {
            currentActivity.startActivity(new Intent(currentActivity, SplashSingleInstance.class));
            loadAd(null);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The first start after every screen stopped is a return to the front.
        if (startedCount++ == 0 && inBackground) {
            inBackground = false;
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A screen rebuilt for a configuration change does not take the app to the background.
        if (--startedCount == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
