package com.torverex.player.miracast.adservice.service;

import android.app.Application;

import app.ads.AdapterStatusLogger;
import app.ads.PrefsHelper;

/**
 * The application: shared preferences, the ad SDK start and the app-open ad manager.
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefsHelper.instance = new PrefsHelper(this);
        n9.o_2.a(this, AdapterStatusLogger.INSTANCE);
        AppOpenManager.instance = new AppOpenManager(this);
    }
}
