package com.zenvovel.ads;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the bundled ad SDK's internal time defaults (not shipped with the app): only the members its
 * own files call.
 */
public final class TimeProvider {

    private TimeProvider() {
    }

    /** Lifetime of a geofence whose point gives none. */
    public static long defaultDuration() {
        return TimeUnit.DAYS.toMillis(1);
    }
}
