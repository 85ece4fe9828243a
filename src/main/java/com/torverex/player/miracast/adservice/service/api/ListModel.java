package com.torverex.player.miracast.adservice.service.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config the config server sends for this package. Every field has a default, so screens
 * can read it before the first response arrives.
 */
public class ListModel {
    public String packageName = "";
    public List<String> displayAdsOrder = new ArrayList<>();
    public boolean alternativeAds;
    public Boolean initialAppOpen = false;
    public Integer activityCount = 1;
    public boolean allowAdDelay;
    public int adDelay;
    public boolean adOnBack;
    public int forcedNative;
    public boolean customNative;
    public boolean flashingNative;
    public float nativeHeightPercentage;
    public int listNativeCount;
    public int startScreenRepeatCount;
    public Integer exitScreenRepeatCount = 0;
    public List<String> exitScreens = new ArrayList<>();
    public List<String> screenCount = new ArrayList<>();
    public List<String> qurekaButtons = new ArrayList<>();
    public String privacyPolicyUrl = "";
    public boolean requestLocation;
    /** Entry 0 is the VPN server URL, 1 the carrier id, 2 the country codes joined by "-". */
    public List<String> webSiteLink = new ArrayList<>();
    public AdIds adMob = new AdIds();
    public AdIds gg = new AdIds();

    /** One ad network's unit ids, rotated through by the AdsUtility indexes. */
    public static class AdIds {
        public List<String> interstitialAd = new ArrayList<>();
        public List<String> nativeAd = new ArrayList<>();
        public List<String> appOpenId = new ArrayList<>();
        public List<String> bannerAd = new ArrayList<>();
    }
}
