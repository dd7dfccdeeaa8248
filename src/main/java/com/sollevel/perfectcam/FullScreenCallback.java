/*
 * Routes the full-screen events of several ad kinds through one class, choosing the behavior by
 * the type code given at construction, which also fixes what owner must be cast to. On dismiss or
 * on a failed show, every type except 0 clears the static slot that held the shown ad and, where
 * there is one, tells the waiting callback to continue. Types 0, 5 and the default also start
 * loading the next ad on dismiss. Impressions and clicks are only logged.
 */
package com.sollevel.perfectcam;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.RewardedAdLoader;
import com.sollevel.perfectcam.adsUtils.networks.AdManager;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;
import com.sollevel.perfectcam.constants.Config;

import app.ads.AdManagerInterstitialLoadCallback;
import app.ads.AdMobInterstitialLoadCallback;
import app.touch.AdDismissListener;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Fixed for each instance; any value other than 0 to 5 takes the default branch, which treats
     * owner as an AdMob video interstitial loader.
     */
    public final int type;

    // Owner by type:
    // 0: AppOpenManager
    // 1, 2: RewardedAdLoader
    // 3, 4: AdManagerInterstitialLoadCallback
    // otherwise: AdMobInterstitialLoadCallback
    public final Object owner;

    public FullScreenCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            // Drops the app-open ad and clears the shared flag before loadAd, because loadAd
            // returns at once while appOpenAd is still set.
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) owner;
                appOpenManager.appOpenAd = null;
                AppOpenManager.isAdShowing = false;
                appOpenManager.loadAd();
                break;
            case 1:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                // Clears the slot before telling the listener; type 2 below does these two steps
                // in the opposite order.
                DialogAd.admobVideoAd = null;
                ((AdDismissListener) ((RewardedAdLoader) owner).value).onDismiss();
                break;
            case 2:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                ((AdDismissListener) ((RewardedAdLoader) owner).value).onDismiss();
                DialogAd.adManagerVideoAd = null;
                break;
            case 3:
                Log.d("AdManager", "Ad dismissed fullscreen content.");
                AdManager.adManagerInter = null;
                AdManagerInterstitialLoadCallback loader = (AdManagerInterstitialLoadCallback) owner;
                loader.callback.onDone();
                break;
            case 4:
                Log.d("AdManager", "Ad dismissed fullscreen content.");
                AdManager.adManagerInterVideo = null;
                loader = (AdManagerInterstitialLoadCallback) owner;
                loader.callback.onDone();
                break;
            case 5:
                Log.d("AdMob", "Ad dismissed fullscreen content.");
                AdMob.admobInter = null;
                AdMobInterstitialLoadCallback loader2 = (AdMobInterstitialLoadCallback) owner;
                // Starts loading the next interstitial with the same activity and callback before
                // onDone, so a new ad can be ready for the following show.
                AdMob.loadAdmobInter(loader2.activity, loader2.callback);
                loader2.callback.onDone();
                break;
            default:
                Log.d("AdMob", "Ad dismissed fullscreen content.");
                AdMob.admobInterVideo = null;
                loader2 = (AdMobInterstitialLoadCallback) owner;
                AdMob.loadAdmobInterVideo(loader2.activity, loader2.callback);
                loader2.callback.onDone();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (type) {
            case 0:
                // Nothing is reset for the app-open ad: appOpenAd stays set and isAdShowing stays
                // false, so the next foreground onStart tries to show the same ad again.
                break;
            case 1:
                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                // Only the slot is cleared here; unlike case 2, no dialog is closed and no
                // listener is told.
                DialogAd.admobVideoAd = null;
                break;
            case 2:
                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                DialogAd.adManagerVideoAd = null;
                RewardedAdLoader loader1 = (RewardedAdLoader) owner;
                ((DialogAd) loader1.owner).dismiss();
                Activity activity = (Activity) loader1.extra;
                Config.iToast(activity, activity.getResources().getString(R.string.ad_unavailable));
                break;
            case 3:
                Log.e("AdManager", "Ad failed to show fullscreen content.");
                AdManager.adManagerInter = null;
                ((AdManagerInterstitialLoadCallback) owner).callback.onDone();
                break;
            case 4:
                Log.e("AdManager", "Ad failed to show fullscreen content.");
                AdManager.adManagerInterVideo = null;
                ((AdManagerInterstitialLoadCallback) owner).callback.onDone();
                break;
            case 5:
                Log.e("AdMob", "Ad failed to show fullscreen content.");
                AdMob.admobInter = null;
                ((AdMobInterstitialLoadCallback) owner).callback.onDone();
                break;
            default:
                Log.e("AdMob", "Ad failed to show fullscreen content.");
                AdMob.admobInterVideo = null;
                ((AdMobInterstitialLoadCallback) owner).callback.onDone();
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (type) {
            case 1:
                Log.d("ContentValues", "Ad recorded an impression.");
                break;
            case 2:
                Log.d("ContentValues", "Ad recorded an impression.");
                break;
            case 3:
                Log.d("AdManager", "Ad recorded an impression.");
                break;
            case 4:
                Log.d("AdManager", "Ad recorded an impression.");
                break;
            default:
                // Types 0, 5 and higher skip the log and go to the base class.
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (type) {
            case 0:
                // Set only once the ad is on screen; while it is true, AppOpenManager.onStart does
                // not show the ad again and calls loadAd instead.
                AppOpenManager.isAdShowing = true;
                break;
            case 1:
                Log.d("ContentValues", "Ad showed fullscreen content.");
                break;
            case 2:
                Log.d("ContentValues", "Ad showed fullscreen content.");
                break;
            case 3:
                Log.d("AdManager", "Ad showed fullscreen content.");
                // Interstitial slots are emptied as soon as the ad shows, so nothing is held while
                // it is on screen; the clear on dismiss repeats this.
                AdManager.adManagerInter = null;
                break;
            case 4:
                Log.d("AdManager", "Ad showed fullscreen content.");
                AdManager.adManagerInterVideo = null;
                break;
            case 5:
                Log.d("AdMob", "Ad showed fullscreen content.");
                AdMob.admobInter = null;
                break;
            default:
                Log.d("AdMob", "Ad showed fullscreen content.");
                AdMob.admobInterVideo = null;
                break;

        }
    }

    @Override
    public final void onAdClicked() {
        switch (type) {
            case 1:
                Log.d("ContentValues", "Ad was clicked.");
                break;
            case 2:
                Log.d("ContentValues", "Ad was clicked.");
                break;
            case 3:
                Log.d("AdManager", "Ad was clicked.");
                break;
            case 4:
                Log.d("AdManager", "Ad was clicked.");
                break;
            default:
                super.onAdClicked();
                break;
        }
    }
}
