/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served; it needs WebView and a device). No fill. */
package com.facebook.ads;

/** What the stand-in's interstitial and rewarded video ads share: one load, one show. */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    L listener;
    private boolean loaded;

    /** The server answers with an ad when a test set {@link AudienceNetworkAds#fill}, else with no fill. */
    void load(L listener) {
        this.listener = listener;
        AudienceNetworkAds.answer(() -> {
            loaded = AudienceNetworkAds.fill;
            if (loaded) {
                this.listener.onAdLoaded(this);
            } else {
                this.listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        loaded = false;
        // Here callbacks run within show; Audience Network's arrive later.
        watched();
        return true;
    }

    abstract void watched();
}
