package com.zenvovel.ads.cellular;

/**
 * Stand-in for the bundled ad SDK's internal cell radio type (not shipped with the app): only the members its
 * own files call.
 */
public enum CellType {
    CDMA, GSM, LTE, NR, TDSCDMA, WCDMA
}
