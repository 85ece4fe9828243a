/*
 * Small-layout counterpart of NativeBigAdBinder: it binds a ba.b_2 native ad with headline,
 * call-to-action, icon and rating only, with no body or advertiser. The flashing height comes from
 * the _80sdp dimension resource instead of a constructor value.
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

public final class NativeSmallAdBinder implements ba.b_2.c_2 {

    public final BaseActivity activity;
    public final ViewGroup container;

    public NativeSmallAdBinder(BaseActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public final void a(ba.b_2 nativeAd) {

        // Nếu activity bị đóng thì tránh thao tác UI
        if (activity.isFinishing()) {
            nativeAd.a();
            return;
        }

        // Chỉnh chiều cao container nếu cần hiệu ứng flashing
        if (AdsUtility.adConfig.flashingNative) {
            // getDimensionPixelSize converts the dimension to whole pixels for the current
            // density, so the height varies between screens.
            container.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._80sdp);
        }

        // Inflate layout native
        boolean isCustom = AdsUtility.adConfig.customNative;
        // Inflated without attaching, so the container's params apply, and added only after every
        // view is filled.
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
                .inflate(isCustom ? R.layout.ad_native_small_custom : R.layout.ad_native_small_original, container, false);

        // Gán các thành phần
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.media_view));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
        // Uses androidx.palette's R for the icon id, as the big binder does.
        nativeAdView.setIconView(nativeAdView.findViewById(androidx.palette.R.id.icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));

        // Set nội dung
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.e());

        ((AppCompatButton) nativeAdView.getCallToActionView()).setText(nativeAd.d());

        // Field c of the cast object decides the icon: null hides it, otherwise c.b is the
        // drawable.
        s80 nativeAdImpl = (s80) nativeAd;

        if (nativeAdImpl.c == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // A null i() hides the rating bar; otherwise a value such as 3.5 sets 3.5 stars.
        if (nativeAd.i() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.i().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Gắn ad và hiển thị
        nativeAdView.setNativeAd(nativeAd);
        // Removing old children first keeps a single ad view in the container.
        container.removeAllViews();
        container.addView(nativeAdView);
    }
}
