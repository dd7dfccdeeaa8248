package com.zenvovel.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import com.zenvovel.ads.network.models.CellNetworkType;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bundled ad SDK's internal cellular state reader (not shipped with the app): only the members its
 * own files call.
 */
@SuppressLint("MissingPermission")
public final class ConnectionReader {

    private final TelephonyManager telephony;

    public ConnectionReader(Context context) {
        Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
        this.telephony = service instanceof TelephonyManager ? (TelephonyManager) service : null;
    }

    /** Every visible cell; empty without the location permission or a radio. */
    public List<CellData> getCells() {
        List<CellData> cells = new ArrayList<>();
        try {
            CellNetworkType networkType = getNetworkType();
            for (CellInfo info : telephony.getAllCellInfo()) {
                cells.add(CellDataMapper.instance.toCellData(info, networkType));
            }
        } catch (Throwable ignored) {
        }
        return cells;
    }

    public CellNetworkType getNetworkType() {
        try {
            return CellNetworkType.of(telephony.getDataNetworkType());
        } catch (Throwable e) {
            return null;
        }
    }

    public String getOperator() {
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }
}
