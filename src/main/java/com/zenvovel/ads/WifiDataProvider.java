/*
 * Singleton that reads the current Wi-Fi connection's details and returns them as WifiData, but
 * only when ConsentManager allows data collection. Below API level 31 it gets the connection info
 * from WifiManager. From level 31 it gets the WifiInfo from the active network's transport info
 * through ConnectivityManager. Any failure along the way gives null instead of an exception: a
 * missing service, a network that does not match, or an unknown SSID.
 */
package com.zenvovel.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.consent.ConsentManager;

public final class WifiDataProvider {

    public static final WifiDataProvider instance = new WifiDataProvider();

    private WifiDataProvider() {
    }



    /* Private */

    private final WifiInfo getWifiInfo(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 31) {
                // Retro-compatibility
                Object wifiService = context.getSystemService("wifi");
                // A missing service, or one of another type, gives null instead of a
                // ClassCastException.
                WifiManager manager = wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
                return manager == null ? null : manager.getConnectionInfo();
            }

            Object connectivityService = context.getSystemService("connectivity");
            ConnectivityManager manager = connectivityService instanceof ConnectivityManager
                    ? (ConnectivityManager) connectivityService
                    : null;
            if (manager == null) {
                return null;
            }

            android.net.Network network = manager.getActiveNetwork();

            WifiInfo wifiInfo;
            // Capabilities are queried even when there is no active network. A null result then
            // fails the requirement below.
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            boolean bool = capabilities != null && capabilities.hasTransport(1);
            // The exception is caught just below, so a network without transport type 1 ends in
            // null.
            if(!bool)
                throw new IllegalArgumentException("Failed requirement.");
            TransportInfo transportInfo = capabilities.getTransportInfo();
            // Any TransportInfo that is not a WifiInfo gives null.
            wifiInfo = ((transportInfo instanceof WifiInfo) ? (WifiInfo) transportInfo : null);
            return wifiInfo;

        } catch (Throwable ignored) {
            return null;
        }
    }



    /* Getters */

    @TargetApi(21)
    public final WifiData getWifiData(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Without consent, nothing is read from the system.
        boolean canCollectData = ConsentManager.canCollectData(context);
        if (!canCollectData) {
            return null;
        }

        WifiInfo info = getWifiInfo(context);
        if (info == null) {
            return null;
        } else if (Intrinsics.areEqual(info.getSSID(), "<unknown ssid>")) {
            return null;
        }

        String bssid = info.getBSSID();
        // For example, 2412 is kept as it is, while 0 or -1 becomes null.
        Integer frequency = info.getFrequency();
        // A non-positive frequency is reported as missing
        Integer validFrequency = frequency > 0 ? frequency : null;
        Integer rssi = info.getRssi();
        String ssid = info.getSSID();
        return new WifiData(bssid, validFrequency, rssi, ssid);
    }

}
