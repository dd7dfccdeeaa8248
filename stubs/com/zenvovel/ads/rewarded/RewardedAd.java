/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads.rewarded;

import android.content.Context;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.ZenvovelSdk;
import com.zenvovel.ads.rewarded.models.Reward;

public class RewardedAd {
    private Listener listener;
    private boolean available;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ZenvovelSdk.answer(() -> {
            available = ZenvovelSdk.fill;
            if (listener == null) {
                return;
            }
            if (available) {
                listener.onRewardedLoaded(this);
            } else {
                listener.onRewardedFailed(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAvailable() {
        return available;
    }

    /** The user watches the ad to the end, earns one reward and closes it. */
    public void showAd() {
        available = false;
        listener.onRewardedShown(this);
        listener.onRewardedCompleted(this, new Reward(1, "reward"));
        listener.onRewardedDismissed(this);
    }

    public interface Listener {
        void onRewardedClicked(RewardedAd ad);

        void onRewardedCompleted(RewardedAd ad, Reward reward);

        void onRewardedDismissed(RewardedAd ad);

        void onRewardedFailed(RewardedAd ad, AdError error);

        void onRewardedLoaded(RewardedAd ad);

        void onRewardedShown(RewardedAd ad);
    }
}
