/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served; it needs Play services, WebView and a device). No fill. */
package com.google.android.gms.ads;

import java.util.function.Supplier;

/** What the stand-in's app-open, interstitial and rewarded ads share: one load, one shown-and-closed run. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    /** The server answers with a new ad when a test set {@link MobileAds#fill}, else with no fill. */
    protected static <AdT> void answer(AdLoadCallback<AdT> loadCallback, Supplier<AdT> newAd) {
        MobileAds.answer(() -> {
            if (MobileAds.fill) {
                loadCallback.onAdLoaded(newAd.get());
            } else {
                loadCallback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The user sees the ad, {@code watched} runs, and the user closes it. */
    protected void showAndClose(Runnable watched) {
        // Unlike the SDK, all these callbacks fire inside show, before it returns.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        watched.run();
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
