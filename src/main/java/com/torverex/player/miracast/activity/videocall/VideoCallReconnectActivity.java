/*
 * Offers reconnect and go-back buttons after a call ends. Reconnect shows an ad, then opens the
 * connecting screen and finishes. Go-back reuses onBackPressed, so it follows the same ad and
 * navigation rules as the system back key. A single listener serves both buttons and chooses the
 * action by view id.
 */
package com.torverex.player.miracast.activity.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.activity.MainActivity;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import clicks.DebouncedClickListener;

public class VideoCallReconnectActivity extends BaseActivity {


    public ImageView reconnectButton, goBackButton;


    @Override
    public void onBackPressed() {
        // With adOnBack set, back leads to MainActivity after the ad rather than to the previous
        // screen. Without it, the default back handling runs.
        if (AdsUtility.adConfig.adOnBack) {

            showAdThen(new SplashSingleInstance.AdCloseCallback() {

                @Override
                public void onAdClosed() {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();

                }
            });

        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_reconnect);
        setupAds();


        reconnectButton = findViewById(R.id.ivReconnect);
        goBackButton = findViewById(R.id.ivGoBack);


        // One listener is shared by both buttons, and the 1500 ms debounce guards against repeated
        // taps.
        final DebouncedClickListener clickListener = new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                switch (v.getId()) {

                    case R.id.ivReconnect:

                        showAdThen(new SplashSingleInstance.AdCloseCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(VideoCallReconnectActivity.this, VideoCallConnectingActivity.class));
                                finish();

                            }
                        });

                        // Without this break, a reconnect tap would fall through into the go-back
                        // case.
                        break;


                    case R.id.ivGoBack:
                        // Routing through onBackPressed keeps the button and the system back key
                        // in step, so a change there affects both.
                        onBackPressed();

                        break;
                }


            }
        };


        reconnectButton.setOnClickListener(clickListener);
        goBackButton.setOnClickListener(clickListener);

    }
}
