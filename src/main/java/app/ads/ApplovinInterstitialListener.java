/*
 * Keeps an AppLovin MAX interstitial loaded by asking ApplovinMax for a new load after each failed
 * load and after each hidden ad. Kind 0 reloads through loadApplovinInter and any other value
 * through loadApplovinInterVideo. The activity and callback are passed back into that loader
 * unchanged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.sollevel.perfectcam.adsUtils.networks.ApplovinMax;
import app.touch.ActionCallback;

// 0: Applovin Interstitial (ApplovinMax.loadApplovinInter), otherwise Applovin Interstitial Video (ApplovinMax.loadApplovinInterVideo)
public final class ApplovinInterstitialListener implements MaxAdListener {
    /**
     * Only 0 is tested; any other value selects the video loader.
     */
    public final int kind;
    public final Activity activity;
    public final ActionCallback callback;

    public ApplovinInterstitialListener(Activity activity, ActionCallback actionCallback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = actionCallback;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Log.d("ApplovinMax", "Applovin Interstitial Ad loaded...");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("ApplovinMax", "failed to load Applovin Interstitial");
        // The reload is requested as soon as the failure arrives, with no delay and no limit on
        // attempts.
        if (kind == 0) {
            ApplovinMax.loadApplovinInter(activity, callback);
        } else {
            ApplovinMax.loadApplovinInterVideo(activity, callback);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The next ad is requested before onDone runs, so the load is already under way when the
        // caller continues.
        if (kind == 0) {
            ApplovinMax.loadApplovinInter(activity, callback);
        } else {
            ApplovinMax.loadApplovinInterVideo(activity, callback);
        }
        // The caller's action runs only after the ad is hidden, not after a failed load.
        callback.onDone();
    }
}
