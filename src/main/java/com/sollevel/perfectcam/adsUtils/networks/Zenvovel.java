/*
 * Loads and shows Zenvovel ads, and each load happens only while Config reports a connection:
 * plain and video interstitials with unit IDs rotating over lists from AdsCache, a banner in a
 * given container, and a native ad placed into views of the activity. Static fields carry the ID
 * lists, the cache and the last interstitial of each kind between calls. A load must run before
 * its show for anything to appear, and when no ad is available, the show methods call onDismiss
 * directly. Here load methods take an ActionCallback and show methods an AdDismissListener, the
 * reverse of the Meta class.
 */
package com.sollevel.perfectcam.adsUtils.networks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.zenvovel.ads.banner.BannerAd;
import com.zenvovel.ads.interstitial.InterstitialAd;
import com.zenvovel.ads.natives.GoogleNativeAd;

import app.touch.ActionCallback;
import app.touch.AdDismissListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.ZenvovelBannerListener;
import app.ads.ZenvovelInterstitialListener;
import app.ads.ZenvovelInterstitialVideoListener;
import app.ads.ZenvovelNativeListener;

public class Zenvovel {
    @SuppressLint("StaticFieldLeak")
    private static AdsCache adsCache;
    /**
     * Four plain and two video interstitial IDs in cache slot order, rebuilt by each
     * ZenvovelInitialize.
     */
    private static final List<String> ZenvovelIds = new ArrayList<>();
    private static final List<String> ZenvovelVideoIds = new ArrayList<>();
    public static final String ZENVOVEL = "zenvovel";

    /**
     * Cycles through the list size. With two video IDs it goes 0, 1, 0, and with four plain IDs 3
     * wraps to 0.
     */
    private static int ZenvovelIndex = 0;
    private static int ZenvovelVideoIndex = 0;
    private static final String TAG = "Zenvovel";
    public String zenvovel_banner_id = "";
    public String zenvovel_interstitial_id_1 = "";
    public String zenvovel_interstitial_id_2 = "";
    public String zenvovel_interstitial_id_3 = "";
    public String zenvovel_interstitial_id_4 = "";

    public String zenvovel_interstitial_video_id_1 = "";
    public String zenvovel_interstitial_video_id_2 = "";
    public String zenvovel_rewarded_id_1 = "";
    public String zenvovel_rewarded_id_2 = "";
    public String zenvovel_rewarded_id_3 = "";
    public String zenvovel_rewarded_id_4 = "";
    public String zenvovel_rewarded_id_5 = "";
    public String zenvovel_native_id = "";
    @SuppressLint("StaticFieldLeak")
    public static InterstitialAd zenvovelInter;
    @SuppressLint("StaticFieldLeak")
    public static InterstitialAd zenvovelInterVideo;

    public Zenvovel() {
    }

    /**
     * Clearing before adding keeps the sizes fixed at four and two, so the modulo steps in the
     * load methods never divide by zero.
     */
    public static void ZenvovelInitialize(Context context) {
        adsCache = new AdsCache(context);
        ZenvovelIds.clear();
        ZenvovelVideoIds.clear();
        ZenvovelIds.add(adsCache.getZenvovelInter_1());
        ZenvovelIds.add(adsCache.getZenvovelInter_2());
        ZenvovelIds.add(adsCache.getZenvovelInter_3());
        ZenvovelIds.add(adsCache.getZenvovelInter_4());

        ZenvovelVideoIds.add(adsCache.getZenvovelInterVideo_1());
        ZenvovelVideoIds.add(adsCache.getZenvovelInterVideo_2());
    }

    public static void loadZenvovelInter(Activity context, ActionCallback listener) {
        // The ID lists are refreshed even when offline, but nothing else changes in that case.
        ZenvovelInitialize(context);
        // When there is no connection, no ad is created and the previous zenvovelInter instance
        // stays in place.
        if (Config.iConnected(context)) {
            // The key "Zenvovel" gives the plain rotation its own state, apart from "ZenvovelVideo"
            // used for video.
            String Zenvovel_interstitial_id = Constants.getNextID(ZenvovelIds, "Zenvovel", context);

            zenvovelInter = new InterstitialAd(context, Zenvovel_interstitial_id);
            // The caller's ActionCallback is handed to the listener, which receives the ad's load
            // and show events.
            zenvovelInter.setListener(new ZenvovelInterstitialListener(listener));
            zenvovelInter.loadAd();
            ZenvovelIndex = (ZenvovelIndex + 1) % ZenvovelIds.size();
        }
    }


    public static void loadZenvovelInterVideo(Activity context, ActionCallback listener) {
        ZenvovelInitialize(context);
        if (Config.iConnected(context)) {
            // The key "ZenvovelVideo" keeps the video rotation apart from the plain one.
            String Zenvovel_interstitial_id = Constants.getNextID(ZenvovelVideoIds, "ZenvovelVideo", context);

            zenvovelInterVideo = new InterstitialAd(context, Zenvovel_interstitial_id);
            zenvovelInterVideo.setListener(new ZenvovelInterstitialVideoListener(listener));
            zenvovelInterVideo.loadAd();
            ZenvovelVideoIndex = (ZenvovelVideoIndex + 1) % ZenvovelVideoIds.size();
        }
    }


    /**
     * The ad is shown only if a video instance exists, the SDK reports it available and an
     * activity was given. Otherwise onDismiss is called at once, so the caller's flow resumes.
     */
    public static void showAdZenvovelInterVideo(Activity context, AdDismissListener listener) {

        if (zenvovelInterVideo != null && zenvovelInterVideo.isAvailable() && context != null) {
            zenvovelInterVideo.showAd();
        } else {
            listener.onDismiss();
        }
    }

    public static void showZenvovelInter(Activity context, AdDismissListener listener) {
        // Same rule as the video show method, applied to the plain instance from
        // loadZenvovelInter.
        if (zenvovelInter != null && zenvovelInter.isAvailable() && context != null) {
            zenvovelInter.showAd();
        } else {
            listener.onDismiss();
        }
    }


    public static void zenvovelBanner(Activity context, FrameLayout adContainerView) {
        adsCache = new AdsCache(context);
        // Offline, nothing is added to the container.
        if (Config.iConnected(context)) {
            BannerAd adView = new BannerAd(context);
            // The size comes from Constants for this context. The unit ID and the view's place in
            // the container are set before loadAd starts the request.
            adView.setAdSize(Constants.getZenvovelAdSize(context));
            adView.setAdUnitId(adsCache.getZenvovelBanner());
            adContainerView.addView(adView);
            adView.loadAd();
            adView.setListener(new ZenvovelBannerListener());
        }
    }

    public static void zenvovelNative(Activity context) {
        // The activity's layout must contain viewNative, or the visibility check below fails on a
        // null view.
        FrameLayout zenvovelNativeLay = context.findViewById(R.id.viewNative);
        LinearLayout nativeAd = context.findViewById(R.id.native_ad);
        // a visible container means a native ad is already shown
        boolean W_NATIVE = zenvovelNativeLay.getVisibility() == View.VISIBLE;
        if (!W_NATIVE) {
            // The loader receives the cached native unit ID, and the listener gets both containers
            // so it can fill them once an ad arrives.
            GoogleNativeAd nativeAdLoader = new GoogleNativeAd(context, adsCache.getZenvovelNative(), new ZenvovelNativeListener(context, zenvovelNativeLay, nativeAd));
            nativeAdLoader.load();

        } else {
            Log.d(TAG, "Zenvovel Native Ad has been loaded");
        }

    }

}
