/*
 * Shows an app-open ad each time the whole app comes to the foreground. The constructor registers
 * for per-activity callbacks, which keep currentActivity at the last started or resumed activity,
 * and for process lifecycle events, whose ON_START either shows the held ad on that activity or
 * starts a load. A loaded ad arrives in appOpenAd through AppOpenLoadCallback, and
 * FullScreenCallback of type 0 sets isAdShowing and, on dismiss, drops the ad and loads the next
 * one.
 */
package com.sollevel.perfectcam;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so FullScreenCallback can set it true when the ad appears and false when it is
     * dismissed.
     */
    public static boolean isAdShowing = false;
    public final PerfectX application;
    public AppOpenAd appOpenAd = null;
    public AppOpenLoadCallback loadCallback;
    public Activity currentActivity;

    public AppOpenManager(PerfectX application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // addObserver brings the observer up to the current process state at once, so if the app
        // is already started onStart runs here and, with no ad yet, starts a load.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Only one ad is held at a time: while an ad is waiting, this call does nothing.
        if (appOpenAd != null) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, AdMob.adsCache.getAdmobAppOpen(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (isAdShowing || appOpenAd == null) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenCallback callback = new FullScreenCallback(this, 0);
            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(currentActivity);
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, until the next start or resume sets it again.
        currentActivity = null;
    }
}
