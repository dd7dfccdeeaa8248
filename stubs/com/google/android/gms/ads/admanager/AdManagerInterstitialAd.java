/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served; it needs Play services, WebView and a device). No fill. */
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        answer(loadCallback, AdManagerInterstitialAd::new);
    }
}
