/*
 * Loads and shows AdMob banner, native and interstitial ads, with all state kept in static fields
 * shared across activities. Ad unit ids come from an AdsCache created by AdmobInitialize or
 * admobBanner; admobNative reads adsCache without creating it, so one of those must have run
 * first. Each interstitial kind holds at most one loaded ad. Load fills the field only while it is
 * null, the full-screen callback clears it on show or dismissal, and the show method either
 * displays the ad or calls the dismiss listener immediately. After dismissal, control returns
 * through the ActionCallback given at load time.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.adsUtils.template.NativeTemplateStyle;
import com.sollevel.perfectcam.adsUtils.template.TemplateView;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;

import app.touch.ActionCallback;
import app.touch.AdDismissListener;

import java.util.ArrayList;
import java.util.List;

public class AdMob {

    public static final String ADMOB = "admob";
    private static final String TAG = "AdMob";
    /**
     * Four interstitial ids and two video ids, cleared and refilled by every AdmobInitialize call.
     */
    private static final List<String> admobIds = new ArrayList<>();
    private static final List<String> admobVideoIds = new ArrayList<>();

    /**
     * Public and static, so other classes can reach the same cache. It is replaced by
     * AdmobInitialize and admobBanner, and admobNative depends on it already being set.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdsCache adsCache;
    /**
     * A non-null value is a loaded, unshown ad. It is cleared on load failure, on show and on
     * dismissal.
     */
    public static InterstitialAd admobInter;
    public static InterstitialAd admobInterVideo;

    /**
     * Instance fields that default to empty strings; the static loaders read their ids from
     * adsCache instead.
     */
    public String admob_banner_id = "", admob_interstitial_id_1 = "", admob_interstitial_id_2 = "",
            admob_interstitial_id_3 = "", admob_interstitial_id_4 = "", admob_interstitial_video_id_1 = "",
            admob_interstitial_video_id_2 = "", admob_rewarded_id_1 = "", admob_rewarded_id_2 = "",
            admob_rewarded_id_3 = "", admob_rewarded_id_4 = "", admob_rewarded_id_5 = "", admob_native_id = "",
            admob_appopen_id = "";

    /**
     * Each is advanced modulo its list size after every started load: four interstitial ids cycle
     * 0 to 3, two video ids cycle 0 to 1.
     */
    private static int AdmobIndex = 0;
    private static int AdmobVideoIndex = 0;

    /**
     * Rebuilds the cache and refills the six ids. The load methods call it on every invocation.
     */
    public static void AdmobInitialize(Context context) {
        adsCache = new AdsCache(context);
        admobIds.clear();
        admobVideoIds.clear();
        admobIds.add(adsCache.getAdmobInter_1());
        admobIds.add(adsCache.getAdmobInter_2());
        admobIds.add(adsCache.getAdmobInter_3());
        admobIds.add(adsCache.getAdmobInter_4());
        admobVideoIds.add(adsCache.getAdmobInterVideo_1());
        admobVideoIds.add(adsCache.getAdmobInterVideo_2());
    }

    public static void populateNativeAd(TemplateView templateView, LinearLayout nativeLayout,
                                        MediaView adMobMedia, LinearLayout adMobBackground, NativeAd nativeAd) {
        populateNativeAdViews(templateView, nativeLayout, adMobMedia, adMobBackground, nativeAd);
    }

    /**
     * Connectivity is checked before any view is created; when offline, the frame is left
     * untouched.
     */
    public static void admobBanner(@NonNull Activity activity, @NonNull FrameLayout frameLayout) {
        adsCache = new AdsCache(activity);
        if (Config.iConnected(activity)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(activity);
            adView.setAdSize(Constants.getAdSize(frameLayout, activity));
            adView.setAdUnitId(adsCache.getAdmobBanner());
            // The view is added to the frame without removing earlier children, and the listener
            // is set before loadAd.
            frameLayout.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            adView.loadAd(adRequest);
        }
    }

    public static void admobNative(Activity activity) {
        LinearLayout nativeAd = activity.findViewById(R.id.native_ad);
        TemplateView admobTemplate = activity.findViewById(R.id.viewAdmob);
        MediaView adMobMedia = activity.findViewById(R.id.media_view);
        LinearLayout adMobBackground = activity.findViewById(R.id.background);

        // The template is made visible only once an ad is bound, so a visible template means an ad
        // is already showing and no request is sent.
        if (admobTemplate.getVisibility() != View.VISIBLE) {

            AdRequest adRequest = new AdRequest.Builder().build();
            new AdLoader.Builder(activity, adsCache.getAdmobNative())
                    .forNativeAd(
                            nativeAd1 -> populateNativeAd(admobTemplate, nativeAd, adMobMedia, adMobBackground, nativeAd1))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }

                    }).build().loadAd(adRequest);
        } else {
            Log.d(TAG, "AdMob Native Ad has been loaded");
        }
    }

    /**
     * Clears the container's background, crops the media to fill its view, binds the ad, and then
     * makes the template and its background visible; that visibility is what admobNative checks.
     */
    private static void populateNativeAdViews(TemplateView templateView,
                                              LinearLayout nativeLayout,
                                              MediaView admobMedia,
                                              LinearLayout admobBackground,
                                              NativeAd nativeAd) {


        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(null)
                .build();
        templateView.setStyles(styles);
        nativeLayout.setBackgroundResource(0);
        admobMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        templateView.setNativeAd(nativeAd);
        templateView.setVisibility(View.VISIBLE);
        admobBackground.setVisibility(View.VISIBLE);

    }

    public static void loadAdmobInter(Activity activity, ActionCallback callback) {
        AdmobInitialize(activity);
        if (Config.iConnected(activity)){
            if (admobInter == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                List<String>  ids = admobIds;

                // The id is chosen by Constants.getNextID under the key ADMOB ("admob"); the video
                // loader uses "admobVideo".
                String inter_id = Constants.getNextID(ids, ADMOB, activity);
                    InterstitialAd.load(activity, inter_id, adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Keeps the field null after a failure, so the next load call
                                    // passes the null check and retries.
                                    admobInter = null;
                                }
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    admobInter = interstitialAd;
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            admobInter = null;
                                            callback.onDone();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Marked as shown and cleared at display time, so a
                                            // new load can begin while this ad is still on screen.
                                            Constants.nadshowed = true;
                                            admobInter = null;
                                        }
                                    });
                                }
                            });

                // Advances as soon as the request is started. For example, AdmobIndex 3 with four
                // ids becomes 0.
                AdmobIndex = (AdmobIndex + 1) % ids.size();
            }
        }
    }

    /**
     * Same flow as loadAdmobInter, using the video id list and the admobInterVideo field.
     */
    public static void loadAdmobInterVideo(Activity activity, ActionCallback callback) {
        AdmobInitialize(activity);
        if (Config.iConnected(activity)){
            if (admobInterVideo == null) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        List<String>  ids = admobVideoIds;

                        String inter_id = Constants.getNextID(ids, "admobVideo", activity);
                        InterstitialAd.load(activity, inter_id, adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        admobInterVideo = null;
                                    }
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        admobInterVideo = interstitialAd;
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                admobInterVideo = null;
                                                callback.onDone();
                                            }
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                Constants.nadshowed = true;
                                                admobInterVideo = null;
                                            }
                                        });
                                    }
                                });

                // With two video ids the index alternates 0, 1, 0.
                AdmobVideoIndex = (AdmobVideoIndex + 1) % ids.size();
            }
        }
    }

    /**
     * If nothing is loaded or there is no activity, the failure is printed and the dismiss
     * listener runs at once. A shown ad instead reports completion through the load-time callback.
     */
    public static void showAdmobInter(Activity activity, @NonNull AdDismissListener dismissListener) {
        if (admobInter != null && activity != null) {
            admobInter.show(activity);
        } else {
            System.out.println("Admob Interstitial Failed");
            dismissListener.onDismiss();
        }
    }

    /**
     * Same rule as showAdmobInter, without the printed message.
     */
    public static void showAdmobInterVideo(Activity activity, AdDismissListener dismissListener) {
        if (admobInterVideo != null && activity != null) {
            admobInterVideo.show(activity);
        } else {
            dismissListener.onDismiss();
        }
    }
}
