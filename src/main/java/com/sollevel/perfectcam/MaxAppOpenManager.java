/*
 * Keeps one AppLovin MAX app-open ad loaded and shows it each time the app comes to the
 * foreground, but only once the SDK is initialized. Loading starts in the constructor and again
 * after the ad is hidden or fails to display, so a new load follows every show.
 */
package com.sollevel.perfectcam;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.sollevel.perfectcam.adsUtils.networks.ApplovinMax;

public final class MaxAppOpenManager implements LifecycleObserver, MaxAdListener {

    public final MaxAppOpenAd appOpenAd;
    public final Context context;

    public MaxAppOpenManager(PerfectX context) {
        // Registered before appOpenAd is set: if the process is already started, addObserver runs
        // onStart at once, and the null check there turns that call into a no-op.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;
        this.appOpenAd = new MaxAppOpenAd(ApplovinMax.adsCache.getApplovinAppOpen(), context);
        this.appOpenAd.setListener(this);
        this.appOpenAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        appOpenAd.loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (this.appOpenAd != null) {
            if (AppLovinSdk.getInstance(this.context).isInitialized()) {
                if (this.appOpenAd.isReady()) {
                    this.appOpenAd.showAd(ApplovinMax.adsCache.getApplovinAppOpen());
                } else {
                    this.appOpenAd.loadAd();
                }
            }
        }
    }
}
