/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served; it needs Play services, WebView and a device). No fill. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        answer(loadCallback, RewardedAd::new);
    }

    /** The user watches the ad to the end, earns one reward and closes it. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // The reward is fixed here; the SDK sets it per ad unit.
        showAndClose(() -> rewardListener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        }));
    }
}
