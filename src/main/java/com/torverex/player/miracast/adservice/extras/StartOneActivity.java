/*
 * Counts each fresh visit in the shared startScreensShown, then wires the Start button to choose
 * the next screen and open it through startActivityWithAd.
 */
package com.torverex.player.miracast.adservice.extras;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.activity.DashboardActivity;
import com.torverex.player.miracast.activity.MainActivity;

import clicks.DebouncedClickListener;

/**
 * Chain of start screens before the first real one. Each visit raises startScreensShown; Start goes
 * on by Splash_Activity.navigateToNextScreen's rule.
 */
public class StartOneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_start_one);
        // A recreated screen (after a rotation, say) was counted already.
        if (savedInstanceState == null) {
            AdsUtility.startScreensShown++;
        }
        findViewById(R.id.btnStart).setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent;
                // With startScreenRepeatCount 3: the first visit (shown 1) and the second (shown
                // 2) each open another start screen, and the third (shown 3) moves on.
                if (AdsUtility.adConfig.startScreenRepeatCount > AdsUtility.startScreensShown) {
                    intent = new Intent(StartOneActivity.this, StartOneActivity.class);
                } else if (AdsUtility.adConfig.screenCount.contains("dashboard")) {
                    intent = new Intent(StartOneActivity.this, DashboardActivity.class);
                } else {
                    intent = new Intent(StartOneActivity.this, MainActivity.class);
                }
                startActivityWithAd(intent);
            }
        });
    }
}
