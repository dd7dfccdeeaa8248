/*
 * Value object for one cell reading: connection status, identity, signal and radio type. Gson
 * serialises these under the keys connection, identity, signal and type. Equality and hashing
 * cover all four fields, and any of them may be null.
 */
package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.cellular.CellConnection;
import com.zenvovel.ads.cellular.CellType;

public final class CellData {

    @SerializedName("connection")
    private final CellConnection connection;
    @SerializedName("identity")
    private final CellIdentityModel identity;
    @SerializedName("signal")
    private final CellSignal signal;
    @SerializedName("type")
    private final CellType type;

    public CellData(CellConnection connection, CellIdentityModel identity, CellSignal signal, CellType type) {
        this.connection = connection;
        this.identity = identity;
        this.signal = signal;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CellData)) {
            return false;
        } else {
            CellData data = (CellData)other;
            // connection and type are compared with ==, which is identity comparison. identity and
            // signal go through Intrinsics.areEqual, which is a null-safe equals.
            if (this.connection != data.connection) {
                return false;
            } else if (!Intrinsics.areEqual(this.identity, data.identity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.signal, data.signal)) {
                return false;
            } else {
                return this.type == data.type;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 to the hash.
        int typeHash = 0;
        CellConnection connection = this.connection;
        int connectionHash;
        if (connection == null) {
            connectionHash = 0;
        } else {
            connectionHash = connection.hashCode();
        }

        CellIdentityModel identity = this.identity;
        int identityHash;
        if (identity == null) {
            identityHash = 0;
        } else {
            identityHash = identity.hashCode();
        }

        CellSignal signal = this.signal;
        int signalHash;
        if (signal == null) {
            signalHash = 0;
        } else {
            signalHash = signal.hashCode();
        }

        CellType type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }

        // Folds the four field hashes in declaration order with multiplier 31. For example, hashes
        // 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((connectionHash * 31 + identityHash) * 31 + signalHash) * 31 + typeHash;
    }

    @Override
    public String toString() {
        return "CellData(connection=" + this.connection + ", identity=" + this.identity + ", signal=" +
            this.signal + ", type=" + this.type + ")";
    }
}
