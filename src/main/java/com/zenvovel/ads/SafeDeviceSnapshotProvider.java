/*
 * Singleton that builds a DeviceSnapshot for a context from the advertising id, its source and the
 * Wi-Fi data.
 */
package com.zenvovel.ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SafeDeviceSnapshotProvider {

    public static final SafeDeviceSnapshotProvider instance = new SafeDeviceSnapshotProvider();

    private SafeDeviceSnapshotProvider() {
    }



    /* Getters */

    public final DeviceSnapshot getDeviceSnapshot(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DeviceSnapshot snapshot = null;
        // Any throwable from the advertising or Wi-Fi lookup is swallowed and the method returns
        // null. Callers must therefore accept a missing snapshot.
        try {
            var advertising = AdvertisingIdProvider.instance.getAdvertisingInfo(context);
            snapshot = new DeviceSnapshot(
                    advertising.getId(),
                    advertising.getSource(),
                    WifiDataProvider.instance.getWifiData(context)
            );
        } catch (Throwable ignored) {
        }
        return snapshot;
    }
}
