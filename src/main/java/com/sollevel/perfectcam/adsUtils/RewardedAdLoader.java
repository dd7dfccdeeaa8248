/*
 * Receives the Google Mobile Ads result of loading a rewarded ad and, depending on kind, stores
 * the ad in DialogAd's AdMob or Ad Manager static slot. On success it attaches a
 * FullScreenCallback, asks DialogAd to show the matching ad for the stored activity and dismiss
 * listener, then closes the loading dialog. On failure it clears that slot, closes the dialog and
 * shows an ad-unavailable toast.
 */
package com.sollevel.perfectcam.adsUtils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sollevel.perfectcam.FullScreenCallback;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import app.touch.AdDismissListener;

/**
 * One load callback for two networks; kind fixes how the untyped owner, value and extra fields
 * are cast, so each constructor must set them in the layout its kind expects.
 */
public final class RewardedAdLoader extends RewardedAdLoadCallback {
    // 0: AdMob rewarded, 1: Ad Manager rewarded
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object extra;

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        int kind = this.kind;
        Object owner = this.owner;
        Object value1 = this.value;
        Object extra = this.extra;
        // Neither switch has a default branch; the constructors only ever set kind to 0 or 1, so
        // both values are covered, and any other kind would do nothing here.
        switch (kind) {
            case 0:
                DialogAd.admobVideoAd = rewardedAd;
                Log.d("ContentValues", "Ad was loaded.");
                // The callback receives this loader and a code, 1 on the AdMob path and 2 on the
                // Ad Manager path, and is attached before the show request.
                DialogAd.admobVideoAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
                DialogAd.showAdRewarded((Activity) extra, (AdDismissListener) value1);
                ((DialogAd) owner).dismiss();
                return;
            case 1:
                DialogAd.adManagerVideoAd = rewardedAd;
                Log.d("ContentValues", "rewarded ad loaded");
                DialogAd.adManagerVideoAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
                DialogAd.showAdManagerRewarded((Activity) extra, (AdDismissListener) value1);
                ((DialogAd) owner).dismiss();
                return;
        }
    }

    /**
     * The two constructors differ only in parameter order, and overload resolution picks the kind:
     * (listener, activity, dialog) gives kind 0, the AdMob path, while (listener, dialog,
     * activity) gives kind 1, the Ad Manager path, so swapping those two arguments switches
     * network.
     */
    public RewardedAdLoader(AdDismissListener dismissListener, Activity activity, DialogAd dialog) {
        super();
        this.kind = 0;
        this.value = dismissListener;
        this.extra = activity;
        this.owner = dialog;
    }

    public RewardedAdLoader(AdDismissListener dismissListener, DialogAd dialog, Activity activity) {
        super();
        this.kind = 1;
        this.value = dismissListener;
        this.owner = dialog;
        this.extra = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int kind = this.kind;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Log.d("ContentValues", "Ad failed to load: " + loadAdError.getMessage());
                // The slot is set to null so that no ad from an earlier load stays there after a
                // failed request.
                DialogAd.admobVideoAd = null;
                ((DialogAd) owner).dismiss();
                Activity activity = (Activity) extra;
                Config.iToast(activity, activity.getResources().getString(R.string.ad_unavailable));
                return;
            }
            case 1: {
                Log.d("ContentValues", "failed to load rewarded ad: " + loadAdError.getMessage());
                DialogAd.adManagerVideoAd = null;
                ((DialogAd) owner).dismiss();
                Activity activity = (Activity) extra;
                Config.iToast(activity, activity.getResources().getString(R.string.ad_unavailable));
                return;
            }
        }
    }
}
