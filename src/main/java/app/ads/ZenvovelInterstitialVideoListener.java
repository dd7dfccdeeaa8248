/*
 * Tracks the Zenvovel video interstitial held in Zenvovel.zenvovelInterVideo. A failed load or a
 * dismissal sets that slot to null, and a dismissal then runs the given ActionCallback. Loading,
 * clicks and being shown are only logged or ignored, and no new ad is requested here.
 */
package app.ads;

import android.util.Log;

import com.sollevel.perfectcam.adsUtils.networks.Zenvovel;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;
import app.touch.ActionCallback;

/**
 * Same as ZenvovelInterstitialListener, but it clears the Zenvovel.zenvovelInterVideo slot instead.
 */
public final class ZenvovelInterstitialVideoListener implements InterstitialAd.Listener {
    public final ActionCallback callback;

    public ZenvovelInterstitialVideoListener(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        Log.d("Zenvovel", "Zenvovel Interstitial Ad loaded");
    }

    @Override
    public final void onInterstitialFailed(InterstitialAd interstitialAd, AdError adError) {
        Log.d("Zenvovel", "Zenvovel Failed to load Interstitial Ad");
        // After a failed load the slot is null, not an ad that never loaded.
        Zenvovel.zenvovelInterVideo = null;
    }

    @Override
    public final void onInterstitialDismissed(InterstitialAd interstitialAd) {
        Log.d("Zenvovel", "Zenvovel Interstitial Ad dismissed");
        Zenvovel.zenvovelInterVideo = null;
        // Called after the slot is cleared, so anything onDone starts sees no video interstitial
        // stored.
        callback.onDone();
    }

    @Override
    public final void onInterstitialClicked(InterstitialAd interstitialAd) {
    }

    @Override
    public final void onInterstitialShown(InterstitialAd interstitialAd) {
    }
}
