/*
 * Value object for one Wi-Fi reading: BSSID, frequency, RSSI and SSID. Gson serialises these under
 * bssid, frequency, rssi and ssid. All four fields may be null; equality compares each one
 * null-safely, and hashing folds their hashes with multiplier 31.
 */
package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WifiData {

    @SerializedName("bssid")
    private final String bssid;
    @SerializedName("frequency")
    private final Integer frequency;
    @SerializedName("rssi")
    private final Integer rssi;
    @SerializedName("ssid")
    private final String ssid;

    public WifiData(String bssid, Integer frequency, Integer rssi, String ssid) {
        this.bssid = bssid;
        this.frequency = frequency;
        this.rssi = rssi;
        this.ssid = ssid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WifiData)) {
            return false;
        } else {
            WifiData data = (WifiData)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.bssid, data.bssid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.frequency, data.frequency)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rssi, data.rssi)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ssid, data.ssid);
            }
        }
    }

    @Override
    public int hashCode() {
        String bssid = this.bssid;
        int bssidHash;
        // A null field adds 0 to the hash, which matches equals treating two nulls as equal.
        if (bssid == null) {
            bssidHash = 0;
        } else {
            bssidHash = bssid.hashCode();
        }

        Integer frequency = this.frequency;
        int frequencyHash;
        if (frequency == null) {
            frequencyHash = 0;
        } else {
            frequencyHash = frequency.hashCode();
        }

        Integer rssi = this.rssi;
        int rssiHash;
        if (rssi == null) {
            rssiHash = 0;
        } else {
            rssiHash = rssi.hashCode();
        }

        String ssid = this.ssid;
        int ssidHash;
        if (ssid != null) {
            ssidHash = ssid.hashCode();
        } else {
            ssidHash = 0;
        }

        // Integer hashes to its own value. For example, bssid null, frequency 2412, rssi -50 and
        // ssid null give ((0*31+2412)*31-50)*31+0 = 2316382.
        return ((bssidHash * 31 + frequencyHash) * 31 + rssiHash) * 31 + ssidHash;
    }

    @Override
    public String toString() {
        // Labelled Wifi, not with the class name.
        return "Wifi(bssid=" + this.bssid + ", frequency=" + this.frequency + ", rssi=" + this.rssi + ", ssid=" + this.ssid + ")";
    }
}
