/*
 * Wraps a subclass's content in a RecyclerView adapter that inserts a native ad slot after every
 * adInterval content items. Subclasses supply the count, view types, holders and binding, indexed
 * by content position. getItemCount, getItemViewType and toContentPosition each recompute the ad
 * layout by walking the list, so they agree without any stored state.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torverex.player.miracast.R;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final BaseActivity host;
    /**
     * Number of content items between ad slots; 0 turns ads off. With 3, the rows run items 0-2,
     * ad, items 3-5, ad, and so on.
     */
    public final int adInterval;

    public abstract int getContentCount();

    public abstract int getContentType(int position);

    public abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.native_ad_container);
        }
    }

    public NativeAdAdapter(BaseActivity host, int adInterval) {
        this.host = host;
        this.adInterval = adInterval;
    }

    @Override
    public int getItemCount() {
        int contentCount = getContentCount();
        if (adInterval == 0) {
            return contentCount;
        }
        // Counts an ad before each item that follows a full group, plus one at the end if the last
        // group is full. With interval 3, 7 items give 2 ads and 9 rows, and 6 items also give 2
        // ads and 8 rows.
        int numAdsInserted = 0;
        int adCount = 0;
        for (int i = 0; i < contentCount; i++) {
            if (numAdsInserted == adInterval) {
                adCount++;
                numAdsInserted = 0;
            }
            numAdsInserted++;
        }
        return contentCount + (numAdsInserted == adInterval ? adCount + 1 : adCount);
    }

    // View type 1 marks a native ad slot.
    @Override
    public int getItemViewType(int position) {
        if (adInterval == 0) {
            return getContentType(position);
        }
        List<Integer> adPositions = new ArrayList<>();
        int numAdsInserted = 0;
        for (int i = 0; i < getContentCount(); i++) {
            if (numAdsInserted == adInterval) {
                // Each ad shifts later positions by the number of ads already placed, so interval
                // 3 with 7 items yields ad positions 3 and 7.
                adPositions.add(i + adPositions.size());
                numAdsInserted = 0;
            }
            numAdsInserted++;
        }
        if (numAdsInserted == adInterval) {
            adPositions.add(getContentCount() + adPositions.size());
        }

        // Content view types must differ from 1, since onCreateViewHolder treats 1 as an ad slot.
        return adPositions.contains(position) ? 1 : getContentType(toContentPosition(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item_native_container, parent, false));
            // The ad is requested when the holder is created, not on bind, because
            // onBindViewHolder skips ad slots. A forcedNative value of 1 selects the fixed loader.
            if (AdsUtility.adConfig.forcedNative == 1) {
                AdsUtility.loadFixedNativeAd(host, nativeAdViewHolder.cardView);
            } else {
                AdsUtility.loadNativeAd(host, nativeAdViewHolder.cardView);
            }
            return nativeAdViewHolder;
        }
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 1) {
            bindItem(holder, toContentPosition(position));
        }
    }

    // Maps an adapter position to the position in the content list, skipping ad slots.
    public final int toContentPosition(int i) {
        if (adInterval == 0) {
            return i;
        }
        int numSubtracted = 0;
        int numAdsInserted = 0;
        // The counter resets on the ad slot itself without counting it, so with interval 3,
        // position 4 maps to 3 and position 8 maps to 6.
        for (int index = 0; index < i; index++) {
            if (numAdsInserted == adInterval) {
                numSubtracted++;
                numAdsInserted = 0;
            } else {
                numAdsInserted++;
            }
        }
        return i - numSubtracted;
    }
}
