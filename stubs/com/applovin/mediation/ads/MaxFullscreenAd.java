/* Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served; it needs WebView and a device). No fill. */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/** What the stand-in's interstitial, rewarded and app-open ads share: one load, one show. */
abstract class MaxFullscreenAd implements MaxAd {
    final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        AppLovinSdk.answer(() -> {
            ready = AppLovinSdk.fill;
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onAdLoaded(this);
            } else {
                listener.onAdLoadFailed(adUnitId, AppLovinSdk.noFill());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** The user watches the ad and closes it. */
    public void showAd() {
        ready = false;
        // Callbacks run inside showAd here; the MAX SDK calls them later.
        listener.onAdDisplayed(this);
        watched();
        listener.onAdHidden(this);
    }

    void watched() {
    }
}
