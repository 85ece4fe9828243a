/*
 * Binds the local ads into a RecyclerView whose native ad rows are placed by the app.ads base
 * class. This subclass supplies the content count, a single content view type, the holder and the
 * binding. The list starts empty and is later replaced wholesale from outside, which must be
 * followed by a refresh.
 */
package common;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.ads.BaseActivity;
import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.api.LocalAdModel;

/**
 * LocalAdsActivity's list: the local ads (picture and name; a tap opens the ad's link), with a
 * native ad row after every adInterval of them.
 */
public class NativeAdAdapter extends app.ads.NativeAdAdapter<LocalAdModel> {
    /**
     * Empty until it is replaced, so with zero ads getContentCount returns 0 and no content row is
     * bound.
     */
    public List<LocalAdModel> ads = new ArrayList<>();

    public NativeAdAdapter(BaseActivity host, int adInterval) {
        super(host, adInterval);
    }

    public static class LocalAdHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public LocalAdHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivLocalAd);
            name = itemView.findViewById(R.id.tvLocalAd);
        }
    }

    @Override
    public int getContentCount() {
        return ads.size();
    }

    @Override
    public int getContentType(int position) {
        // Every local ad shares content type 0, so createHolder always builds a LocalAdHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, but passing the
        // parent still gives the row its layout params.
        return new LocalAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item_local_ad, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final LocalAdModel ad = ads.get(position);
        LocalAdHolder localAdHolder = (LocalAdHolder) holder;
        localAdHolder.name.setText(ad.name);
        // Glide loads the image URL off the main thread, and the load is tied to the host
        // activity's lifecycle.
        Glide.with(host).load(ad.image).into(localAdHolder.image);
        // A new listener is set on every bind, so a recycled row opens the link of the ad it now
        // shows and not an earlier one.
        localAdHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.link)));
            }
        });
    }
}
