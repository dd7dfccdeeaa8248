/*
 * Connects a Zenvovel rewarded ad to the app's loading-dialog flow. It holds the activity used for
 * display and toasts, the loading dialog, and the caller's dismiss listener. Loading ends either
 * in a show request through DialogAd or, on failure, in a toast and a closed dialog; clicks and
 * the shown event are ignored.
 */
package com.sollevel.perfectcam.adsUtils;

import android.app.Activity;
import android.util.Log;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

import app.touch.AdDismissListener;

/**
 * Zenvovel rewarded listener; shows the ad on load and closes the loading dialog, and notifies the
 * caller on completion and on dismissal.
 */
public final class ZenvovelRewardListener implements RewardedAd.Listener {
    public final AdDismissListener dismissListener;
    public final Activity activity;
    public final DialogAd dialog;

    public ZenvovelRewardListener(AdDismissListener dismissListener, Activity activity, DialogAd dialog) {
        this.dismissListener = dismissListener;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onRewardedClicked(RewardedAd rewardedAd) {
    }

    @Override
    public final void onRewardedCompleted(RewardedAd rewardedAd, Reward reward) {
        Log.d("ContentValues", "rewarded ad complete");
        this.dismissListener.onDismiss();
    }

    @Override
    public final void onRewardedDismissed(RewardedAd rewardedAd) {
        Log.d("ContentValues", "rewarded ad dismissed");
        this.dismissListener.onDismiss();
    }

    @Override
    public final void onRewardedFailed(RewardedAd rewardedAd, AdError adError) {
        // The failure path shows the toast first and then dismisses the dialog; it never calls the
        // dismiss listener, so the caller is not resumed after a failed ad.
        Config.iToast(this.activity, this.activity.getResources().getString(R.string.ad_unavailable));
        Log.d("ContentValues", "failed to load rewarded ad: ");
        this.dialog.dismiss();
    }

    @Override
    public final void onRewardedLoaded(RewardedAd rewardedAd) {
        Log.d("ContentValues", "rewarded ad loaded");
        // The show request goes out before the dialog is dismissed, the same order the other
        // rewarded listeners use.
        DialogAd.showZenvovelRewarded(this.activity);
        this.dialog.dismiss();
    }

    @Override
    public final void onRewardedShown(RewardedAd rewardedAd) {
    }
}
