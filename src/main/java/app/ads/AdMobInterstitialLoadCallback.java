/*
 * Stores an AdMob interstitial in AdMob.admobInter when kind is 0, or in AdMob.admobInterVideo for
 * any other kind. A loaded ad gets a FullScreenCallback built with this object, and a failed load
 * sets the matching slot to null.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sollevel.perfectcam.FullScreenCallback;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;
import app.touch.ActionCallback;

// 0: AdMob Interstitial (AdMob.admobInter), otherwise AdMob Interstitial Video (AdMob.admobInterVideo)
public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Only 0 is tested; every other value selects the video slot.
     */
    public final int kind;
    public final Activity activity;
    /**
     * Held here for the FullScreenCallback, which is given this object; no method in this class
     * calls it.
     */
    public final ActionCallback callback;

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("AdMob", "onAdLoaded");
        if (kind == 0) {
            AdMob.admobInter = interstitialAd;

            // The second argument is 5 here and 6 in the video branch.
            AdMob.admobInter.setFullScreenContentCallback(new FullScreenCallback(this, 5));
        } else {
            AdMob.admobInterVideo = interstitialAd;

            AdMob.admobInterVideo.setFullScreenContentCallback(new FullScreenCallback(this, 6));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdMob", loadAdError.toString());
        // After a failure the slot is null rather than holding an ad from an earlier load.
        if (kind == 0) {
            AdMob.admobInter = null;
        } else {
            AdMob.admobInterVideo = null;
        }
    }

    public AdMobInterstitialLoadCallback(Activity activity, ActionCallback actionCallback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = actionCallback;
    }
}
