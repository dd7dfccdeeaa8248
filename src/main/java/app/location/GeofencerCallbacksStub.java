/*
 * Decodes the three geofencer replies from the service and routes each to this instance, cast as a
 * GeofencingResultCallback. Code 1 answers an add, and codes 2 and 3 answer removals by request
 * ids or by PendingIntent. Each reply checks the callback's operation type and logs a mismatch
 * instead of delivering it. Status codes are normalised before they are passed on, and the held
 * callback is cleared after one delivery, so repeats are logged and dropped.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import locationapi.StatusOperation;

public abstract class GeofencerCallbacksStub extends InterfaceStub {

    public GeofencerCallbacksStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data) {
        if (code == 1) {

            int position = data.readInt();
            // The request id array is read only to advance the parcel; it is not used.
            data.createStringArray();

            // The cast requires this instance to be a GeofencingResultCallback; any other subclass
            // would throw ClassCastException.
            GeofencingResultCallback callback = (GeofencingResultCallback) this;

            switch (callback.operation) {
                case 0:
                    // Null means a result has already been delivered for this add.
                    if (callback.callback == null) {
                        Log.wtf("LocationClientImpl", "onAddGeofenceResult called multiple times");
                        return true;
                    }

                    // Codes other than 0, 1 and 1000 to 1002 are folded into 1. For example, 7
                    // becomes 1 and then 13, while 1001 passes through unchanged.
                    if ((position < 0 || position > 1) && (1000 > position || position > 1002)) {
                        position = 1;
                    }

                    // Code 1 is reported as status 13, whether the service sent it or the folding
                    // above produced it.
                    if (position == 1) {
                        position = 13;
                    }
                    Status status = new Status(position, null);
                    ((StatusOperation) callback.callback).onResult(status);
                    // Clearing the reference sends any later code-1 reply into the null check
                    // above.
                    callback.callback = null;

                    return true;

                default:
                    Log.wtf("LocationClientImpl", "Unexpected call to onAddGeofencesResult");
                    return true;
            }

        } else if (code == 2) {

            int position = data.readInt();
            data.createStringArray();

            GeofencingResultCallback callback = (GeofencingResultCallback) this;

            // Operation 0 is an add, so a removal reply for it is rejected; other types go through
            // deliverResult, which applies the same code mapping.
            switch (callback.operation) {

                case 0:
                    Log.wtf("LocationClientImpl", "Unexpected call to onRemoveGeofencesByRequestIdsResult");
                    return true;

                default:
                    callback.deliverResult(position);
                    return true;
            }

        } else if (code == 3) {
            
            int position = data.readInt();
            // The PendingIntent is read to consume it but is not passed on.
            PendingIntent pi = (PendingIntent) CollageLoadCallback.readParcelable(data, PendingIntent.CREATOR);

            GeofencingResultCallback callback = (GeofencingResultCallback) this;

            switch (callback.operation) {
                case 0:
                    Log.wtf("LocationClientImpl", "Unexpected call to onRemoveGeofencesByPendingIntentResult");
                    return true;

                default:
                    callback.deliverResult(position);
                    return true;
            }

        } else {
            // Unknown codes return false so the caller treats the transaction as unhandled.
            return false;
        }
    }
    
}
