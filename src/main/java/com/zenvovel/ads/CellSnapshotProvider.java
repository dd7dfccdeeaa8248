/*
 * Singleton that reads the cells, network type and operator through a new ConnectionReader for the
 * given context. It packs the three values into a CellSnapshot.
 */
package com.zenvovel.ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CellSnapshotProvider {

    public static final CellSnapshotProvider instance = new CellSnapshotProvider();
    
    private CellSnapshotProvider() {
    }

    public final CellSnapshot getCellSnapshot(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        var connection = new ConnectionReader(context);
        return new CellSnapshot(
            connection.getCells(),
            connection.getNetworkType(),
            connection.getOperator()
        );
    }
    
}
