/*
 * Loads and shows Google Ad Manager banner, native and interstitial ads through static methods and
 * shared static state. Ad unit ids come from an AdsCache that AdManagerInitialize or
 * adManagerBanner builds; adManagerNative and loadBanner read adsCache without creating it, so one
 * of those two must have run first. Each interstitial kind (plain and video) holds at most one
 * loaded ad in a static field: a load call fills it only while it is null, and the matching show
 * call either displays it or calls the dismiss listener at once. After a shown ad is dismissed,
 * control returns through the ActionCallback given at load time, not through the dismiss listener.
 */
package com.sollevel.perfectcam.adsUtils.networks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.SilhouetteRunnable;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.adsUtils.template.AdManagerTemplateView;
import com.sollevel.perfectcam.adsUtils.template.NativeTemplateStyle;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;

import app.touch.ActionCallback;
import app.touch.AdDismissListener;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    public static final String ADMANAGER = "admanager";
    private static final String TAG = "AdManager";
    /**
     * Ad unit ids for interstitials, refilled by each call to AdManagerInitialize.
     */
    private static final List<String> adManagerIds = new ArrayList<>();
    /**
     * Video interstitial ids: two entries after each AdManagerInitialize, cleared and refilled the
     * same way as adManagerIds.
     */
    private static final List<String> adManagerVideoIds = new ArrayList<>();

    /**
     * Static so every method shares one cache. It is replaced on each AdManagerInitialize and
     * adManagerBanner call, and the native and banner loaders read it without creating one.
     */
    @SuppressLint("StaticFieldLeak")
    private static AdsCache adsCache;
    /**
     * Loaded ad waiting to be shown; null means none is ready. It is set in onAdLoaded and cleared
     * when the ad shows or is dismissed, which lets the next load call fetch a replacement.
     */
    public static AdManagerInterstitialAd adManagerInter;
    public static AdManagerInterstitialAd adManagerInterVideo;

    /**
     * Instance fields that default to empty strings; the static methods in this class take their
     * ids from adsCache, not from these.
     */
    public String admanager_banner_id = "", admanager_interstitial_id_1 = "", admanager_interstitial_id_2 = "",
            admanager_interstitial_id_3 = "", admanager_interstitial_id_4 = "", admanager_interstitial_video_id_1 = "",
            admanager_interstitial_video_id_2 ="", admanager_rewarded_id_1 = "", admanager_rewarded_id_2 = "",
            admanager_rewarded_id_3 = "", admanager_rewarded_id_4 = "", admanager_rewarded_id_5 = "",
            admanager_native_id = "";

    /**
     * Each advances once per started load and wraps by list size. With four ids, 3 becomes (3+1)%4
     * = 0; with two video ids, 1 becomes (1+1)%2 = 0.
     */
    private static int adManagerIndex = 0;
    private static int adManagerVideoIndex = 0;

    /**
     * Rebuilds the cache from the context and refills the four interstitial and two video ids.
     */
    public static void AdManagerInitialize(Context context) {
        adsCache = new AdsCache(context);
        adManagerIds.clear();
        adManagerVideoIds.clear();
        adManagerIds.add(adsCache.getAdManagerInter_1());
        adManagerIds.add(adsCache.getAdManagerInter_2());
        adManagerIds.add(adsCache.getAdManagerInter_3());
        adManagerIds.add(adsCache.getAdManagerInter_4());
        adManagerVideoIds.add(adsCache.getAdManagerInterVideo_1());
        adManagerVideoIds.add(adsCache.getAdManagerInterVideo_2());
    }

    /**
     * Skips the connectivity check and cache rebuild that adManagerBanner does, so adsCache must
     * already be set.
     */
    public static void loadBanner(Activity context, @NonNull FrameLayout frameLayout) {
        loadBannerView(context, frameLayout);
    }

    public static void adManagerBanner(Activity activity, @NonNull FrameLayout frameLayout) {
        adsCache = new AdsCache(activity);
        if (Config.iConnected(activity)) {
            // View.post queues the runnable on the UI thread to run after the current work;
            // nothing is queued when offline.
            frameLayout.post(new SilhouetteRunnable(activity,2, frameLayout));
        }
    }

    public static void adManagerNative(Activity context) {
        LinearLayout nativeLayout = context.findViewById(R.id.native_ad);
        AdManagerTemplateView templateView = context.findViewById(R.id.viewAdManager);
        MediaView adManagerMedia = context.findViewById(R.id.ad_manager_media_view);
        LinearLayout adManagerBackground = context.findViewById(R.id.ad_manager_background);


        // populateNativeAdViews makes the template visible, so once an ad is placed, later calls
        // only log. For example, the first call with the template hidden starts a load, and the
        // second finds it VISIBLE and skips.
        if (templateView.getVisibility() != View.VISIBLE) {

            AdManagerAdRequest adManagerRequest = new AdManagerAdRequest.Builder().build();
            new AdLoader.Builder(context, adsCache.getAdManagerNative())
                    .forNativeAd(
                            nativeAd -> populateNativeAd(templateView, nativeLayout, adManagerMedia, adManagerBackground, nativeAd))
                    .withAdListener(new AdListener() {
                        // Failures leave the template hidden, so the next call to this method
                        // tries again.
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }

                    }).build().loadAd(adManagerRequest);
        } else {
            Log.d(TAG, "Ad Manager Native Ad has been loaded");
        }
    }

    public static void populateNativeAd(AdManagerTemplateView templateView, LinearLayout nativeLayout,
                                        MediaView adManagerMedia, LinearLayout adManagerBackground, NativeAd nativeAd) {
        populateNativeAdViews(templateView, nativeLayout, adManagerMedia, adManagerBackground, nativeAd);
    }

    private static void loadBannerView(Activity context, final FrameLayout frameLayout) {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        adManagerAdView.setAdUnitId(adsCache.getAdManagerBanner());
        // Earlier views are removed first so repeated calls leave a single banner in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adManagerAdView);

        // The size comes from Constants.getAdSize, using the frame and the activity, and is set
        // before loadAd.
        adManagerAdView.setAdSize(Constants.getAdSize(frameLayout, context));
        adManagerAdView.loadAd(adRequest);

        adManagerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

            }
        });
    }

    private static void populateNativeAdViews(AdManagerTemplateView templateView,
                                              LinearLayout nativeLayout,
                                              MediaView adManagerMedia,
                                              LinearLayout adManagerBackground,
                                              NativeAd nativeAd) {

        // Builds a style with a null main background color; setBackgroundResource(0) below then
        // clears the container's drawable.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(null)
                .build();
        templateView.setStyles(styles);
        nativeLayout.setBackgroundResource(0);
        // CENTER_CROP fills the media view while keeping the aspect ratio, cropping whatever
        // overflows.
        adManagerMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        // The ad is bound before the template and background become visible; that VISIBLE state is
        // what adManagerNative checks to avoid reloading.
        templateView.setNativeAd(nativeAd);
        templateView.setVisibility(View.VISIBLE);
        adManagerBackground.setVisibility(View.VISIBLE);

    }

    /**
     * Runs AdManagerInitialize on every call, so the id list is refilled each time. Loads only when
     * online and when no ad is already held. This prevents overwriting an unshown ad.
     */
    public static void loadAdManagerInter(Activity activity, ActionCallback callback) {
        AdManagerInitialize(activity);
        if (Config.iConnected(activity)){
            if (adManagerInter == null) {
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                List<String>  ids = adManagerIds;
                // Constants.getNextID picks the unit id from the four ids under the key
                // "adManager"; adManagerIndex is advanced separately below.
                String inter_ad_unit_id = Constants.getNextID(ids, "adManager", activity);
                AdManagerInterstitialAd.load(activity, inter_ad_unit_id, adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                // Stored for showAdManagerInter. The content callback is attached
                                // here so that every shown ad clears the field.
                                adManagerInter = interstitialAd;
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Dismissal is where the caller's flow resumes, through
                                        // the callback passed to this load call.
                                        adManagerInter = null;
                                        callback.onDone();
                                    }
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared on show as well as on dismiss, so a load started
                                        // while this ad is on screen passes the null check.
                                        Constants.nadshowed = true;
                                        adManagerInter = null;
                                    }
                                });
                            }
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            }
                        });
                // Runs as soon as the load is started, not when it completes, so the index
                // advances even if the load later fails.
                adManagerIndex = (adManagerIndex + 1) % ids.size();
            }
        }
    }

    /**
     * Same flow as loadAdManagerInter, but with the two video ids, the "adManagerVideo" key and
     * the adManagerInterVideo field.
     */
    public static void loadAdManagerInterVideo(Activity activity, ActionCallback callback) {
        AdManagerInitialize(activity);
        if (Config.iConnected(activity)){
            if (adManagerInterVideo == null) {
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                List<String>  ids = adManagerVideoIds;
                String inter_ad_unit_id = Constants.getNextID(ids, "adManagerVideo", activity);
                AdManagerInterstitialAd.load(activity, inter_ad_unit_id, adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                adManagerInterVideo = interstitialAd;
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        adManagerInterVideo = null;
                                        callback.onDone();
                                    }
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Constants.nadshowed = true;
                                        adManagerInterVideo = null;
                                    }
                                });
                            }
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                             }
                        });
                adManagerVideoIndex = (adManagerVideoIndex + 1) % ids.size();
            }
        }
    }

    public static void showAdManagerInter(Activity activity, AdDismissListener dismissListener) {
        // With no loaded ad or no activity, the dismiss listener runs at once so the caller can
        // continue. When an ad does show, this listener is not called, and the load-time callback
        // fires on dismissal instead.
        if (adManagerInter != null && activity != null)
        {
            adManagerInter.show(activity);
            Log.d(TAG, "ad manager interstitial not null");
        }
        else {
            dismissListener.onDismiss();
        }
    }

    /**
     * Same rule as showAdManagerInter, applied to the video field.
     */
    public static void showAdManagerInterVideo(Activity activity, AdDismissListener dismissListener) {
        if (adManagerInterVideo != null && activity != null)
        {
            adManagerInterVideo.show(activity);
            Log.d(TAG, "ad manager interstitial not null");
        }
        else {
            dismissListener.onDismiss();
        }
    }
}
