package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;
import com.zenvovel.ads.network.models.CellNetworkType;

/**
 * Stand-in for the bundled ad SDK's internal cell signal model (not shipped with the app): only the members its
 * own files call.
 */
public final class CellSignal {

    @SerializedName("asu")
    private final int asu;

    @SerializedName("dbm")
    private final int dbm;

    @SerializedName("level")
    private final int level;

    @SerializedName("network")
    private final CellNetworkType network;

    public CellSignal(int asu, int dbm, int level, CellNetworkType network) {
        this.asu = asu;
        this.dbm = dbm;
        this.level = level;
        this.network = network;
    }
}
