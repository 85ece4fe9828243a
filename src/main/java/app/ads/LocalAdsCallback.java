package app.ads;

import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;
import app.presenters.LocalAdsPresenter;
import com.torverex.player.miracast.adservice.service.api.LocalAdModel;

import java.util.List;

public class LocalAdsCallback implements ApiCallback<List<LocalAdModel>> {

    public LocalAdsCallback(NetworkChangeReceiver configLoader) {
    }

    @Override
    public void onResponse(ApiCall<List<LocalAdModel>> call, ApiResponse<List<LocalAdModel>> response) {
        // AdsUtility.localAds must be a LocalAdsPresenter. A failed call or null body leaves the
        // current ads as they are.
        if (response.isSuccessful() && response.body != null) {
            ((LocalAdsPresenter) AdsUtility.localAds).setAds(response.body);
        }
    }

    @Override
    public void onFailure(ApiCall<List<LocalAdModel>> call, Throwable th) {
        th.printStackTrace();
    }
}
