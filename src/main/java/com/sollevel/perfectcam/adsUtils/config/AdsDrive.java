/*
 * Builds a Retrofit client that downloads the configuration JSON and parses it with Gson into
 * AdsConfig. createAPI wires a base URL, the Gson converter, an OkHttpClient with no response
 * cache and a main-thread callback executor, then returns an ApiInterface proxy whose two calls
 * fetch either by file id on the base host or from any full URL.
 */
package com.sollevel.perfectcam.adsUtils.config;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class AdsDrive {

    public static ApiInterface createAPI() {
        // Retrofit builder with a Gson converter and a custom HTTP client
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://drive.google.com/");
        Gson gson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(factory);
        OkHttpClient okHttpClient = okHttpClient();
        Objects.requireNonNull(okHttpClient, "client == null");
        builder.client(okHttpClient);
        // Callbacks run on the main thread on every platform, as Retrofit's Android platform does.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        // Each createAPI call builds a fresh Retrofit and OkHttpClient; nothing is kept in static
        // fields.
        return builder.build().create(ApiInterface.class);
    }

    private static OkHttpClient okHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long timeout = 5;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // connect, write and read timeouts of 5, 10 and 30 seconds
        builder.connectTimeout(timeout, timeUnit);
        // timeout is reassigned between builder calls, and each call takes the value current when
        // it runs, so moving a reassignment changes which timeout gets which value.
        timeout = 10;
        builder.writeTimeout(timeout, timeUnit);
        timeout = 30;
        builder.readTimeout(timeout, timeUnit);
        // With no disk cache every request goes to the network, which together with the max-age=0
        // header keeps stale configuration from being served.
        builder.cache(null);
        return new OkHttpClient(builder);
    }

    public interface ApiInterface {
        String CACHE = "Cache-Control: max-age=0";
        String AGENT = "Data-Agent: LensAi App";

        /**
         * fileId fills the id query parameter, which is appended to the export=download query on
         * the base URL.
         */
        @GET("uc?export=download")
        @Headers({CACHE, AGENT})
        Call<AdsConfig> getDriveJsonFileId(@Query("id") String fileId);

        @GET
        @Headers({CACHE, AGENT})
        Call<AdsConfig> getJsonUrl(@Url String url);
    }
}
