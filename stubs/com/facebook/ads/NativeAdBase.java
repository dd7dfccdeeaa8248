/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served; it needs WebView and a device). No fill. */
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    NativeAdBase(Context context, String placementId) {
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    /** A native request with no fill. */
    public void loadAd(NativeLoadAdConfig config) {
        AudienceNetworkAds.answer(() -> config.listener.onError(this, AdError.NO_FILL));
    }

    public void unregisterView() {
    }

    /**
     * These getters return null or false here, where the Meta SDK returns the assets of a loaded
     * native ad.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public static final class NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
