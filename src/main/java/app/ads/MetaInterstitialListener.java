package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import app.touch.AdDismissListener;

// Logs interstitial events and forwards the dismissal; every kind behaves the same.
public final class MetaInterstitialListener implements InterstitialAdListener {
    public final int kind;
    public final AdDismissListener listener;

    public MetaInterstitialListener(AdDismissListener dismissListener, int kind) {
        this.kind = kind;
        this.listener = dismissListener;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("Meta", "Interstitial ad displayed.");
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("Meta", "Interstitial ad dismissed.");
        // The listener hears only about dismissal. onError only logs, so a failed load never calls
        // onDismiss.
        listener.onDismiss();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e("Meta", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("Meta", "FAN Interstitial is loaded");
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("Meta", "Interstitial ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("Meta", "Interstitial ad impression logged!");
    }
}
