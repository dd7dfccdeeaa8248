/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served; it needs WebView and a device). No fill. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
