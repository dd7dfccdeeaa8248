/*
 * Singleton that builds advertising info for a Context and works out from it whether ad tracking
 * is limited.
 */
package com.zenvovel.ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingIdProvider {

    public static final AdvertisingIdProvider instance = new AdvertisingIdProvider();

    private AdvertisingIdProvider() {
    }



    /* Getters */

    public final AdvertisingInfo getAdvertisingInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds a new GoogleAdvertisingInfo; nothing is cached here.
        return new GoogleAdvertisingInfo(context);
    }



    /* Checks */

    public final boolean isAdTrackingLimited(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean limited = getAdvertisingInfo(context).isLimitAdTrackingEnabled();
        // A null answer from the info counts as limited, so an unknown state is treated as
        // tracking limited.
        boolean result = true;
        if (limited != null) {
            result = limited;
        }

        return result;
    }

}
