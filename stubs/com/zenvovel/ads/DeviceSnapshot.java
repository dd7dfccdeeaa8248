package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the bundled ad SDK's internal device snapshot model (not shipped with the app): only the members its
 * own files call.
 */
public final class DeviceSnapshot {

    @SerializedName("adId")
    private final String adId;

    @SerializedName("adIdSource")
    private final String adIdSource;

    @SerializedName("wifi")
    private final WifiData wifi;

    public DeviceSnapshot(String adId, String adIdSource, WifiData wifi) {
        this.adId = adId;
        this.adIdSource = adIdSource;
        this.wifi = wifi;
    }
}
