/*
 * Follows one Zenvovel interstitial held in Zenvovel.zenvovelInter. A failed load or a dismissal
 * sets that slot to null, and a dismissal also runs the given ActionCallback. Nothing here loads a
 * new ad.
 */
package app.ads;

import android.util.Log;

import com.sollevel.perfectcam.adsUtils.networks.Zenvovel;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;
import app.touch.ActionCallback;

public final class ZenvovelInterstitialListener implements InterstitialAd.Listener {
    public final ActionCallback callback;

    public ZenvovelInterstitialListener(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        Log.d("Zenvovel", "Zenvovel Interstitial Ad loaded");
    }

    @Override
    public final void onInterstitialFailed(InterstitialAd interstitialAd, AdError adError) {
        Log.d("Zenvovel", "Zenvovel Failed to load Interstitial Ad");
        // With the slot null after a failure, it no longer holds an ad that did not load.
        Zenvovel.zenvovelInter = null;
    }

    @Override
    public final void onInterstitialDismissed(InterstitialAd interstitialAd) {
        Log.d("Zenvovel", "Zenvovel Interstitial Ad dismissed");
        // The slot is cleared before onDone runs, so code started by onDone sees no interstitial
        // in the slot.
        Zenvovel.zenvovelInter = null;
        // Runs only on dismissal, not after a failed load.
        callback.onDone();
    }

    @Override
    public final void onInterstitialClicked(InterstitialAd interstitialAd) {
    }

    @Override
    public final void onInterstitialShown(InterstitialAd interstitialAd) {
    }
}
