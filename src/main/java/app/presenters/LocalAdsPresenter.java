package app.presenters;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.ads.BaseActivity;
import com.torverex.player.miracast.adservice.service.api.LocalAdModel;

import common.NativeAdLoadListener;

/**
 * The local ads fetched from the config server (LocalAdsCallback sets them on the main thread).
 */
public class LocalAdsPresenter extends MutableLiveData<List<LocalAdModel>> {

    public void setAds(List<LocalAdModel> ads) {
        setValue(ads);
    }

    /**
     * Hands the ads to listener now if they are here, and again whenever they change, while
     * activity is started.
     */
    public void loadLocalAds(BaseActivity activity, NativeAdLoadListener listener) {
        observe(activity, listener);
    }
}
