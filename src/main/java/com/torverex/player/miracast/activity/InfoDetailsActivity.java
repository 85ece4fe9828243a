/*
 * Shows three guide images that open InfoActivity, each tagging the intent with a guide name, and
 * uses the same ad-gated back step as the other screens. A single debounced listener handles all
 * three images and picks the name by view id.
 */
package com.torverex.player.miracast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

public class InfoDetailsActivity extends BaseActivity {
    /**
     * Lists three guides, each opening InfoActivity through startActivityWithAd.
     */
    public static final int defaultValue = 0;
    /**
     * Holds the intent from the most recent tap; each case builds a fresh one.
     */
    public Intent guideIntent;
    public ImageView lcdguide;
    public ImageView dlpguide;
    public ImageView difference;

    @Override
    public void onBackPressed() {
        // With adOnBack set, going back waits for the ad to close; otherwise it happens at once.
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
        setContentView(R.layout.activity_info_details);
        initViews();
        setupAds();

        lcdguide = (ImageView) findViewById(R.id.iv_lcd_guide);
        dlpguide = (ImageView) findViewById(R.id.iv_dlp_guide);
        difference = (ImageView) findViewById(R.id.iv_difference);
        clicks.DebouncedClickListener listener = new clicks.DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // intent only aliases guideIntent, so the extra lands on the same object that is
                // started.
                Intent intent = null;
                // The cases differ only in the extra's value, "difference", "dlp" or "lcd"; an id
                // outside these three starts nothing.
                switch (v.getId()) {
                    case R.id.iv_difference:
                        guideIntent = new Intent(InfoDetailsActivity.this, InfoActivity.class);
                        intent = guideIntent;
                        intent.putExtra("", "difference");
                        InfoDetailsActivity.this.startActivityWithAd(guideIntent);
                        break;
                    case R.id.iv_dlp_guide:
                        guideIntent = new Intent(InfoDetailsActivity.this, InfoActivity.class);
                        intent = guideIntent;
                        intent.putExtra("", "dlp");
                        InfoDetailsActivity.this.startActivityWithAd(guideIntent);
                        break;
                    case R.id.iv_lcd_guide:
                        guideIntent = new Intent(InfoDetailsActivity.this, InfoActivity.class);
                        intent = guideIntent;
                        intent.putExtra("", "lcd");
                        InfoDetailsActivity.this.startActivityWithAd(guideIntent);
                        break;
                }
            }
        };
        // One listener instance serves all three images, and the switch tells them apart.
        difference.setOnClickListener(listener);
        dlpguide.setOnClickListener(listener);
        lcdguide.setOnClickListener(listener);
    }
}
