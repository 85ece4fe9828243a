/*
 * Last screen of the exit flow, opened from MainActivity's back handling. Back and Quit both reset
 * the start and exit counters, then close the task with finishAffinity. Stay resets the counters
 * too and restarts at the start, dashboard or main screen in a fresh task, with an ad. An image
 * view is shown only when the config's button list contains "1".
 */
package com.torverex.player.miracast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.extras.StartOneActivity;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import clicks.DebouncedClickListener;

public class ThankYouActivity extends BaseActivity {

    public AppCompatImageView qurekaImage;

    @Override
    public void onBackPressed() {
        AdsUtility.startScreensShown = 0;
        AdsUtility.exitScreensShown = 0;
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        initViews();


        qurekaImage = findViewById(R.id.aivQureka1);

        // An empty list hides the image; a non-empty list shows it only if it contains "1".
        if (!AdsUtility.adConfig.qurekaButtons.isEmpty()) {
            qurekaImage.setVisibility(View.GONE);
            if (AdsUtility.adConfig.qurekaButtons.contains("1")) {
                qurekaImage.setVisibility(View.VISIBLE);
            }
        } else {
            qurekaImage.setVisibility(View.GONE);
        }


        qurekaImage.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                openQureka();
            }
        });
        findViewById(R.id.tvQuit).setOnClickListener(v -> {

            // Not debounced, and does the same as the back key.
            AdsUtility.startScreensShown = 0;
            AdsUtility.exitScreensShown = 0;
            finishAffinity();
        });
        findViewById(R.id.tvStay).setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent;
                // The destination is chosen before the reset, because the reset sets
                // startScreensShown to 0. With repeat count 2 and 2 shown, the dashboard or main
                // screen opens, and the counters are then cleared.
                if (AdsUtility.adConfig.startScreenRepeatCount > AdsUtility.startScreensShown) {
                    AdsUtility.startScreensShown = 0;
                    AdsUtility.exitScreensShown = 0;
                    intent = new Intent(ThankYouActivity.this, StartOneActivity.class);
                } else {
                    if (AdsUtility.adConfig.screenCount.contains("dashboard")) {
                        AdsUtility.startScreensShown = 0;
                        AdsUtility.exitScreensShown = 0;
                        intent = new Intent(ThankYouActivity.this, DashboardActivity.class);
                    } else {
                        AdsUtility.startScreensShown = 0;
                        AdsUtility.exitScreensShown = 0;
                        intent = new Intent(ThankYouActivity.this, MainActivity.class);
                    }
                }
                // NEW_TASK with CLEAR_TASK removes the old task, so back from the new screen
                // cannot return here.
                startActivityWithAd(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }


}
