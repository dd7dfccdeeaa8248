/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ZenvovelSdk {
    /** Test hook only: when true, full-screen ads load; otherwise every load ends with no fill. */
    public static boolean fill = false;
    private static String appKey;

    public static void initialize(Context context, String key) {
        appKey = key;
    }

    /** The ad server's reply arrives on the main thread after a short round trip. */
    public static void answer(Runnable reply) {
        new Handler(Looper.getMainLooper()).postDelayed(reply, 500);
    }
}
