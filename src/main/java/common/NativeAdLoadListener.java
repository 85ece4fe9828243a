package common;

import androidx.lifecycle.Observer;

import java.util.List;

import com.torverex.player.miracast.adservice.service.api.LocalAdModel;

/**
 * Puts the local ads into the adapter and refreshes the list.
 */
public class NativeAdLoadListener implements Observer<List<LocalAdModel>> {
    public final NativeAdAdapter adapter;

    public NativeAdLoadListener(NativeAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<LocalAdModel> ads) {
        adapter.ads = ads;
        adapter.notifyDataSetChanged();
    }
}
