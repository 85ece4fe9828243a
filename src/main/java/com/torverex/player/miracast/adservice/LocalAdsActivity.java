/*
 * Shows native ads in a three-column RecyclerView grid. The adapter is sized from the config's
 * listNativeCount and filled when loadLocalAds reports back through a NativeAdLoadListener that
 * wraps it.
 */
package com.torverex.player.miracast.adservice;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import com.torverex.player.miracast.R;

import common.NativeAdAdapter;
import common.NativeAdLoadListener;

public class LocalAdsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_activity_local_ads);
        RecyclerView recyclerView = findViewById(R.id.rvLocalAds);

        NativeAdAdapter adapter = new NativeAdAdapter(this, AdsUtility.adConfig.listNativeCount);
        recyclerView.setAdapter(adapter);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of type 1 take the full row of three columns
                if (adapter.getItemViewType(position)==1){
                    // This must equal the grid's span count of 3, or type-1 items would no longer
                    // fill exactly one row.
                    return 3;
                } else return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Loading starts only after the adapter and layout manager are attached, so results
        // delivered to the listener land in a ready grid.
        AdsUtility.localAds.loadLocalAds(this, new NativeAdLoadListener(adapter));
    }

}
