/*
 * Binder callback that carries one geofencing operation's result back to that operation. operation
 * records the request kind: 0 for add, 1 for remove. callback holds the pending operation until a
 * status is delivered and is then set to null, so each delivery path completes it at most once.
 */
package app.location;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;

import locationapi.StatusOperation;

public final class GeofencingResultCallback extends GeofencerCallbacksStub {

    public final int operation;
    public d_2 callback;

    public GeofencingResultCallback(d_2 holder, int type) {
        operation = type;
        callback = holder;
    }

    public final void deliverResult(int statusCode) {

        if (callback == null) {
            Log.wtf("LocationClientImpl", "onRemoveGeofencesResult called multiple times");
            return;
        }

        if ((statusCode < 0 || statusCode > 1) && (1000 > statusCode || statusCode > 1002)) {
            statusCode = 1;
        }
        if (statusCode == 1) {
            statusCode = 13;
        }
        Status status = new Status(statusCode, null);
        ((StatusOperation) callback).onResult(status);
        callback = null;

    }
}
