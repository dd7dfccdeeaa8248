/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads.interstitial;

import android.content.Context;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd<InterstitialAd.Listener> {
    public InterstitialAd(Context context, String adUnitId) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onInterstitialLoaded(this);
    }

    @Override
    protected void failed(AdError error) {
        listener.onInterstitialFailed(this, error);
    }

    /** The user sees the ad and closes it. */
    @Override
    protected void watched() {
        listener.onInterstitialShown(this);
        listener.onInterstitialDismissed(this);
    }

    public interface Listener {
        void onInterstitialLoaded(InterstitialAd ad);

        void onInterstitialFailed(InterstitialAd ad, AdError error);

        void onInterstitialDismissed(InterstitialAd ad);

        void onInterstitialClicked(InterstitialAd ad);

        void onInterstitialShown(InterstitialAd ad);
    }
}
