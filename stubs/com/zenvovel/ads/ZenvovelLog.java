package com.zenvovel.ads;

import android.util.Log;

/**
 * Stand-in for the bundled ad SDK's internal logger (not shipped with the app): only the members its
 * own files call.
 */
public final class ZenvovelLog {

    private static final String TAG = "ZenvovelAds";

    private ZenvovelLog() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
