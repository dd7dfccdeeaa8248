package com.sollevel.perfectcam.adsUtils.config;

import com.google.android.gms.internal.ads.gw1;
import com.google.android.gms.internal.ads.yv1;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mb.a_2;

import ob.f_2;
import ob.k_2;
import ob.t_2;
import ob.y_2;

import okhttp3.OkHttpClient;

import retrofit2.Call;

import ya.b_2;

public class AdsDrive {

    /**
     * Builds a new client and service on every call. The base address ends in '/', which relative
     * paths such as "uc?export=download" need to resolve under it.
     */
    public static ApiInterface createAPI() {
        // Retrofit-style builder with a Gson converter and a custom HTTP client
        yv1 builder = new yv1();
        builder.a("https://drive.google.com/");
        Gson gson = new Gson();
        a_2 factory = new a_2(gson);
        List list = (List) builder.f;
        list.add(factory);
        OkHttpClient okHttpClient = okHttpClient();
        // Fails fast with a clear message rather than later inside the builder.
        Objects.requireNonNull(okHttpClient, "client == null");
        builder.c = okHttpClient;
        return (ApiInterface) builder.b().b(ApiInterface.class);
    }

    /**
     * The three timeouts are set separately, so one slow phase of a request cannot use up the
     * budget of another.
     */
    private static OkHttpClient okHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long timeout = 5;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        gw1.m(timeUnit, "unit");
        // timeouts of 5, 10 and 30 seconds
        builder.w = b_2.b(timeout, timeUnit);
        timeout = 10;
        builder.y = b_2.b(timeout, timeUnit);
        timeout = 30;
        builder.x = b_2.b(timeout, timeUnit);
        builder.k = null;
        return new OkHttpClient(builder);
    }

    public interface ApiInterface {
        /**
         * max-age=0 makes every fetch go back to the server instead of reusing a cached config, so
         * remote changes take effect on the next launch.
         */
        String CACHE = "Cache-Control: max-age=0";
        String AGENT = "Data-Agent: LensAi App";

        /**
         * Fetches the config by file id through the download endpoint, using the fixed base
         * address.
         */
        @f_2("uc?export=download")
        @k_2({CACHE, AGENT})
        Call<AdsConfig> getDriveJsonFileId(@t_2("id") String fileId);

        /**
         * Takes a complete address instead of a path, so the config can be hosted outside the base
         * address.
         */
        @f_2
        @k_2({CACHE, AGENT})
        Call<AdsConfig> getJsonUrl(@y_2 String url);
    }
}
