/*
 * Shows the info layout with the shared ad setup and, when adOnBack is set, shows an ad on back
 * and waits for it to close.
 */
package com.torverex.player.miracast.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

public class InfoActivity extends BaseActivity {
    public static final int defaultValue = 0;

    @Override
    public void onBackPressed() {
        // Either way, the back step goes through the dispatcher, at once or from the ad's close
        // callback.
        if (AdsUtility.adConfig.adOnBack) {
            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_info);
        initViews();
        setupAds();

        LinearLayout differenceGuide = (LinearLayout) findViewById(R.id.ln_difference);
        LinearLayout dlpGuide = (LinearLayout) findViewById(R.id.ln_dlp);
        LinearLayout lcdGuide = (LinearLayout) findViewById(R.id.ln_lcd);
    }
}
