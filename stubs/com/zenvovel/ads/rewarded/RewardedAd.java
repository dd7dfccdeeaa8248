/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads.rewarded;

import android.content.Context;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.FullScreenAd;
import com.zenvovel.ads.rewarded.models.Reward;

public class RewardedAd extends FullScreenAd<RewardedAd.Listener> {
    public RewardedAd(Context context, String adUnitId) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onRewardedLoaded(this);
    }

    @Override
    protected void failed(AdError error) {
        listener.onRewardedFailed(this, error);
    }

    /** The user watches the ad to the end, earns one reward and closes it. */
    @Override
    protected void watched() {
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
