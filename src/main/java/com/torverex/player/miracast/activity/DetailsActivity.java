/*
 * Offers two image buttons that open the theme screen or the video list, each through
 * startActivityWithAd, and shows an ad before going back when adOnBack is set.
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

public class DetailsActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public ImageView ivImageGallery;
    public ImageView ivVideoTheme;

    @Override
    public void onBackPressed() {
        // With adOnBack set, the back step waits until the ad closes; otherwise it runs at once.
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
        setContentView(R.layout.activity_details);
        initViews();
        setupAds();
        ivVideoTheme = (ImageView) findViewById(R.id.ivVideoTheme);
        ivImageGallery = (ImageView) findViewById(R.id.ivImageGallery);
        // One debounced listener serves both buttons and picks the target by view id; any other id
        // does nothing.
        clicks.DebouncedClickListener listener = new clicks.DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View view) {
                int id = view.getId();
                Intent intent;
                if (id != R.id.ivImageGallery) {
                    if (id == R.id.ivVideoTheme) {
                        intent = new Intent(DetailsActivity.this, ThemeActivity.class);
                        DetailsActivity.this.startActivityWithAd(intent);
                        return;
                    }
                    return;
                }

                // Reached only for ivImageGallery, since every other id has already returned
                // above.
                intent = new Intent(DetailsActivity.this, StereopticonVideoListActivity.class);
                DetailsActivity.this.startActivityWithAd(intent);
            }
        };
        ivVideoTheme.setOnClickListener(listener);
        ivImageGallery.setOnClickListener(listener);
    }
}
