/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served; it needs Play services, WebView and a device). No fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Test hook only: when true, full-screen ads load; otherwise every load ends with no fill. */
    public static boolean fill = false;

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // A null listener makes this a no-op here, while the SDK still initializes.
        if (listener != null) {
            answer(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    /** The ad server's reply arrives on the main thread after a short round trip. */
    public static void answer(Runnable reply) {
        new Handler(Looper.getMainLooper()).postDelayed(reply, 500);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
