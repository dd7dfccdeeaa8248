/*
 * Singleton that turns the display dimensions from DisplayMetricsProvider into a ScreenSize.
 */
package com.zenvovel.ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.device.Dimensions;

public final class ScreenSizeProvider {

    public static final ScreenSizeProvider instance = new ScreenSizeProvider();

    private ScreenSizeProvider() {
    }

    public final ScreenSize getScreenSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Dimensions dimensions = DisplayMetricsProvider.instance.getDimensions(context);
        // When there are no dimensions there is no size, and null goes back to the caller.
        if (dimensions == null) {
            return null;
        }

        // The ScreenSize constructor takes height first, then width.
        return new ScreenSize(dimensions.getHeight(), dimensions.getWidth());
    }

}
