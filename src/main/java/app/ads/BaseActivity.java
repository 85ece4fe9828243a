package app.ads;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.LocalAdsActivity;
import com.torverex.player.miracast.adservice.service.AppOpenManager;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;
import com.torverex.player.miracast.adservice.service.api.ListModel;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

/**
 * Base of every screen: the launch flow (config, location, the splash's first ad), interstitials
 * before a screen opens or before going on, the native ad container and the title bar.
 */
public class BaseActivity extends AppCompatActivity {
    public LocationChecker locationChecker;
    public ActivityResultLauncher<IntentSenderRequest> resolutionLauncher;
    public NetworkChangeReceiver networkReceiver;

    /**
     * The receiver's callback: the config arrived (onConfigReady), the location lookup ended
     * (proceed).
     */
    public static class ProceedCallback implements NetworkChangeReceiver.NetworkChangeCallback {
        public final BaseActivity baseActivity;

        public ProceedCallback(BaseActivity baseActivity) {
            this.baseActivity = baseActivity;
        }

        @Override
        public void onConfigReady() {
            // With requestLocation the permission and settings check run first and go on from
            // there.
            if (AdsUtility.adConfig.requestLocation) {
                baseActivity.locationChecker.requestPermission();
            } else {
                proceed();
            }
        }

        public void proceed() {
            baseActivity.proceedToMain();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both register activity-result launchers, which must happen before the screen starts.
        locationChecker = new LocationChecker(this);
        resolutionLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LocationResultCallback(this));
        networkReceiver = new NetworkChangeReceiver(new ProceedCallback(this));
    }

    /**
     * Back from the location settings (request 99544, LocationSettingsClickListener): judged as a
     * resolution that was not accepted, so location is checked again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99544) {
            new LocationResultCallback(this).onActivityResult(new ActivityResult(RESULT_CANCELED, data));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsUtility.onActivityResumed(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(networkReceiver);
        super.onPause();
    }

    /**
     * An interstitial ended, so the app-open ad may show again.
     */
    public static void onInterstitialFinished() {
        AppOpenManager.isInterstitialShowing = false;
    }

    /**
     * The network of the current turn in displayAdsOrder, recorded in currentlyPlaying (which the
     * native ads follow); "" with an empty order.
     */
    public static String currentAdNetwork() {
        ListModel config = AdsUtility.adConfig;
        if (config.displayAdsOrder.isEmpty()) {
            return "";
        }
        AdsUtility.currentlyPlaying = config.displayAdsOrder.get(config.alternativeAds ? AdsUtility.adNetworkIndex : 0);
        return AdsUtility.currentlyPlaying;
    }

    /**
     * The network for the next interstitial; with alternativeAds the turn then passes on. "" (no
     * ad) without a connection or while the ad delay runs.
     */
    public String nextAdNetwork() {
        if (!AdsUtility.isNetworkConnected(this) || !AdsUtility.isAdDelayElapsed()) {
            return "";
        }
        String network = currentAdNetwork();
        if (AdsUtility.adConfig.alternativeAds && !network.isEmpty()) {
            AdsUtility.adNetworkIndex = (AdsUtility.adNetworkIndex + 1) % AdsUtility.adConfig.displayAdsOrder.size();
        }
        return network;
    }

    /**
     * An AdMob request for non-personalized ads, as AdsUtility.loadInterstitial builds it.
     */
    public static n9.f_2 adRequest() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        n9.f_2.a_2 requestBuilder = new n9.f_2.a_2();
        requestBuilder.a(AdMobAdapter.class, extras);
        return new n9.f_2(requestBuilder);
    }

    /**
     * Starts intent behind an interstitial: a cached one at once, else one loaded now. With no ad
     * to show, the screen opens at once.
     */
    public void startActivityWithAd(Intent intent) {
        String network = nextAdNetwork();
        ListModel config = AdsUtility.adConfig;
        if (network.equals("Admob") && !config.adMob.interstitialAd.isEmpty()) {
            if (AdsUtility.interstitialAd == null) {
                x9.a_2.a(this, config.adMob.interstitialAd.get(AdsUtility.interstitialIndex), adRequest(), new InterstitialLaunchCallback(this, intent));
            } else if (config.allowAdDelay) {
                // Its close starts the next ad-delay window.
                new Handler(Looper.getMainLooper()).post(new AppOpenLaunchTask(this, intent));
            } else {
                AppOpenManager.isShowingAd = true;
                AdsUtility.interstitialAd.b(new FullScreenAdCallback(this, intent));
                AdsUtility.interstitialAd.d(this);
            }
        } else if (network.equals("GG") && !config.gg.interstitialAd.isEmpty()) {
            if (AdsUtility.ggInterstitialAd == null || !AdsUtility.ggInterstitialAd.a()) {
                GGInterstitialAd ad = new GGInterstitialAd(this, config.gg.interstitialAd.get(AdsUtility.ggInterstitialIndex));
                ad.b(new GgInterstitialCallback(ad, this, intent));
                ad.n.d();
            } else if (config.allowAdDelay) {
                new Handler(Looper.getMainLooper()).post(new GgShowIntentTask(this, intent));
            } else {
                AppOpenManager.isShowingAd = true;
                AdsUtility.ggInterstitialAd.b(new GgFullScreenCallback(this, intent));
                AdsUtility.ggInterstitialAd.c(this);
            }
        } else {
            startActivity(intent);
        }
    }

    /**
     * Shows an interstitial, then runs callback when it ends; with no ad to show, at once.
     */
    public void showAdThen(SplashSingleInstance.AdCloseCallback callback) {
        String network = nextAdNetwork();
        ListModel config = AdsUtility.adConfig;
        if (network.equals("Admob") && !config.adMob.interstitialAd.isEmpty()) {
            if (AdsUtility.interstitialAd != null) {
                new Handler(Looper.getMainLooper()).post(new AppOpenShowTask(this, callback));
            } else {
                x9.a_2.a(this, config.adMob.interstitialAd.get(AdsUtility.interstitialIndex), adRequest(), new InterstitialLoadCallback(this, callback));
            }
        } else if (network.equals("GG") && !config.gg.interstitialAd.isEmpty()) {
            if (AdsUtility.ggInterstitialAd != null && AdsUtility.ggInterstitialAd.a()) {
                new Handler(Looper.getMainLooper()).post(new GgShowTask(callback, this));
            } else {
                GGInterstitialAd ad = new GGInterstitialAd(this, config.gg.interstitialAd.get(AdsUtility.ggInterstitialIndex));
                ad.b(new GgInterstitialListener(ad, this, callback));
                ad.n.d();
            }
        } else {
            callback.onAdClosed();
        }
    }

    /**
     * Loads a native ad into this screen's native_ad_container, if it has one; with AdMob banner
     * ids but no native ones, a banner.
     */
    public void setupAds() {
        FrameLayout container = findViewById(R.id.native_ad_container);
        ListModel config = AdsUtility.adConfig;
        if (container == null) {
            return;
        }
        if (config.adMob.nativeAd.isEmpty() && !config.adMob.bannerAd.isEmpty()) {
            n9.h_2 banner = new n9.h_2(this);
            banner.setAdUnitId(config.adMob.bannerAd.get(AdsUtility.bannerIndex));
            banner.setAdListener(new BannerAdListener());
            container.addView(banner);
            banner.a(adRequest());
        } else if (config.forcedNative == 1) {
            AdsUtility.loadFixedNativeAd(this, container);
        } else {
            AdsUtility.loadNativeAd(this, container);
        }
    }

    /**
     * Title bar: the back arrow goes back, the title shows the activity label.
     */
    public void initViews() {
        ImageView back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(getTitle());
        }
    }

    public void setupScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void openQureka() {
        startActivity(new Intent(this, LocalAdsActivity.class));
    }

    /**
     * Config (and location) ready: the splash's first ad, the initial app-open or else the splash
     * interstitial (kept for the first screen's startActivityWithAd); either way initVpnSdk follows.
     */
    public void proceedToMain() {
        String network = currentAdNetwork();
        ListModel config = AdsUtility.adConfig;
        if (AdsUtility.shouldShowInitialAppOpen()) {
            AppOpenManager.loadAppOpenAd(AppOpenManager.instance, new AppOpenCallback(this));
        } else if (network.equals("Admob") && !config.adMob.interstitialAd.isEmpty()) {
            x9.a_2.a(this, config.adMob.interstitialAd.get(AdsUtility.interstitialIndex), adRequest(), new SplashInterstitialCallback(new SplashAdCallback(this)));
        } else {
            if (network.equals("GG")) {
                AdsUtility.loadGgInterstitial(this);
            }
            continueAfterSplashAd();
        }
    }

    public void onLocationReady() {
        proceedToMain();
    }

    public void onAppOpenFinished() {
        initVpnSdk();
    }

    public void continueAfterSplashAd() {
        initVpnSdk();
    }

    /**
     * The launch's last step; Splash_Activity sets up the VPN SDK and routes on.
     */
    public void initVpnSdk() {
    }

    /**
     * Splash_Activity shows the Retry message.
     */
    public void onServerUnreachable() {
    }

    public void onConfigFailed() {
        onServerUnreachable();
    }

    public void onNetworkLost() {
        onServerUnreachable();
    }
}
