/*
 * Takes the result of the load that AppOpenManager.loadAd starts, storing a loaded ad on the owner
 * so its next onStart can show it.
 */
package com.sollevel.perfectcam;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The failure is only logged and appOpenAd stays null, so the owner's next onStart calls
        // loadAd again.
        Log.d("AppOpenManager", "error in loading " + loadAdError);
    }

    @Override
    public final void onAdLoaded(AppOpenAd it) {
        super.onAdLoaded((it));
        this.owner.appOpenAd = it;
    }
}
