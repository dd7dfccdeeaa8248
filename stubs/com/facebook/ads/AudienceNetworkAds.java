/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served; it needs WebView and a device). No fill. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    /** Test hook only: when true, full-screen ads load; otherwise every load ends with no fill. */
    public static boolean fill = false;
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /** The ad server's reply arrives on the main thread after a short round trip. */
    static void answer(Runnable reply) {
        new Handler(Looper.getMainLooper()).postDelayed(reply, 500);
    }
}
