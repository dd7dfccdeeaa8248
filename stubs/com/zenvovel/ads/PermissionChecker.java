package com.zenvovel.ads;

import android.Manifest;
import android.content.Context;

/**
 * Stand-in for the bundled ad SDK's internal location permission check (not shipped with the app): only the members its
 * own files call.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasLocationPermission(Context context) {
        return PackageUtilsKt.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || PackageUtilsKt.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
