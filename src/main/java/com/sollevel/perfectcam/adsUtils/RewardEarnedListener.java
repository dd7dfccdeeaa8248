/*
 * Serves as the reward-earned callback for both the AdMob and Ad Manager rewarded flows. It holds
 * the caller's dismiss listener and forwards each earned reward, with that listener, to the
 * DialogAd handler chosen by mode.
 */
package com.sollevel.perfectcam.adsUtils;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.touch.AdDismissListener;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    // 0 routes to the AdMob handler, anything else to the Ad Manager handler
    public final int mode;
    public final AdDismissListener dismissListener;

    public RewardEarnedListener(AdDismissListener dismissListener, int mode) {
        this.mode = mode;
        this.dismissListener = dismissListener;
    }

    @Override// com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int mode = this.mode;
        AdDismissListener dismissListener = this.dismissListener;
        // Only 0 is tested: a mode of 1 or any other value, including a negative one, falls to the
        // Ad Manager handler.
        switch (mode) {
            case 0:
                DialogAd.onAdRewardEarned(dismissListener, rewardItem);
                return;
            default:
                DialogAd.onAdManagerRewardEarned(dismissListener, rewardItem);
                return;
        }
    }
}
