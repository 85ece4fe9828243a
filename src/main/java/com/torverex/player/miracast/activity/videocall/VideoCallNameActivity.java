/*
 * Collects a name and shows an ad before opening the gender screen, but only once the name field
 * is non-empty. Back navigation also passes through an ad when the shared config's adOnBack flag
 * is set.
 */
package com.torverex.player.miracast.activity.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import clicks.DebouncedClickListener;

public class VideoCallNameActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;

    @Override
    public void onBackPressed() {

        // The flag is read from the shared AdsUtility config on every press, so a config change
        // takes effect on the next back press.
        if (AdsUtility.adConfig.adOnBack) {

            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    // The default back handling runs only after the ad is closed, not while it is
                    // showing.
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
        setContentView(R.layout.activity_video_call_name);
        setupAds();
        initViews();

        final EditText edtName = findViewById(R.id.edt_name);
        ImageView ivNext = findViewById(R.id.iv_next);


        // Taps on the next arrow are debounced with a 1500 ms window.
        ivNext.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {


                // Only an empty string is rejected, so a name of a single space passes and moves
                // on.
                if (edtName.getText().toString().isEmpty()) {
                    Toast.makeText(VideoCallNameActivity.this, "Enter Your Name", Toast.LENGTH_SHORT).show();
                } else {


                    showAdThen(new SplashSingleInstance.AdCloseCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(VideoCallNameActivity.this, VideoCallGenderActivity.class));
                            // Finishing removes this screen from the back stack, so going back
                            // from the gender screen does not return here.
                            finish();

                        }
                    });


                }
            }
        });
    }


}
