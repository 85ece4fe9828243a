/*
 * Lets the user tap the male and female images, then start a call, which opens
 * VideoCallConnectingActivity after an ad and closes this screen.
 */
package com.torverex.player.miracast.activity.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import clicks.DebouncedClickListener;

import videochat.FemaleClickListener;
import videochat.MaleClickListener;

public class VideoCallGenderActivity  extends BaseActivity {

    @Override
    public void onBackPressed() {
        // With adOnBack set, back waits for the ad to close before continuing through the
        // dispatcher; otherwise it continues at once.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_call_gender);
        setupScreen();
        initViews();

        ImageView Male = findViewById(R.id.ivMale);
        ImageView FeMale = findViewById(R.id.ivFeMale);

        ((ImageView) findViewById(R.id.ivFeMale)).setOnClickListener(new FemaleClickListener(FeMale, Male));
        ((ImageView) findViewById(R.id.ivMale)).setOnClickListener(new MaleClickListener(FeMale, Male));
        ((ImageView) findViewById(R.id.ivStartVideoCall)).setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                showAdThen(new SplashSingleInstance.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(VideoCallGenderActivity.this, VideoCallConnectingActivity.class));
                        finish();
                    }
                });
            }
        });

    }

    public static final int DEFAULT_CODE = 0;

}
