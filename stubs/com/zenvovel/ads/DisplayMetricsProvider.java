package com.zenvovel.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import com.zenvovel.ads.device.Dimensions;

/**
 * Stand-in for the bundled ad SDK's internal display metrics reader (not shipped with the app): only the members its
 * own files call.
 */
public final class DisplayMetricsProvider {

    public static final DisplayMetricsProvider instance = new DisplayMetricsProvider();

    private DisplayMetricsProvider() {
    }

    public final Dimensions getDimensions(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics == null ? null : new Dimensions(metrics.heightPixels, metrics.widthPixels);
    }
}
