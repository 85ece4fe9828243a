/*
 * Passes a successful, non-null list of local ads to the LocalAdsPresenter held in
 * AdsUtility.localAds. Any other response, or a network failure, leaves the presenter's ads
 * unchanged.
 */
package app.ads;

import app.presenters.LocalAdsPresenter;
import com.torverex.player.miracast.adservice.service.api.LocalAdModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalAdsCallback implements Callback<List<LocalAdModel>> {

    /**
     * The argument is accepted but not stored.
     */
    public LocalAdsCallback(NetworkChangeReceiver configLoader) {
    }

    @Override
    public void onResponse(Call<List<LocalAdModel>> call, Response<List<LocalAdModel>> response) {
        if (response.isSuccessful() && response.body() != null) {
            ((LocalAdsPresenter) AdsUtility.localAds).setAds(response.body());
        }
    }

    @Override
    public void onFailure(Call<List<LocalAdModel>> call, Throwable th) {
        th.printStackTrace();
    }
}
