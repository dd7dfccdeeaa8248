package com.zenvovel.ads;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Stand-in for the bundled ad SDK's internal Play services check (not shipped with the app): only the members its
 * own files call.
 */
public final class PlayServicesUtils {

    private PlayServicesUtils() {
    }

    public static boolean isAvailable(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }
}
