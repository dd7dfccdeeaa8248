package com.zenvovel.ads;

import android.telephony.CellSignalStrength;
import com.zenvovel.ads.network.models.CellNetworkType;

/**
 * Stand-in for the bundled ad SDK's internal cell signal mapper (not shipped with the app): only the members its
 * own files call.
 */
public final class CellSignalMapper {

    public static final CellSignalMapper instance = new CellSignalMapper();

    private CellSignalMapper() {
    }

    public final CellSignal toCellSignal(CellSignalStrength strength, CellNetworkType networkType) {
        return new CellSignal(strength.getAsuLevel(), strength.getDbm(), strength.getLevel(), networkType);
    }
}
