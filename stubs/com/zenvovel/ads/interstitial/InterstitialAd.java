/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads.interstitial;

import android.content.Context;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.ZenvovelSdk;

public class InterstitialAd {
    private Listener listener;
    private boolean available;

    public InterstitialAd(Context context, String adUnitId) {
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
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAvailable() {
        return available;
    }

    /** The user sees the ad and closes it. */
    public void showAd() {
        available = false;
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
