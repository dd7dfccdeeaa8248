package com.sollevel.perfectcam.adsUtils.applovin;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts Meta Audience Network once, for AppLovin's mediation of Meta ads.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context, boolean debug) {
        // The isInitialized check means that only the first call starts the SDK. Later calls do
        // nothing.
        if (!AudienceNetworkAds.isInitialized(context)) {
            // debug only controls the log line. Initialisation runs either way.
            if (debug) {
                Log.d("AudienceNetwork", "Initializing Audience Network");
            }
            AudienceNetworkAds.initialize(context);
        }
    }
}
