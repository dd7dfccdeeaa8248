/*
 * Turns a platform CellInfo into CellData. It reads connection status, identity, signal strength
 * and radio type in separate passes, each over the same instanceof chain. Identity goes to
 * CellIdentityMapper and signal goes to CellSignalMapper; the networkType argument is used only in
 * the signal mapping. Subtypes added in newer API levels are matched only when the running SDK has
 * them. Anything unmatched gives null for that part instead of an error.
 */
package com.zenvovel.ads;

import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.cellular.CellConnection;
import com.zenvovel.ads.cellular.CellType;
import com.zenvovel.ads.network.models.CellNetworkType;

public final class CellDataMapper {

    public static final CellDataMapper instance = new CellDataMapper();

    private CellDataMapper() {
    }



    /* Mappers */

    public final CellData toCellData(CellInfo info, CellNetworkType networkType) {
        Intrinsics.checkNotNullParameter(info, "info");
        Integer connection;
        int sdkInt = Build.VERSION.SDK_INT;

        // getCellConnectionStatus exists only from API level 28, so on older devices the
        // connection stays null.
        if (sdkInt >= 28) {
            connection = (Integer) info.getCellConnectionStatus();
        }
        else {
            connection = (Integer) null;
        }

        CellConnection cellConnection;

        if (connection == null) {
            cellConnection = (CellConnection) null;
        }
        else {
            int it = connection;
            // CellConnection.Companion.fromValue translates the raw status int.
            cellConnection = CellConnection.Companion.fromValue(it);
        }

        // Checked once here and reused by all three chains below.
        boolean isCdma = info instanceof CellInfoCdma;
        CellIdentity cellIdentity;

        if (isCdma) {
            cellIdentity = (CellIdentity) ((CellInfoCdma) info).getCellIdentity();
        }
        else if (info instanceof CellInfoGsm) {
            cellIdentity = (CellIdentity) ((CellInfoGsm) info).getCellIdentity();
        }
        else if (info instanceof CellInfoLte) {
            cellIdentity = (CellIdentity) ((CellInfoLte) info).getCellIdentity();
        }
        else if (sdkInt >= 29 && info instanceof CellInfoNr) {
            cellIdentity = (CellIdentity) ((CellInfoNr) info).getCellIdentity();
        }
        else if (sdkInt >= 29 && info instanceof CellInfoTdscdma) {
            cellIdentity = (CellIdentity) ((CellInfoTdscdma) info).getCellIdentity();
        }
        else if (info instanceof CellInfoWcdma) {
            cellIdentity = (CellIdentity) ((CellInfoWcdma) info).getCellIdentity();
        }
        else {
            cellIdentity = (CellIdentity) null;
        }

        CellIdentityModel identity = cellIdentity == null
                ? null
                : CellIdentityMapper.instance.toCellIdentityModel(cellIdentity);

        // This chain has no TDSCDMA branch. A TDSCDMA cell therefore gets an identity and a type
        // but a null signal.
        CellSignalStrength signalStrength;

        if (isCdma) {
            signalStrength = (CellSignalStrength) ((CellInfoCdma) info).getCellSignalStrength();
        }
        else if (info instanceof CellInfoGsm) {
            signalStrength = (CellSignalStrength) ((CellInfoGsm) info).getCellSignalStrength();
        }
        else if (info instanceof CellInfoLte) {
            signalStrength = (CellSignalStrength) ((CellInfoLte) info).getCellSignalStrength();
        }
        else if (sdkInt >= 29 && info instanceof CellInfoNr) {
            signalStrength = (CellSignalStrength) ((CellInfoNr) info).getCellSignalStrength();
        }
        else if (info instanceof CellInfoWcdma) {
            signalStrength = (CellSignalStrength) ((CellInfoWcdma) info).getCellSignalStrength();
        }
        else {
            signalStrength = (CellSignalStrength) null;
        }

        CellSignal signal = signalStrength == null
                ? null
                : CellSignalMapper.instance.toCellSignal(signalStrength, networkType);

        // Same order as the identity chain. For example, a CellInfoLte gives CellType.LTE, an
        // identity from its CellIdentityLte and a signal from its own signal strength.
        CellType type;

        if (isCdma) {
            type = CellType.CDMA;
        }
        else if (info instanceof CellInfoGsm) {
            type = CellType.GSM;
        }
        else if (info instanceof CellInfoLte) {
            type = CellType.LTE;
        }
        else if (sdkInt >= 29 && info instanceof CellInfoNr) {
            type = CellType.NR;
        }
        else if (sdkInt >= 29 && info instanceof CellInfoTdscdma) {
            type = CellType.TDSCDMA;
        }
        else if (info instanceof CellInfoWcdma) {
            type = CellType.WCDMA;
        }
        else {
            type = (CellType) null;
        }

        // An unrecognised CellInfo subtype gives null identity, signal and type; only the
        // connection may still be set.
        return new CellData(cellConnection, identity, signal, type);
    }

}
