package com.zenvovel.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.gw1;
import com.zenvovel.ads.device.Dimensions;

/**
 * Adapts display dimensions into a serializable ScreenSize.
 */
public final class ScreenSizeProvider {

    public static final ScreenSizeProvider instance = new ScreenSizeProvider();

    private ScreenSizeProvider() {
    }

    public final ScreenSize getScreenSize(Context context) {
        gw1.m(context, "context");
        Dimensions dimensions = DisplayMetricsProvider.instance.getDimensions(context);
        // With no dimensions available there is no size to report.
        if (dimensions == null) {
            return null;
        }

        return new ScreenSize(dimensions.getHeight(), dimensions.getWidth());
    }

}
