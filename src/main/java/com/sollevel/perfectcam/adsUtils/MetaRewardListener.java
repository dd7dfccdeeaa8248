/*
 * Handles Audience Network rewarded-video events for the loading-dialog flow. A successful load
 * makes DialogAd show the Meta rewarded ad and then closes the dialog. An error shows a toast
 * saying no ad is available and then closes the dialog. Both the closed event and the completed
 * event call the caller's dismiss listener.
 */
package com.sollevel.perfectcam.adsUtils;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import app.touch.AdDismissListener;

public final class MetaRewardListener implements RewardedVideoAdListener {
    public final AdDismissListener dismissListener;
    public final Activity activity;
    public final DialogAd dialog;

    public MetaRewardListener(AdDismissListener dismissListener, Activity activity, DialogAd dialog) {
        this.dismissListener = dismissListener;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("ContentValues", "rewarded ad loaded");
        // The show request comes before the dialog is dismissed, keeping the loading dialog
        // visible until playback is requested.
        DialogAd.showMetaRewarded(this.activity);
        this.dialog.dismiss();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The dismiss listener is not called on error, so the caller learns of the failure only
        // through the toast.
        Config.iToast(this.activity, this.activity.getResources().getString(R.string.ad_unavailable));
        Log.d("ContentValues", "failed to load rewarded ad: ");
        this.dialog.dismiss();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onRewardedVideoClosed() {
        Log.d("ContentValues", "rewarded ad closed");
        this.dismissListener.onDismiss();
    }

    @Override
    public final void onRewardedVideoCompleted() {
        Log.d("ContentValues", "rewarded ad complete");
        this.dismissListener.onDismiss();
    }
}
