/*
 * Receives the Ad Manager interstitial load result and keeps it in one of two static slots on
 * AdManager, chosen by kind: 0 picks adManagerInter and any other value picks adManagerInterVideo.
 * A loaded ad replaces what the slot held and is given a FullScreenCallback built with this
 * object. A failed load sets the same slot to null.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.sollevel.perfectcam.FullScreenCallback;
import com.sollevel.perfectcam.adsUtils.networks.AdManager;
import app.touch.ActionCallback;

// 0: Ad Manager Interstitial (AdManager.adManagerInter), otherwise Ad Manager Interstitial Video (AdManager.adManagerInterVideo)
public final class AdManagerInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public final void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        if (kind == 0) {
            super.onAdLoaded(AdManager.adManagerInter);
            AdManager.adManagerInter = interstitialAd;
            Log.d("AdManager", "interstitial ad loaded");

            // The callback is set on the static slot after the assignment, so it is attached to
            // the ad that was just loaded; the second argument is 3 here and 4 in the video
            // branch.
            AdManager.adManagerInter.setFullScreenContentCallback(new FullScreenCallback(this, 3));
        } else {
            super.onAdLoaded(AdManager.adManagerInterVideo);
            AdManager.adManagerInterVideo = interstitialAd;
            Log.d("AdManager", "interstitial ad loaded");

            AdManager.adManagerInterVideo.setFullScreenContentCallback(new FullScreenCallback(this, 4));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Only 0 is tested, so any other kind, negative ones included, clears the video slot.
        if (kind == 0) {
            AdManager.adManagerInter = null;
        } else {
            AdManager.adManagerInterVideo = null;
        }
        Log.d("AdManager", "Failed load Ad Manager Interstitial Ad");
    }

    public final int kind;
    public final ActionCallback callback;

    public AdManagerInterstitialLoadCallback(ActionCallback actionCallback, int kind) {
        this.kind = kind;
        this.callback = actionCallback;
    }
}
