package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;
import com.zenvovel.ads.network.models.CellNetworkType;
import java.util.List;

/**
 * Stand-in for the bundled ad SDK's internal cellular snapshot model (not shipped with the app): only the members its
 * own files call.
 */
public final class CellSnapshot {

    @SerializedName("cells")
    private final List<CellData> cells;

    @SerializedName("network")
    private final CellNetworkType network;

    @SerializedName("operator")
    private final String operator;

    public CellSnapshot(List<CellData> cells, CellNetworkType network, String operator) {
        this.cells = cells;
        this.network = network;
        this.operator = operator;
    }
}
