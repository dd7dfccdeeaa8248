/*
 * Receives the fused location provider callback from the remote service and forwards its status.
 * Transaction code 1 carries a StatusResult, and its Status is passed to the held StatusOperation.
 * Any other code is reported as unhandled, so InterfaceStub returns false.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.d_2;

import locationapi.StatusOperation;

// Stub for the internal location manager callback
public final class FusedLocationCallbackStub extends InterfaceStub implements FusedLocationCallback {

    public final d_2 resultHolder;

    public FusedLocationCallbackStub(d_2 op) {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
        resultHolder = op;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data) {

        final boolean handled;
        if (code == 1) {
            // Read with StatusResult.CREATOR, so the sender must write a StatusResult in that
            // layout.
            StatusResult result = (StatusResult) CollageLoadCallback.readParcelable(data, StatusResult.CREATOR);
            ((StatusOperation) resultHolder).onResult(result.status);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

}
