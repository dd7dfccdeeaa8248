package com.zenvovel.ads.cellular;

/**
 * Stand-in for the bundled ad SDK's internal cell connection status (not shipped with the app): only the members its
 * own files call.
 */
public enum CellConnection {
    NONE(0),
    PRIMARY(1),
    SECONDARY(2);

    public static final Companion Companion = new Companion();

    private final int value;

    CellConnection(int value) {
        this.value = value;
    }

    public static final class Companion {

        /** Maps a CellInfo connection status; unknown values give null. */
        public CellConnection fromValue(int value) {
            for (CellConnection connection : values()) {
                if (connection.value == value) {
                    return connection;
                }
            }
            return null;
        }
    }
}
