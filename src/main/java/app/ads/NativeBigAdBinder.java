/*
 * Places a received ba.b_2 native ad into a container owned by a BaseActivity, using the big
 * layout. a() first checks whether the activity is finishing and, if so, calls a() on the ad and
 * stops. Otherwise it may fix the container height and inflates the custom or original layout per
 * adConfig.customNative. It then registers the asset views, fills headline, body, call-to-action,
 * icon, rating and advertiser, and swaps the container's children for the new view.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torverex.player.miracast.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ib.s80;

public final class NativeBigAdBinder implements ba.b_2.c_2 {

    public final ViewGroup container;
    /**
     * Pixel height applied only when flashingNative is set; the int cast drops the fraction, so
     * 240.7 becomes 240.
     */
    public final double height;
    public final BaseActivity activity;

    public NativeBigAdBinder(ViewGroup container, double height, BaseActivity activity) {
        this.container = container;
        this.height = height;
        this.activity = activity;
    }

    public final void a(ba.b_2 nativeAd) {
        // As in NativeSmallAdBinder: an ad that arrives after the screen is closing is destroyed.
        if (activity.isFinishing()) {
            nativeAd.a();
            return;
        }
        if (AdsUtility.adConfig.flashingNative) {
            // Changes the existing LayoutParams in place, so the container must already have
            // params; addView at the end triggers the layout that applies it.
            container.getLayoutParams().height = (int) height;
        }

        // Inflated with attachToRoot false so the container's params shape the root without adding
        // it yet.
        NativeAdView adView = (NativeAdView) (AdsUtility.adConfig.customNative ?
                activity.getLayoutInflater().inflate(R.layout.ad_native_big_custom, container, false)
                : activity.getLayoutInflater().inflate(R.layout.ad_native_big_original, container, false));

        // Each asset view is registered with the NativeAdView first; the getters used below return
        // these same views.
        MediaView mediaSelectComponent = (MediaView) adView.findViewById(R.id.media_view);
        adView.setMediaView(mediaSelectComponent);

        View headlineSelectComponent = (View) adView.findViewById(R.id.primary);
        adView.setHeadlineView(headlineSelectComponent);

        View bodySelectComponent = (View) adView.findViewById(R.id.body);
        adView.setBodyView(bodySelectComponent);

        View callToActionSelectComponent = (View) adView.findViewById(R.id.cta);
        adView.setCallToActionView(callToActionSelectComponent);

        // The icon id comes from androidx.palette's R, not the app's R, so the layout's icon view
        // must carry that id.
        View iconSelectComponent = (View) adView.findViewById(androidx.palette.R.id.icon);
        adView.setIconView(iconSelectComponent);

        View ratingBarSelectComponent = (View) adView.findViewById(R.id.rating_bar);
        adView.setStarRatingView(ratingBarSelectComponent);

        View advertiserSelectComponent = (View) adView.findViewById(R.id.secondary);
        adView.setAdvertiserView(advertiserSelectComponent);

        TextView headlineView = (TextView) adView.getHeadlineView();
        headlineView.setText(nativeAd.e());

        TextView bodyView = (TextView) adView.getBodyView();
        bodyView.setText(nativeAd.c());

        ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.d());

        // The cast exposes field c directly; a null c hides the icon, otherwise c.b supplies the
        // drawable.
        s80 nativeAdImpl = (s80) nativeAd;

        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // A null i() hides the rating bar; otherwise its float value, for example 4.5, sets the
        // stars.
        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // A null b() hides the advertiser view instead of showing empty text.
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bound only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        // Clearing first leaves exactly one ad view in the container, replacing any earlier child.
        container.removeAllViews();
        container.addView(adView);
    }
}
