/* Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served; it needs WebView and a device). No fill. */
package com.applovin.mediation.nativeAds;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        AppLovinSdk.answer(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, AppLovinSdk.noFill());
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
