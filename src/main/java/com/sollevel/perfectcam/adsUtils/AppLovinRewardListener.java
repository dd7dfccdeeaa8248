/*
 * Bridges AppLovin MAX rewarded-ad callbacks to the app's loading dialog and the caller's dismiss
 * listener. When the ad loads, it asks DialogAd to show the AppLovin rewarded ad and then closes
 * the loading dialog. On a load or display failure, it closes the dialog and shows a toast saying
 * no ad is available. The caller's dismiss listener runs only when the ad is hidden.
 */
package com.sollevel.perfectcam.adsUtils;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import app.touch.AdDismissListener;

public final class AppLovinRewardListener implements MaxRewardedAdListener {
    public final Activity activity;
    public final DialogAd dialog;
    public final AdDismissListener dismissListener;

    public AppLovinRewardListener(Activity activity, DialogAd dialog, AdDismissListener dismissListener) {
        this.activity = activity;
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A failed display ends the flow the same way as a failed load: the dialog closes and the
        // user is told, and the dismiss listener is not called.
        this.dialog.dismiss();
        Config.iToast(this.activity, this.activity.getResources().getString(R.string.ad_unavailable));
        Log.d("ContentValues", "failed to load rewarded ad: ");
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // The caller is resumed only here; onUserRewarded and the video callbacks just log, so a
        // reward is not signalled separately from the ad closing.
        this.dismissListener.onDismiss();
        Log.d("ContentValues", "rewarded ad hidden");
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        this.dialog.dismiss();
        Config.iToast(this.activity, this.activity.getResources().getString(R.string.ad_unavailable));
        Log.d("ContentValues", "failed to load rewarded ad: ");
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // The show request goes out before the loading dialog closes, so the dialog stays up until
        // the ad has been handed off.
        DialogAd.showApplovinRewarded(this.activity);
        this.dialog.dismiss();
        Log.d("ContentValues", "rewarded ad loaded");
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        Log.d("ContentValues", "rewarded video complete");
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
        Log.d("ContentValues", "rewarded video started");
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        Log.d("ContentValues", "rewarded ad complete");
    }
}
