/*
 * Builds one Retrofit client on the given base URL, with Gson parsing the JSON, and exposes its
 * three GET calls. The wrappers return unstarted Calls, so each caller decides whether to execute
 * or enqueue them.
 */
package com.torverex.player.miracast.adservice.service.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The config server's calls. Callbacks run on the main thread, as the screens they reach expect.
 */
public class ListApiService {
    public final Api api;

    public interface Api {
        @GET("list")
        Call<ListModel> getList(@Query("package") String packageName);

        @GET("localAds")
        Call<List<LocalAdModel>> getLocalAds(@Query("package") String packageName);

        @GET("location")
        Call<LoResModel> getLocation();
    }

    public ListApiService(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit hands enqueued callbacks to this executor, so every one is posted to the main
        // looper. A blocking execute call does not use it.
        api = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    }

    public Call<ListModel> getList(String packageName) {
        return api.getList(packageName);
    }

    public Call<List<LocalAdModel>> getLocalAds(String packageName) {
        return api.getLocalAds(packageName);
    }

    public Call<LoResModel> getLocation() {
        return api.getLocation();
    }
}
