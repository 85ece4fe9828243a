/*
 * Runs the dashboard screen. Rate, share and privacy rows open outside intents, a debounced
 * call-to-action opens MainActivity after checking storage and camera permissions, and a second
 * debounced image calls openQureka. That image shows only when the ad config lists button "1".
 * Back handling reads the shared counters in AdsUtility to choose a normal back, an exit screen, a
 * thank-you screen or finishAffinity, and resets those counters on the way out. Ads come from
 * BaseActivity through showAdThen and startActivityWithAd.
 */
package com.torverex.player.miracast.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.extras.ExitActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

public class DashboardActivity extends BaseActivity {
    /**
     * The value the AdsUtility counters are compared with and reset to.
     */
    public static final int defaultValue = 0;
    public LinearLayout lSocialMedia;
    public LinearLayout lOut;
    public LinearLayout lOne;
    public TextView tvGoTo;
    public AppCompatImageView aivQureka1;
    
    /**
     * Each entry is checked before MainActivity opens, and Dexter receives the whole array when
     * any entry is missing.
     */
    public String[] permissionList = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    @Override
    public void onBackPressed() {
        // A nonzero startScreensShown means an ordinary back, with a back ad when adOnBack is set.
        // At zero the app tries to leave through the exit or thank-you screen.
        if (AdsUtility.startScreensShown != defaultValue) {
            if (AdsUtility.adConfig.adOnBack) {
                showAdThen(new dashboard.DashboardBackCallback(this));
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            Intent intent;
            // The exit screen shows while exitScreenRepeatCount is above exitScreensShown. It opens
            // directly without adOnBack, and through startActivityWithAd with it.
            if (AdsUtility.adConfig.exitScreenRepeatCount.intValue() > AdsUtility.exitScreensShown) {
                AdsUtility.startScreensShown = defaultValue;
                intent = new Intent(this, ExitActivity.class);
                if (!AdsUtility.adConfig.adOnBack) {
                    startActivity(intent);
                    return;
                }
            } else {
                // With no exit screens left, "thankyou" in screenCount picks the thank-you screen;
                // without it, both counters reset to 0 and finishAffinity runs. Example: a repeat
                // count of 2 with exitScreensShown at 2 fails 2 > 2, so this branch runs.
                if (!AdsUtility.adConfig.screenCount.contains("thankyou")) {
                    AdsUtility.startScreensShown = defaultValue;
                    AdsUtility.exitScreensShown = defaultValue;
                    finishAffinity();
                    return;
                }
                // activityIndex is reset before the thank-you screen opens through
                // startActivityWithAd below.
                AdsUtility.activityIndex = defaultValue;
                intent = new Intent(this, ThankYouActivity.class);
            }
            // Reached for the thank-you screen, and for the exit screen when adOnBack is set.
            startActivityWithAd(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dashboard);
        initViews();
        setupAds();
        lOut = (LinearLayout) findViewById(R.id.ln_privacy_app);
        lSocialMedia = (LinearLayout) findViewById(R.id.ln_share_app);
        lOne = (LinearLayout) findViewById(R.id.ln_rate_app);
        tvGoTo = (TextView) findViewById(R.id.ad_call_to_action);
        aivQureka1 = (AppCompatImageView) findViewById(R.id.aivQureka1);
        // The button shows only when
        // qurekaButtons contains "1", and stays hidden when the list is empty.
        if (!AdsUtility.adConfig.qurekaButtons.isEmpty()) {
            aivQureka1.setVisibility(View.GONE);
            if (AdsUtility.adConfig.qurekaButtons.contains("1")) {
                aivQureka1.setVisibility(View.VISIBLE);
            }
        } else {
            aivQureka1.setVisibility(View.GONE);
        }
        lOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the store's market: link first; if no activity handles it, the catch opens
                // the web store page instead.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
                // no history, multiple task, new document
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        lSocialMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", "\nPlease try this application\n\nhttps://play.google.com/store/apps/details?id=com.torverex.player.miracast\n");
                    // Any failure to show the chooser is swallowed, so the tap can end up doing
                    // nothing.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        lOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An empty configured URL falls back to a fixed policy page, and failures to
                    // launch are swallowed.
                    if (!AdsUtility.adConfig.privacyPolicyUrl.isEmpty()) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdsUtility.adConfig.privacyPolicyUrl)));
                    } else {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/?m=1")));
                    }
                } catch (Exception e) {
                }
            }
        });
        tvGoTo.setOnClickListener(new clicks.DebouncedClickListener(2000L) {

            @Override
            public void onDebouncedClick(View view) {
                Intent intent;
                // From API 23, where permissions are granted at runtime, each entry is checked
                // first; below that, MainActivity opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // ask for the permissions only when one of them is not granted yet
                    boolean allGranted = true;
                    if (DashboardActivity.this.permissionList != null) {
                        for (String permission : DashboardActivity.this.permissionList) {
                            // The first missing permission
                            // is enough to stop the loop.
                            if (ContextCompat.checkSelfPermission(DashboardActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                                allGranted = false;
                                break;
                            }
                        }
                    }
                    if (!allGranted) {
                        // When any permission is missing, Dexter requests the whole list and
                        // reports to DashboardPermissionsListener and to a snackbar listener that
                        // shows on any denial with a SETTINGS button. This click then returns
                        // without opening MainActivity.
                        Dexter.withContext(DashboardActivity.this).withPermissions(DashboardActivity.this.permissionList).withListener(new CompositeMultiplePermissionsListener(new dashboard.DashboardPermissionsListener(DashboardActivity.this), SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(DashboardActivity.this.findViewById(android.R.id.content), "All those permissions are needed for working all functionality").withOpenSettingsButton("SETTINGS").build())).check();
                        return;
                    } else {
                        intent = new Intent(DashboardActivity.this, MainActivity.class);
                    }
                } else {
                    intent = new Intent(DashboardActivity.this, MainActivity.class);
                }
                // Reached only when every permission is granted, or below API 23.
                DashboardActivity.this.startActivityWithAd(intent);
            }
        });
        aivQureka1.setOnClickListener(new clicks.DebouncedClickListener(2000L) {

            @Override
            public void onDebouncedClick(View view) {
                DashboardActivity.this.openQureka();
            }
        });
    }

}
