/*
 * Splash screen that configures the VPN SDK from the remote ad config, blocks the app while
 * another VPN interface is up, and then routes to the start, dashboard or main screen. onCreate
 * only reports the activity to AdsUtility and sets the layout. The initVpnSdk override reads
 * webSiteLink entries 0 to 2 as URL, carrier id and a dash-separated country list. It saves
 * transports, the SDK config, the notification config and the VPN mode through SdkTask on
 * config-store executors, then asks for the VPN state. That callback either shows a blocking
 * dialog or calls navigateToNextScreen. countries is static and shared across instances.
 */
package com.torverex.player.miracast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.extras.StartOneActivity;
import com.google.android.material.snackbar.Snackbar;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import callbacks.CompletionCallback;
import callbacks.ResultCallback;

import errors.VpnException;

import listeners.RetryClickListener;
import listeners.VpnDialogOkListener;

import locations.Country;

import sdk.CallbackContinuation;
import sdk.ConfigStore;
import sdk.ResultContinuation;
import sdk.SaveNotificationConfigTask;
import sdk.SaveSdkConfigTask;
import sdk.SaveTransportsTask;
import sdk.SdkComponents;
import sdk.TransportConfig;
import sdk.UnifiedSdk;
import sdk.UnifiedSdkConfigBuilder;
import sdk.UnifiedSdkImpl;
import sdk.UnifiedVpn;

import spec.ClassSpec;

import tasks.SdkTask;

import vpn.VpnState;

import vpnstate.UpdateModeTask;
import vpnstate.VpnStateSettings;

/**
 * startActivityWithAd is inherited, and both initVpnSdk and onServerUnreachable override
 * BaseActivity hooks.
 */
public class Splash_Activity extends BaseActivity {

    /**
     * Set by initVpnSdk to the cached or newly created SDK instance stored under "[vpnAccess]".
     */
    public UnifiedSdk vpnAccess;
    /**
     * Static list refilled on each initVpnSdk call; its first entry becomes the saved CountryCode
     * preference.
     */
    public static ArrayList<Country> countries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so AdsUtility learns of this activity before
        // BaseActivity's own set-up runs.
        AdsUtility.onActivityResumed(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

    }


    @Override
    public void initVpnSdk() {

        // webSiteLink needs at least three entries (0 URL, 1 carrier id, 2 country list); a
        // shorter list makes get throw IndexOutOfBoundsException.
        ClientInfo clientInfo = ClientInfo
                .newBuilder()
                .addUrl(AdsUtility.adConfig.webSiteLink.get(0))
                .carrierId(AdsUtility.adConfig.webSiteLink.get(1))
                .build();

        // Transports are added in the order hydra, openvpn_tcp, openvpn_udp, and all three are
        // saved together by SaveTransportsTask.
        List<TransportConfig> transports = new ArrayList<>();

        // Hydra transport
        TransportConfig hydra = new TransportConfig(
                "hydra", // name
                ClassSpec.of(HydraTransportFactory.class), // transport factory class
                ClassSpec.of(HydraCredentialsSource.class) // credentials source factory class
        );

        // Caketube transport with tcp packets
        TransportConfig cakeTcp = new TransportConfig(
                "openvpn_tcp", // name
                ClassSpec.of(CaketubeTransportFactory.class), // transport factory class
                ClassSpec.of(CaketubeCredentialsSource.class) // credentials source factory class
        );

        // Caketube transport with udp packets
        TransportConfig cakeUdp = new TransportConfig(
                "openvpn_udp", // name
                ClassSpec.of(CaketubeTransportFactory.class), // transport factory class
                ClassSpec.of(CaketubeCredentialsSource.class) // credentials source factory class
        );

        transports.add(hydra);
        transports.add(cakeTcp);
        transports.add(cakeUdp);

        CompletionCallback clientInfoSyncCallback = CompletionCallback.DEFAULT;
        ConfigStore transportStore = SdkComponents.getInstance().configStore;
        // The save runs on the config store's executor, and the DEFAULT completion callback
        // continues on SdkComponents.executor.
        SdkTask.call(new SaveTransportsTask(transportStore, transports), transportStore.executor)
                .continueWith(new CallbackContinuation(clientInfoSyncCallback), SdkComponents.executor, null);

        UnifiedSdkConfigBuilder configBuilder = UnifiedSDKConfig.newBuilder();
        // Built from a fresh builder with no options set, so the SDK gets the builder's defaults.
        UnifiedSDKConfig config = new UnifiedSDKConfig(configBuilder);

        // Reuse the cached SDK instance for this key, or create and store a new one
        SdkComponents.getInstance();
        Map<String, UnifiedSdk> instances = UnifiedSdk.instances;
        UnifiedSdk sdk;
        // Locking the shared map means two calls through this block cannot both create and store
        // an instance for "[vpnAccess]"; the second call gets the first one's.
        synchronized (instances) {
            sdk = instances.get("[vpnAccess]");
            if (sdk == null) {
                sdk = new UnifiedSdkImpl(clientInfo, config);
                SdkComponents.getInstance();
                ConfigStore sdkStore = SdkComponents.getInstance().configStore;
                // The config is saved only when a new instance is created. A later call with
                // different clientInfo still reuses the first instance unchanged.
                SdkTask.call(new SaveSdkConfigTask(sdkStore, "[vpnAccess]", clientInfo, config), sdkStore.executor);
                instances.put("[vpnAccess]", sdk);
            }
        }
        vpnAccess = sdk;
        NotificationConfig provider = NotificationConfig
                .newBuilder()
                .title(getResources().getString(R.string.app_name))
                .build();
        ConfigStore notificationStore = SdkComponents.getInstance().configStore;
        SdkTask.call(new SaveNotificationConfigTask(notificationStore, provider), notificationStore.executor)
                .continueWith(ResultContinuation.INSTANCE, SdkTask.defaultExecutor, null);


        VpnStateSettings vpnStateSettings = SdkComponents.getInstance().vpnStateSettings;
        // The mode is set in memory at once, and UpdateModeTask saves the same value 2 in the
        // background.
        vpnStateSettings.mode = 2;
        SdkTask.callInBackground(new UpdateModeTask(vpnStateSettings, 2));

        // Example: "US-DE" adds two countries, and "US" is saved as CountryCode. The list is
        // static, so a repeat call first clears the codes it added before.
        String[] cc = AdsUtility.adConfig.webSiteLink.get(2).split("-");
        countries.clear();
        for (int i = 0; i < cc.length; i++) {
            countries.add(new Country(cc[i]));
        }

        // Only the first code is stored; apply writes the preference asynchronously without
        // blocking this thread.
        PreferenceManager.getDefaultSharedPreferences(Splash_Activity.this).edit()
                .putString("CountryCode", countries.get(0).getCode())
                .apply();


            // A blocking dialog appears only when the SDK is not CONNECTED and another VPN
            // interface is up; every other success navigates on. onFailure takes the state as not
            // connected, so the same check runs.
            UnifiedVpn.getVpnState(new ResultCallback<VpnState>() {
                @Override
                public void onSuccess(VpnState state) {
                    if (state != VpnState.CONNECTED) {
                        if (isVpnActive()) {
                            // Outside touches don't dismiss the dialog and the cancel button is
                            // hidden, so OK is the only button left.
                            Dialog dialog = new Dialog(Splash_Activity.this);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setContentView(R.layout.d_dialog);
                            dialog.setCanceledOnTouchOutside(false);
                            TextView tv_description = dialog.findViewById(R.id.tv_description);
                            tv_description.setText("Please disconnect VPN before using our APP!");

                            TextView tv_quit_learning = dialog.findViewById(R.id.tv_quit_learning);
                            tv_quit_learning.setText("Alert!");

                            dialog.show();

                            AppCompatTextView btnCancel = dialog.findViewById(R.id.btn_cancel);
                            btnCancel.setVisibility(View.GONE);

                            AppCompatTextView btnOk = dialog.findViewById(R.id.btn_ok);
                            btnOk.setText("OK");
                            btnOk.setAllCaps(false);
                            // Here "this" is the anonymous ResultCallback, not the activity, so
                            // VpnDialogOkListener receives the callback together with the dialog.
                            btnOk.setOnClickListener(new VpnDialogOkListener(this, dialog));

                        } else {
                            navigateToNextScreen(Splash_Activity.this);
                        }
                    } else {
                        navigateToNextScreen(Splash_Activity.this);
                    }
                }

                @Override
                public void onFailure(VpnException vpnException) {
                    onSuccess(VpnState.IDLE);
                }
            });



    }

    /**
     * While startScreenRepeatCount exceeds startScreensShown, StartOneActivity opens. Otherwise
     * Dashboard opens if "dashboard" is listed, else MainActivity. A plain start is used when the
     * initial app-open ad applies; otherwise the start goes with an ad.
     */
    public static void navigateToNextScreen(Splash_Activity activity) {
        Intent intent;
        if (AdsUtility.adConfig.startScreenRepeatCount  > AdsUtility.startScreensShown) {
            // Example: with startScreenRepeatCount 1 and startScreensShown 1 the first test fails,
            // so screenCount picks between the dashboard and main screens instead.
            if (AdsUtility.shouldShowInitialAppOpen()) {
                intent = new Intent(activity, StartOneActivity.class);
                activity.startActivity(intent);
            } else {
                intent = new Intent(activity, StartOneActivity.class);
                activity.startActivityWithAd(intent);
            }
        } else {
            if (AdsUtility.adConfig.screenCount.contains("dashboard")) {
                if (AdsUtility.shouldShowInitialAppOpen()) {
                    intent = new Intent(activity, DashboardActivity.class);
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, DashboardActivity.class);
                    activity.startActivityWithAd(intent);
                }
            } else {
                if (AdsUtility.shouldShowInitialAppOpen()) {
                    intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, MainActivity.class);
                    activity.startActivityWithAd(intent);
                }
            }
        }
    }

    /**
     * @return true if a tun, ppp or pptp network interface is up, otherwise false;
     */
    public boolean isVpnActive() {
        try {
            // A SocketException from listing the interfaces is caught below, and the method then
            // reports false.
            Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            String name = "";
            while (iterator.hasNext()) {
                NetworkInterface networkInterface = iterator.next();
                if (networkInterface.isUp()) {
                    name = networkInterface.getName();
                }
                // The match is by substring, so names such as "tun0" or "ppp1" count as VPN
                // interfaces.
                if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onServerUnreachable() {
        // The error stays on screen with a Retry action until the user acts on it.
        showError("Cannot connect to Server!");
    }

    public final void showError(String s) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed; the Retry tap is handled
        // by RetryClickListener.
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.splashContainer), s, Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", new RetryClickListener(this));
        int snackbarActionTextColor = Color.RED;
        snackbar.setActionTextColor(snackbarActionTextColor);
        int textColor = Color.YELLOW;
        // snackbar_text is the Material snackbar's message view; it turns yellow while the action
        // text is red.
        TextView textView = (snackbar.getView().findViewById(R.id.snackbar_text));
        textView.setTextColor(textColor);
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Closes every activity in this task, not just the splash, so back here leaves the app.
        finishAffinity();
    }
}
