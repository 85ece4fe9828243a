package com.torverex.player.miracast.adservice.extras;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import com.torverex.player.miracast.R;
import com.torverex.player.miracast.activity.ThankYouActivity;

import clicks.DebouncedClickListener;

/**
 * Chain of exit screens. Each instance raises exitScreensShown, and that count serves as this
 * screen's position in the chain.
 */
public class ExitActivity extends BaseActivity {
    public AppCompatTextView quitText;
    public AppCompatImageView qurekaImage1;
    public LinearLayout qurekaLayout2;
    public LinearLayout qurekaLayout3;

    @Override
    public void onBackPressed() {
        // Another exit screen is pushed while repeatCount > exitScreensShown. For example, with a
        // count of 3, screens 1 and 2 push a new one and screen 3 moves on.
        if (AdsUtility.adConfig.exitScreenRepeatCount > AdsUtility.exitScreensShown) {
            Intent intent = new Intent(ExitActivity.this, ExitActivity.class);

            if (AdsUtility.adConfig.adOnBack) {
                startActivityWithAd(intent);
            } else {
                startActivity(intent);
            }

        } else if (AdsUtility.adConfig.screenCount.contains("thankyou")) {
            Intent intent;
            AdsUtility.activityIndex = 0;
            intent = new Intent(ExitActivity.this, ThankYouActivity.class);

            if (AdsUtility.adConfig.adOnBack) {
                startActivityWithAd(intent);
            } else {
                startActivity(intent);
            }

        } else {
            // Clearing both counters lets a later exit flow start again at its first screen.
            AdsUtility.startScreensShown = 0;
            AdsUtility.exitScreensShown = 0;
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen (after a rotation, say) takes back its own count, so it keeps its place.
        if (savedInstanceState != null) {
            AdsUtility.exitScreensShown--;
        }
        // Parity is read before the increment. The first, third, and so on get the even layout
        // with initViews, the others the odd layout.
        if ((AdsUtility.exitScreensShown % 2) == 0) {
            setContentView(R.layout.ad_activity_extra_exit_even);
            initViews();
        } else {
            setContentView(R.layout.ad_activity_extra_exit_odd);
        }
        // After this increment, exitScreensShown - 1 is this screen's zero-based index, so
        // exitScreens needs an entry for every screen reached.
        AdsUtility.exitScreensShown++;
        setupAds();

        qurekaImage1 = findViewById(R.id.aivQureka1);
        qurekaLayout2 = findViewById(R.id.llQureka2);
        qurekaLayout3 = findViewById(R.id.llQureka3);

        // Each of "1", "2" and "3" in qurekaButtons shows its matching button. With none set, all
        // three stay hidden.
        if (!AdsUtility.adConfig.qurekaButtons.isEmpty()) {
            qurekaImage1.setVisibility(View.GONE);
            qurekaLayout2.setVisibility(View.GONE);
            qurekaLayout3.setVisibility(View.GONE);
            if (AdsUtility.adConfig.qurekaButtons.contains("3")) {
                qurekaLayout3.setVisibility(View.VISIBLE);
            }
            if (AdsUtility.adConfig.qurekaButtons.contains("2")) {
                qurekaLayout2.setVisibility(View.VISIBLE);
            }
            if (AdsUtility.adConfig.qurekaButtons.contains("1")) {
                qurekaImage1.setVisibility(View.VISIBLE);
            }

        } else {
            qurekaImage1.setVisibility(View.GONE);
            qurekaLayout2.setVisibility(View.GONE);
            qurekaLayout3.setVisibility(View.GONE);
        }

        quitText = findViewById(R.id.tvQuit);
        quitText.setText(AdsUtility.adConfig.exitScreens.get(AdsUtility.exitScreensShown-1));
        final DebouncedClickListener clickListener = new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(View v) {
                switch (v.getId()) {
                    case R.id.aivQureka1:
                    case R.id.llQureka2:
                    case R.id.llQureka3:
                        openQureka();
                        break;
                    case R.id.tvQuit:

                        // This mirrors onBackPressed, so change both together. Only this path also
                        // clears startScreensShown before the next screen.
                        if (AdsUtility.adConfig.exitScreenRepeatCount > AdsUtility.exitScreensShown) {
                            AdsUtility.startScreensShown = 0;
                            Intent intent = new Intent(ExitActivity.this, ExitActivity.class);

                            if (AdsUtility.adConfig.adOnBack) {
                                startActivityWithAd(intent);
                            } else {
                                startActivity(intent);
                            }

                        } else if (AdsUtility.adConfig.screenCount.contains("thankyou")) {
                            Intent intent;
                            AdsUtility.activityIndex = 0;
                            intent = new Intent(ExitActivity.this, ThankYouActivity.class);

                            if (AdsUtility.adConfig.adOnBack) {
                                startActivityWithAd(intent);
                            } else {
                                startActivity(intent);
                            }
                        } else {
                            AdsUtility.startScreensShown = 0;
                            AdsUtility.exitScreensShown = 0;
                            finishAffinity();
                        }
                        break;

                }

            }
        };
        quitText.setOnClickListener(clickListener);
        qurekaImage1.setOnClickListener(clickListener);
        qurekaLayout2.setOnClickListener(clickListener);
        qurekaLayout3.setOnClickListener(clickListener);
    }


}
