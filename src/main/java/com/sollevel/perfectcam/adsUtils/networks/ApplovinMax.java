/*
 * Loads and shows AppLovin MAX banner, native and interstitial ads through static methods. Unit
 * ids come from an AdsCache rebuilt by ApplovinInitialize and applovinBanner; applovinNative reads
 * it without building one, so one of those must have run first. Interstitial events go to an
 * ApplovinInterstitialListener created at load time. The show methods display an ad only when the
 * SDK reports it ready, and otherwise call the dismiss listener at once.
 */
package com.sollevel.perfectcam.adsUtils.networks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;

import app.touch.ActionCallback;
import app.touch.AdDismissListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.NoOpMaxAdViewListener;
import app.ads.ApplovinInterstitialListener;
import app.ads.ApplovinNativeAdListener;

public class ApplovinMax {

    public static final String APPLOVIN = "applovin";
    private static final String TAG = "ApplovinMax";
    /**
     * After each ApplovinInitialize, four interstitial ids and two video ids.
     */
    private static final List<String> applovinIds = new ArrayList<>();
    private static final List<String> applovinVideoIds = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public static AdsCache adsCache;
    /**
     * Private fields, replaced by every load call; the show methods read them.
     */
    private static MaxInterstitialAd applovinInter, applovinInterVideo;
    public static MaxAd maxAd;
    /**
     * Static, so the loader stays referenced after applovinNative returns while its load is in
     * flight.
     */
    public static MaxNativeAdLoader nativeAdLoader;


    public String applovin_banner_id = "", applovin_interstitial_id_1 = "", applovin_interstitial_id_2 = "",
            applovin_interstitial_id_3 = "", applovin_interstitial_id_4 = "", applovin_interstitial_video_id_1 = "",
            applovin_interstitial_video_id_2 = "", applovin_rewarded_id_1 = "", applovin_rewarded_id_2 = "",
            applovin_rewarded_id_3 = "", applovin_rewarded_id_4 = "", applovin_rewarded_id_5 = "", applovin_native_id = "",
            applovin_appopen_id = "";

    /**
     * Each is advanced modulo its list size after every load call: 3 becomes 0 with four ids, and
     * 1 becomes 0 with two.
     */
    private static int applovinIndex = 0;
    private static int applovinVideoIndex = 0;

    /**
     * Refills the four interstitial and two video ids on each call.
     */
    public static void ApplovinInitialize(Context context) {
        adsCache = new AdsCache(context);
        applovinIds.clear();
        applovinVideoIds.clear();
        applovinIds.add(adsCache.getApplovinInter_1());
        applovinIds.add(adsCache.getApplovinInter_2());
        applovinIds.add(adsCache.getApplovinInter_3());
        applovinIds.add(adsCache.getApplovinInter_4());
        applovinVideoIds.add(adsCache.getApplovinInterVideo_1());
        applovinVideoIds.add(adsCache.getApplovinInterVideo_2());
    }

    public static void applovinBanner(Activity activity, FrameLayout applovinLayout) {
        adsCache = new AdsCache(activity);
        if (Config.iConnected(activity)) {
            MaxAdView maxAdView = new MaxAdView(adsCache.getApplovinBanner(), activity);
            maxAdView.setListener(new NoOpMaxAdViewListener());
            // Height comes from the _38sdp dimension resource, and width matches the parent frame.
            int heightPx = activity.getResources().getDimensionPixelSize(R.dimen._38sdp);
            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
            maxAdView.setBackgroundColor(ContextCompat.getColor(activity, R.color.Drop));
            applovinLayout.addView(maxAdView);
            maxAdView.loadAd();
        }
    }

    public static void applovinNative(Activity activity) {

        LinearLayout nativeAd = activity.findViewById(R.id.native_ad);
        FrameLayout nativeLayout = activity.findViewById(R.id.viewNative);

        // The request is sent only while the viewNative frame is hidden.
        if (nativeLayout.getVisibility() != View.VISIBLE) {
            // Create a native ad loader
            nativeAdLoader = new MaxNativeAdLoader(adsCache.getApplovinNative(), activity);

            // Set the listener for native ad events
            nativeAdLoader.setNativeAdListener(new ApplovinNativeAdListener(activity, nativeLayout, nativeAd));

            // Load a native ad
            nativeAdLoader.loadAd(createNativeAdView(activity));

        } else {
            Log.d(TAG, "Applovin Native Ad has been loaded");
        }

    }

    /**
     * The binder maps view ids in view_applovin_native to the ad's title, body, advertiser, icon,
     * media, options and call-to-action; a fresh view is built for each load.
     */
    private static MaxNativeAdView createNativeAdView(Activity context) {
        // Create the MaxNativeAdViewBinder
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.view_applovin_native)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        // Create the MaxNativeAdView using the binder
        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, context);

        // Return the MaxNativeAdView
        return nativeAdView;
    }

    /**
     * There is no null check here: every online call builds a new MaxInterstitialAd and replaces
     * any previous one, loaded or not.
     */
    public static void loadApplovinInter(Activity activity, ActionCallback callback) {
        ApplovinInitialize(activity);
        if (Config.iConnected(activity)) {
            List<String> ids = applovinIds;
            // Constants.getNextID picks the id under the key APPLOVIN ("applovin").
            String applovin_inter = Constants.getNextID(applovinIds, APPLOVIN, activity);
            applovinInter = new MaxInterstitialAd(applovin_inter, activity);
            // The interstitial loader passes 0 as the listener's third argument, and the video
            // loader passes 1.
            applovinInter.setListener(new ApplovinInterstitialListener(activity, callback, 0));
            applovinInter.loadAd();
            applovinIndex = (applovinIndex + 1) % ids.size();
        }
    }

    /**
     * Same flow as loadApplovinInter, with the two video ids, the key "ApplovinVideo" and the
     * applovinInterVideo field.
     */
    public static void loadApplovinInterVideo(Activity activity, ActionCallback callback) {
        ApplovinInitialize(activity);
        if (Config.iConnected(activity)) {
            List<String> ids = applovinVideoIds;
            String applovin_inter = Constants.getNextID(applovinVideoIds, "ApplovinVideo", activity);
            applovinInterVideo = new MaxInterstitialAd(applovin_inter, activity);
            applovinInterVideo.setListener(new ApplovinInterstitialListener(activity, callback, 1));
            applovinInterVideo.loadAd();
            applovinVideoIndex = (applovinVideoIndex + 1) % ids.size();
        }
    }

    public static void showApplovinInter(Activity activity, AdDismissListener dismissListener) {
        // isReady() is also required, so an ad that is still loading or failed to load falls
        // through to the dismiss listener.
        if (applovinInter != null && applovinInter.isReady() && activity != null) {
            applovinInter.showAd();
            Log.d(TAG, "show ad");
        } else {
            dismissListener.onDismiss();
        }
    }

    /**
     * Same rule as showApplovinInter, applied to the video ad.
     */
    public static void showApplovinInterVideo(Activity activity, AdDismissListener dismissListener) {
        if (applovinInterVideo != null && applovinInterVideo.isReady() && activity != null) {
            applovinInterVideo.showAd();
            Log.d(TAG, "show ad");
        } else {
            dismissListener.onDismiss();
        }
    }
}
