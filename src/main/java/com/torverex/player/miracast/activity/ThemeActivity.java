/*
 * Builds its list in onCreate, one 120 dp TextView per drawable in THEMES, each carrying its own
 * click listener that stores the chosen index and finishes. Back first goes through showAdThen
 * when adOnBack is set.
 */
package com.torverex.player.miracast.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

/**
 * Shows the ten theme pictures. A tap saves the picture's index (0..9) as theme_number in the
 * App_Controller_New preferences, which ActivityStereopticon reads for its screen, and closes this
 * screen.
 */
public class ThemeActivity extends BaseActivity {
    public static final int[] THEMES = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4,
            R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10};

    @Override
    public void onBackPressed() {
        if (AdsUtility.adConfig.adOnBack) {
            // Inside the anonymous callback a bare super would mean the callback's own superclass,
            // so the activity's back handling is reached as ThemeActivity.super.
            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    ThemeActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        LinearLayout themeList = findViewById(R.id.ll_themes);
        // 120 dp turned into pixels: at density 2.0 this is 240 px, and the cast drops any
        // fraction.
        int height = (int) (120 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < THEMES.length; i++) {
            // The loop variable changes each pass, so the lambda needs this per-row final copy to
            // keep its own index.
            final int themeNumber = i;
            TextView picture = new TextView(this);
            picture.setBackgroundResource(THEMES[i]);
            // Labels count from 1 while the saved value counts from 0: the third picture reads
            // "Theme 3" and saves 2.
            picture.setText("Theme " + (i + 1));
            // White with a dark shadow reads on all ten pictures, the light ones too.
            picture.setTextColor(Color.WHITE);
            picture.setShadowLayer(4, 0, 0, Color.BLACK);
            picture.setOnClickListener(v -> {
                // Mode 0 is a private preferences file; apply writes in the background, so finish
                // does not wait for the disk.
                getSharedPreferences("App_Controller_New", 0).edit().putInt("theme_number", themeNumber).apply();
                finish();
            });
            themeList.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }
}
