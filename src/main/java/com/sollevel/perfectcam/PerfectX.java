/*
 * onCreate does its work in a fixed order: the dex install runs before super.onCreate, and the
 * AdsCache is built before the config fetch starts. displayApiResults takes the fetched config,
 * writes its settings and ads into that cache, and then initializes only the ad network the cache
 * names. The static on...Initialized methods and handleNotificationOpened are the ends of SDK
 * callbacks.
 */
package com.sollevel.perfectcam;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.util.Log;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.sollevel.perfectcam.activities.StartingActivity;
import com.sollevel.perfectcam.adsUtils.applovin.AudienceNetworkInitializeHelper;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.adsUtils.config.AdsConfig;
import com.sollevel.perfectcam.adsUtils.config.AdsDrive;
import com.sollevel.perfectcam.adsUtils.networks.AdManager;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;
import com.sollevel.perfectcam.adsUtils.networks.ApplovinMax;
import com.sollevel.perfectcam.adsUtils.networks.Meta;
import com.sollevel.perfectcam.adsUtils.networks.Zenvovel;
import com.zenvovel.ads.ZenvovelSdk;

import app.locale.LocaleHelper;
import multidex.MultiDexInstaller;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * Installs secondary dex files, then sets up notifications, analytics, the remote ad config fetch
 * and the saved app language.
 */
public class PerfectX extends Application {

    public static final String TAG = "PerfectX";
    public static final String NONE = "none";
    /**
     * Holds the latest config request; each googleDive call replaces it.
     */
    retrofit2.Call<AdsConfig> callbackCall = null;
    AdsCache adsCache;
    AppOpenManager appOpenManager;
    FirebaseAnalytics firebaseAnalytics;
    MaxAppOpenManager maxAppOpenManager;


    @Override
    public void onCreate() {
        // Install secondary dex files before the application starts
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // On a VM with built-in multidex nothing is installed and start-up goes straight on.
        if (MultiDexInstaller.vmSupportsMultiDex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    // A test Context can throw here; treating that as having no ApplicationInfo
                    // skips the install instead of failing start-up.
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                } else {
                    MultiDexInstaller.installSecondaryDexes(this, new File(applicationInfo.sourceDir),
                            new File(applicationInfo.dataDir));
                    Log.i("MultiDex", "install done");
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any install error is rethrown unchecked, so the app stops starting rather than
                // running without its secondary dex classes.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        // Runs after the dex install, so the SDK calls below come after any secondary dex files
        // are in place.
        super.onCreate();
        initNotification();
        initAnalytics();

        // Must exist before googleDive, because displayApiResults writes the fetched config into
        // it.
        adsCache = new AdsCache(this);
        // The setting holds a Drive file id, a Drive link or the address of the JSON itself.
        String linkDrive = getResources().getString(R.string.google_drive_id);
        googleDive(linkDrive);

        LocaleHelper.onAttach(getApplicationContext());

    }

    public void googleDive(String linkDrive) {
        // Three forms are accepted: a value with no http or https scheme is taken as a bare Drive
        // file id, a link containing the https Drive host is reduced to its id, and any other link
        // is fetched as the JSON address.
        if (!linkDrive.startsWith("http://") && !linkDrive.startsWith("https://")) {
            callbackCall = AdsDrive.createAPI().getDriveJsonFileId(linkDrive);
        } else if (linkDrive.contains("https://drive.google.com")) {
            // After the scheme is removed the link is split on slashes, e.g. host/file/d/ABC/view
            // gives host, file, d, ABC, view, and index 3 yields ABC; the link needs at least four
            // segments.
            String getId = Arrays.asList(linkDrive.replace("https://", "").replace("http://", "").split("/")).get(3);
            callbackCall = AdsDrive.createAPI().getDriveJsonFileId(getId);
        } else {
            // Reached for any http or https link without the https Drive host, including a Drive
            // link given with plain http.
            callbackCall = AdsDrive.createAPI().getJsonUrl(linkDrive);
        }
        // The request runs asynchronously; onCreate carries on without waiting for the config.
        callbackCall.enqueue(new ConfigCallback(this));
    }

    public void initNotification() {

        // Both levels are set before initWithContext is called.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);

        /*One Signal*/
        OneSignal.setAppId(getResources().getString(R.string.onesignal_id));

        // Registered after setAppId; a notification opened before this is handed over now.
        OneSignal.setNotificationOpenedHandler(this::handleNotificationOpened);
    }

    private void initAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    final void displayApiResults(AdsConfig adsConfig) {

        // A null config leaves the cache as it was and starts no ad SDK; only the failure is
        // logged.
        if (adsConfig != null) {
            adsCache.saveSettings(adsConfig.settings);
            adsCache.saveAds(adsConfig.ads);

            // Only one network is started, chosen from the value just saved; a name that matches
            // no case starts nothing but still logs success.
            String mediation = adsCache.getNetwork();
            switch (mediation) {
                case "admob":
                    MobileAds.initialize(this, new AdsInitListener(0));
                    AdMob.AdmobInitialize(this);
                    break;
                case "admanager":
                    MobileAds.initialize(this, new AdsInitListener(1));
                    AdManager.AdManagerInitialize(this);
                    break;
                case "applovin": {
                    AppLovinSdkSettings settings = new AppLovinSdkSettings(this);
                    settings.setTestDeviceAdvertisingIds(Collections.singletonList("YOUR_TEST_DEVICE_ADVERTISING_ID"));
                    // The settings, with their test device list, go to getInstance, and the
                    // mediation provider is set before initializeSdk.
                    AppLovinSdk ak = AppLovinSdk.getInstance(settings, this);
                    ak.setMediationProvider(AppLovinMediationProvider.MAX);
                    ak.initializeSdk(new AppLovinInitListener());
                    AudienceNetworkInitializeHelper.initialize(this, true);
                    ApplovinMax.ApplovinInitialize(this);
                    break;
                }
                case "meta":
                    Meta.MetaInitialize(this);
                    AudienceNetworkAds.initialize(this);
                    break;
                case "zenvovel":
                    ZenvovelSdk.initialize(this, getString(R.string.zenvovel_app_id));
                    Zenvovel.ZenvovelInitialize(this);

                    break;
                default:
                    break;
            }
            Log.d(TAG, "initialize success");
        } else {
            Log.d(TAG, "initialize failed");
        }

    }

    /**
     * These callbacks only log that each SDK has finished starting.
     */
    static void onAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob initialized");
    }

    static void onAdManagerInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "Ad Manager initialized");
    }

    static void onAppLovinInitialized(AppLovinSdkConfiguration configuration) {
        Log.d(TAG, "AppLovin initialized");
    }

    private void handleNotificationOpened(OSNotificationOpenedResult result) {
        String launchUrl = result.getNotification().getLaunchURL();
        Log.i("OneSignalExample", "launchUrl set with value: " + launchUrl);
        // A notification without a launch URL opens nothing.
        if (launchUrl != null) {
            Intent intent = new Intent(getApplicationContext(), StartingActivity.class);
            // NEW_TASK is required when starting an activity from an application context;
            // REORDER_TO_FRONT brings an existing StartingActivity forward instead of stacking a
            // new one, and the URL goes along as the openURL extra.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("openURL", launchUrl);
            Log.i("OneSignalExample", "openURL = " + launchUrl);
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the saved language again on every configuration change, as onCreate does.
        LocaleHelper.onAttach(this);
    }

}
