/*
 * Loads and shows Meta Audience Network ads: plain and video interstitials whose unit IDs rotate
 * over lists read from AdsCache, a banner placed in a given container, and a native ad bound to
 * views of the activity. All working state is static and shared across calls. Each load method
 * stores its ad in a static field that the matching show method later checks, so a load must come
 * before its show; otherwise the show falls straight through to the callback.
 */
package com.sollevel.perfectcam.adsUtils.networks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Constants;

import app.touch.ActionCallback;
import app.touch.AdDismissListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.MetaBannerListener;
import app.ads.MetaInterstitialListener;
import app.ads.MetaNativeListener;

public class Meta {
    public static final String META = "meta";
    @SuppressLint("StaticFieldLeak")
    private static AdsCache adsCache;
    /**
     * Plain interstitial IDs in cache slot order 1 to 4, and video IDs in slots 1 to 2. Both lists
     * are rebuilt on every MetaInitialize.
     */
    private static final List<String> metaIds = new ArrayList<>();
    private static final List<String> metaVideoIds = new ArrayList<>();

    /**
     * Advanced after each load and wrapped by the list size. With four plain IDs, 3 becomes (3 +
     * 1) % 4 = 0; with two video IDs, 1 becomes 0.
     */
    private static int metaIndex = 0;
    private static int metaVideoIndex = 0;
    private static final String TAG = "Meta";
    public String meta_banner_id = "";
    public String meta_interstitial_id_1 = "";
    public String meta_interstitial_id_2 = "";
    public String meta_interstitial_id_3 = "";
    public String meta_interstitial_id_4 = "";

    public String meta_interstitial_video_id_1 = "";
    public String meta_interstitial_video_id_2 = "";
    public String meta_rewarded_id_1 = "";
    public String meta_rewarded_id_2 = "";
    public String meta_rewarded_id_3 = "";
    public String meta_rewarded_id_4 = "";
    public String meta_rewarded_id_5 = "";
    public String meta_native_id = "";
    /**
     * Each holds the last requested ad of its kind. A new load replaces the previous instance, and
     * the show methods read only these.
     */
    private static InterstitialAd metaInter;
    private static InterstitialAd metaInterVideo;
    public static NativeAd metaNative;


    public Meta() {
    }


    /**
     * Clearing first keeps the lists at exactly four and two entries however often this runs.
     * Re-reading the cache each time picks up IDs that changed since the last call.
     */
    public static void MetaInitialize(Context context) {
        adsCache = new AdsCache(context);
        metaIds.clear();
        metaVideoIds.clear();
        metaIds.add(adsCache.getMetaInter_1());
        metaIds.add(adsCache.getMetaInter_2());
        metaIds.add(adsCache.getMetaInter_3());
        metaIds.add(adsCache.getMetaInter_4());


        metaVideoIds.add(adsCache.getMetaInterVideo_1());
        metaVideoIds.add(adsCache.getMetaInterVideo_2());
    }


    public static void loadMetaInter(Activity context, AdDismissListener listener) {
        MetaInitialize(context);
        // The key META selects the rotation state for plain interstitials, kept apart from the
        // META + "Video" key used for video loads.
        String meta_interstitial_id = Constants.getNextID(metaIds, META, context);
        metaInter = new InterstitialAd(context, meta_interstitial_id);
        // The second argument is 0 here and 1 in loadMetaInterVideo, which is the only difference
        // between the two listeners.
        MetaInterstitialListener interstitialListener = new MetaInterstitialListener(listener, 0);
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = metaInter.buildLoadAdConfig().withAdListener(interstitialListener).build();
        metaInter.loadAd(interstitialLoadAdConfig);
        metaIndex = (metaIndex + 1) % metaIds.size();
    }

    public static void loadMetaInterVideo(Activity context, AdDismissListener listener) {

        MetaInitialize(context);
        String meta_interstitial_id = Constants.getNextID(metaVideoIds, META + "Video", context);
        metaInterVideo = new InterstitialAd(context, meta_interstitial_id);
        MetaInterstitialListener interstitialListener = new MetaInterstitialListener(listener, 1);
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = metaInterVideo.buildLoadAdConfig().withAdListener(interstitialListener).build();
        metaInterVideo.loadAd(interstitialLoadAdConfig);
        metaVideoIndex = (metaVideoIndex + 1) % metaVideoIds.size();
    }


    public static void metaBanner(Activity context, FrameLayout adContainerView) {
        adsCache = new AdsCache(context);
        // The unit ID comes from the cache built on the line above. The view is added to the
        // container before loading, and load results go to the banner listener.
        AdView adView = new AdView(context, adsCache.getMetaBanner(), AdSize.BANNER_HEIGHT_50);
        adContainerView.addView(adView);
        MetaBannerListener bannerListener = new MetaBannerListener();
        AdView.AdViewLoadConfig loadConfig = adView.buildLoadAdConfig().withAdListener(bannerListener).build();
        adView.loadAd(loadConfig);
    }

    public static void metaNative(Activity context) {

        LinearLayout nativeAdLayout = context.findViewById(R.id.native_ad);
        NativeAdLayout view = context.findViewById(R.id.viewMeta);

        // adsCache is not refreshed here, so this depends on an earlier MetaInitialize,
        // interstitial load or metaBanner call.
        metaNative = new NativeAd(context, adsCache.getMetaNative());
        MetaNativeListener listener = new MetaNativeListener(view, nativeAdLayout, context);


        NativeAdBase.NativeLoadAdConfig loadAdConfig = metaNative.buildLoadAdConfig().withAdListener(listener).build();

        metaNative.loadAd(loadAdConfig);
    }

    public static void showMetaInter(Activity activity, ActionCallback callback) {
        // The ad is shown only when an instance exists, the SDK reports it loaded and an activity
        // was passed. Otherwise onDone runs at once, so the caller's next step still happens.
        if (metaInter != null && metaInter.isAdLoaded() && activity != null) {
            metaInter.show();
            Log.d(TAG, "fan interstitial not null");
        } else {
            Log.d(TAG, "fan interstitial null");
            callback.onDone();
        }
    }


    public static void showMetaInterVideo(Activity activity, ActionCallback callback) {

        // Same rule as showMetaInter, applied to the video instance filled by loadMetaInterVideo.
        if (metaInterVideo != null && metaInterVideo.isAdLoaded() && activity != null) {
            metaInterVideo.show();
            Log.d(TAG, "fan interstitial not null");
        } else {
            Log.d(TAG, "fan interstitial null");
            callback.onDone();
        }

    }


}
