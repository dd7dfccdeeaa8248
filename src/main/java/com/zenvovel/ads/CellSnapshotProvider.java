package com.zenvovel.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.gw1;

/**
 * Builds a snapshot of the current cellular state from a fresh reader, so nothing is cached
 * between calls.
 */
public final class CellSnapshotProvider {

    public static final CellSnapshotProvider instance = new CellSnapshotProvider();
    
    private CellSnapshotProvider() {
    }

    public final CellSnapshot getCellSnapshot(Context context) {
        gw1.m(context, "context");
        var connection = new ConnectionReader(context);
        return new CellSnapshot(
            connection.getCells(),
            connection.getNetworkType(),
            connection.getOperator()
        );
    }
    
}
