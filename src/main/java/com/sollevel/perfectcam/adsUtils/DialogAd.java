/*
 * A dialog that offers a short rewarded ad and also holds static rewarded-ad state for five ad
 * networks. onCreate inflates the layout, wires the close and watch buttons through
 * DialogAdClickListener and fills each network's id list from AdsCache. Pressing watch while
 * online notifies OnAdShowListener and switches the dialog into a spinning loading state, and any
 * dismissal resets it. The static load methods each take an id through Constants.getNextID, start
 * a load with a network-specific listener and advance a round-robin counter; the show methods
 * display a ready ad or toast that none is available.
 */
package com.sollevel.perfectcam.adsUtils;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;

import app.touch.AdDismissListener;

import java.util.ArrayList;
import java.util.List;

public class DialogAd extends Dialog {

    /**
     * The loading views are static, so they point at the views of the most recently created
     * dialog; startWatching and resetLoadingUi update them through these fields.
     */
    @SuppressLint("StaticFieldLeak")
    static ImageView ivLoading;
    /**
     * The latest ad object for three of the networks. Each load call replaces it, and the matching
     * show method reads it.
     */
    private static MaxRewardedAd applovinVideoAd;
    private static RewardedVideoAd metaVideoAd;
    @SuppressLint("StaticFieldLeak")
    private static com.zenvovel.ads.rewarded.RewardedAd zenvovelVideoAd;
    @SuppressLint("StaticFieldLeak")
    static TextView tvLoading;
    /**
     * The id lists are static and shared by every dialog. They stay empty until some dialog's
     * onCreate runs adUnits, which clears and refills them.
     */
    static List<String> admobIds = new ArrayList<>();
    static List<String> adManagerIds = new ArrayList<>();
    static List<String> metaIds = new ArrayList<>();
    static List<String> applovinIds = new ArrayList<>();
    static List<String> zenvovelIds = new ArrayList<>();
    /**
     * Round-robin counters, each advanced by one modulo its list size after a load starts, so with
     * five ids they cycle 0, 1, 2, 3, 4, 0. They are not passed to getNextID, which receives only
     * the list, a key and the activity.
     */
    static int AdmobIndex = 0;
    static int adManagerIndex = 0;
    static int metaIndex = 0;
    static int applovinIndex = 0;
    static int zenvovelIndex = 0;
    /**
     * Public and static. The show methods only read them, so a loaded ad must be assigned to these
     * fields elsewhere before it can be shown.
     */
    public static RewardedAd admobVideoAd;
    public static RewardedAd adManagerVideoAd;
    AdsCache adsCache;
    /**
     * Called from startWatching, only when a connection is available.
     */
    public OnAdShowListener listener;
    Activity ctx;

    /**
     * ctx is kept for resources, connectivity checks and toasts; the views are bound later, in
     * onCreate.
     */
    public DialogAd(Activity context, OnAdShowListener listener) {
        super(context);
        ctx = context;
        this.listener = listener;
    }



    /**
     * Each network gets its five ids from AdsCache in order, replacing the earlier ones; adsCache
     * must already be set, as onCreate ensures.
     */
    private void adUnits(){
        admobIds.clear();
        adManagerIds.clear();
        metaIds.clear();
        applovinIds.clear();
        zenvovelIds.clear();
        admobIds.add(adsCache.getAdmobReward_1());
        admobIds.add(adsCache.getAdmobReward_2());
        admobIds.add(adsCache.getAdmobReward_3());
        admobIds.add(adsCache.getAdmobReward_4());
        admobIds.add(adsCache.getAdmobReward_5());

        adManagerIds.add(adsCache.getAdManagerReward_1());
        adManagerIds.add(adsCache.getAdManagerReward_2());
        adManagerIds.add(adsCache.getAdManagerReward_3());
        adManagerIds.add(adsCache.getAdManagerReward_4());
        adManagerIds.add(adsCache.getAdManagerReward_5());

        metaIds.add(adsCache.getMetaReward_1());
        metaIds.add(adsCache.getMetaReward_2());
        metaIds.add(adsCache.getMetaReward_3());
        metaIds.add(adsCache.getMetaReward_4());
        metaIds.add(adsCache.getMetaReward_5());

        applovinIds.add(adsCache.getApplovinReward_1());
        applovinIds.add(adsCache.getApplovinReward_2());
        applovinIds.add(adsCache.getApplovinReward_3());
        applovinIds.add(adsCache.getApplovinReward_4());
        applovinIds.add(adsCache.getApplovinReward_5());

        zenvovelIds.add(adsCache.getZenvovelReward_1());
        zenvovelIds.add(adsCache.getZenvovelReward_2());
        zenvovelIds.add(adsCache.getZenvovelReward_3());
        zenvovelIds.add(adsCache.getZenvovelReward_4());
        zenvovelIds.add(adsCache.getZenvovelReward_5());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ads);

        Window window = getWindow();

        if (window != null) {
            // The transparent background leaves only the layout visible, at full width and content
            // height.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            Log.e(TAG, "Window is null");
        }

        adsCache = new AdsCache(ctx);
        tvLoading = findViewById(R.id.tv_loading);
        ivLoading = findViewById(R.id.iv_loading);

        // Idle state: ad icon and the watch-short-ad text. resetLoadingUi restores exactly this
        // state.
        ivLoading.setImageResource(R.drawable.ic_ad);
        tvLoading.setText(ctx.getResources().getString(R.string.watch_short_ad));

        findViewById(R.id.ivClose).setOnClickListener(new DialogAdClickListener(this, 0));
        // With cancelable off, neither back nor an outside touch closes the dialog; only the close
        // button or a dismiss call does.
        setCancelable(false);

        findViewById(R.id.iWatch).setOnClickListener(new DialogAdClickListener(this, 1));
        adUnits();

        // Every dismissal, whether from the close button, the offline path or the caller, restores
        // the idle icon, text and close button for the next show.
        setOnDismissListener(dialogInterface -> onDialogDismissed(this, dialogInterface));

    }

    /**
     * Static entry points that forward to the private grant methods; each of those calls the
     * listener's onDismiss.
     */
    public static void onAdRewardEarned(AdDismissListener adDismissListener, RewardItem rewardItem) {
        DialogAd.grantAdmobReward(adDismissListener, rewardItem);
    }

    public static void onAdManagerRewardEarned(AdDismissListener adDismissListener, RewardItem rewardItem) {
        DialogAd.grantAdManagerReward(adDismissListener, rewardItem);
    }
    public static void onDialogDismissed(DialogAd dialogAd, DialogInterface dialogInterface) {
        dialogAd.resetLoadingUi(dialogInterface);
    }

    /**
     * Static forwards that let DialogAdClickListener reach the private button handlers.
     */
    public static void onWatchClicked(DialogAd dialogAd, View view) {
        dialogAd.startWatching(view);
    }

    public static void onCloseClicked(DialogAd dialogAd, View view) {
        dialogAd.closeDialog(view);
    }

    /**
     * The clicked view is ignored, and dismiss also fires the reset listener set in onCreate.
     */
    private void closeDialog(View view) {
        this.dismiss();
    }


    private void startWatching(View view) {
        // When offline, the dialog toasts and dismisses, which also resets the UI through the
        // dismiss listener. When online, the listener is told first, then the spinner starts and
        // the close button hides until resetLoadingUi shows it again.
        if (Config.iConnected(ctx)) {
            listener.onAdShowed();
            ivLoading.setImageResource(R.drawable.ic_rotating);
            Animation rotateAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotate);
            ivLoading.startAnimation(rotateAnimation);
            tvLoading.setText(this.ctx.getResources().getString(R.string.loading_ad));
            findViewById(R.id.ivClose).setVisibility(View.GONE);
        } else {
            Config.iToast(ctx, ctx.getResources().getString(R.string.network_is_unavailable));
            this.dismiss();
        }
    }

    private void resetLoadingUi(DialogInterface dialogInterface) {
        ivLoading.setImageResource(R.drawable.ic_ad);
        // Stops the rotation started in startWatching before the idle icon is shown again.
        ivLoading.clearAnimation();
        tvLoading.setText(ctx.getString(R.string.watch_short_ad));
        findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
    }

    private static void grantAdmobReward(AdDismissListener openAdListener, RewardItem rewardItem) {
        Log.d(TAG, "User earned reward.");
        // For an OnRewardedAdEarnListener, onDismiss defaults to onReward, so earning an AdMob
        // reward reaches onReward.
        openAdListener.onDismiss();
    }

    private static void grantAdManagerReward(AdDismissListener openAdListener, RewardItem rewardItem) {
        openAdListener.onDismiss();
        Log.d(TAG, "The user earned the reward.");
    }

    public static void showAdManagerRewarded(Activity activity, AdDismissListener openAdListener) {
        // Shows only when an Ad Manager ad is stored and an activity is given. Otherwise it logs,
        // and it toasts only if there is an activity to toast on.
        if (adManagerVideoAd != null && activity != null) {
            adManagerVideoAd.show(activity, new RewardEarnedListener(openAdListener, 0));
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
            if (activity != null) {
                Config.iToast(activity, activity.getString(R.string.ad_unavailable));
            }
        }
    }

    public static void showAdRewarded(Activity activity, AdDismissListener openAdListener) {
        if (admobVideoAd != null && activity != null) {
            admobVideoAd.show(activity, new RewardEarnedListener(openAdListener, 1));
        } else {
            Log.e(TAG, "Ad or context is null");
            if (activity != null) {
                Config.iToast(activity, activity.getString(R.string.ad_unavailable));
            }
        }
    }

    public static void loadAdmobReward(Activity activity, DialogAd dialogAd, AdDismissListener openAdListener) {
        if (Config.iConnected(activity)) {
            // The load result arrives later through RewardedAdLoader; the counter advances as soon
            // as the request starts. When offline, nothing loads and the caller gets a toast.
            com.google.android.gms.ads.rewarded.RewardedAd.load(activity, Constants.getNextID(admobIds, "admobReward", activity), new AdRequest.Builder().build(), new RewardedAdLoader(openAdListener, activity, dialogAd));
            AdmobIndex = (AdmobIndex + 1) % admobIds.size();
        } else {
            Config.iToast(activity, activity.getResources().getString(R.string.network_is_unavailable));
        }
    }

    public static void loadAdManagerRewarded(Activity activity, DialogAd dialogAd, AdDismissListener openAdListener) {
        if (Config.iConnected(activity)) {
            // Same flow as the AdMob load, but with an Ad Manager request and the adManagerReward
            // key.
            com.google.android.gms.ads.rewarded.RewardedAd.load(activity, Constants.getNextID(adManagerIds, "adManagerReward", activity), new AdManagerAdRequest.Builder().build(), new RewardedAdLoader(openAdListener, dialogAd, activity));
            adManagerIndex = (adManagerIndex + 1) % adManagerIds.size();
        } else {
            Config.iToast(activity, activity.getResources().getString(R.string.network_is_unavailable));
        }
    }

    public static void loadMetaRewarded(Activity activity, DialogAd dialogAd, AdDismissListener openAdListener) {
        if (Config.iConnected(activity)) {
            String rewardedID = Constants.getNextID(metaIds, "metaReward", activity);
            RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, rewardedID);
            // The new ad replaces the static metaVideoAd before loading, so showMetaRewarded
            // always uses the most recent request.
            metaVideoAd = rewardedVideoAd;
            metaVideoAd.loadAd(
                    metaVideoAd.buildLoadAdConfig()
                            .withAdListener(new MetaRewardListener(openAdListener, activity, dialogAd))
                            .build()
            );
            metaIndex = (metaIndex + 1) % metaIds.size();
        } else {
            Config.iToast(activity, activity.getResources().getString(R.string.network_is_unavailable));
        }
    }

    public static void showMetaRewarded(Activity activity) {
        // Besides the null checks, the Meta, AppLovin and Zenvovel show methods also ask the SDK
        // whether the ad is loaded or ready, so calling before the load finishes only toasts.
        if (metaVideoAd != null && metaVideoAd.isAdLoaded() && activity != null) {
            metaVideoAd.show();
        } else {
            if (activity != null) {
               Config.iToast(activity, activity.getString(R.string.ad_unavailable));
            }
        }
    }

    public static void loadApplovinRewarded(Activity activity, DialogAd dialogAd, AdDismissListener openAdListener) {
        if (Config.iConnected(activity)) {
            String rewardedID = Constants.getNextID(applovinIds, "applovinReward", activity);
            // The static applovinVideoAd is replaced by the instance for the chosen id, and that
            // instance is given an AppLovinRewardListener.
            applovinVideoAd = MaxRewardedAd.getInstance(rewardedID, activity);
            applovinVideoAd.loadAd();
            applovinVideoAd.setListener(new AppLovinRewardListener(activity, dialogAd, openAdListener));
            applovinIndex = (applovinIndex + 1) % applovinIds.size();
        } else {
            Config.iToast(activity, activity.getResources().getString(R.string.network_is_unavailable));
        }
    }

    public static void showApplovinRewarded(Activity activity) {
        if (applovinVideoAd != null && applovinVideoAd.isReady() && activity != null) {
            applovinVideoAd.showAd();
        } else {
            if (activity != null) {
               Config.iToast(activity, activity.getString(R.string.ad_unavailable));
            }
        }
    }

    public static void loadZenvovelRewarded(Activity activity, DialogAd dialogAd, AdDismissListener openAdListener) {
        if (Config.iConnected(activity)) {
            String rewardedID = Constants.getNextID(zenvovelIds, "zenvovelReward", activity);
            // A fresh Zenvovel ad is created per call and gets its listener before loadAd runs.
            zenvovelVideoAd = new com.zenvovel.ads.rewarded.RewardedAd(activity, rewardedID);
            zenvovelVideoAd.setListener(new ZenvovelRewardListener(openAdListener, activity, dialogAd));
            zenvovelVideoAd.loadAd();
            zenvovelIndex = (zenvovelIndex + 1) % zenvovelIds.size();
        } else {
            Config.iToast(activity, activity.getResources().getString(R.string.network_is_unavailable));
        }
    }

    public static void showZenvovelRewarded(Activity activity) {
        if (zenvovelVideoAd != null && zenvovelVideoAd.isAvailable() && activity != null) {
            zenvovelVideoAd.showAd();
        } else {
            if (activity != null) {
               Config.iToast(activity, activity.getString(R.string.ad_unavailable));
            }
        }
    }


    /**
     * Implemented by the dialog's owner to learn that watch was pressed while online.
     */
    public interface OnAdShowListener {
        void onAdShowed();
    }

    /**
     * A rewarded-ad listener split in two: the networks call onDismiss, which grants the reward.
     */
    public interface OnRewardedAdEarnListener extends AdDismissListener {
        void onReward();

        void onAdDismiss();

        @Override
        default void onDismiss() {
            onReward();
        }
    }
}
