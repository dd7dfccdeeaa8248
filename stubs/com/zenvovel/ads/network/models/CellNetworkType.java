package com.zenvovel.ads.network.models;

import android.telephony.TelephonyManager;

/**
 * Stand-in for the bundled ad SDK's internal mobile network type (not shipped with the app): only the members its
 * own files call.
 */
public enum CellNetworkType {
    UNKNOWN, G2, G3, G4, G5;

    /** Maps a TelephonyManager network type to its generation. */
    public static CellNetworkType of(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return G2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return G3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return G4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return G5;
            default:
                return UNKNOWN;
        }
    }
}
