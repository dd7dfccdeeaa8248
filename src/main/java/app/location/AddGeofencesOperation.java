/*
 * Adds geofences by sending a request and a PendingIntent to the remote location manager service
 * in one binder transaction. execute checks that the client is connected and rejects missing
 * arguments. It then wraps this operation in a GeofencingResultCallback of type 0, so the
 * service's reply completes this operation's status result.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.bumptech.glide.d_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.n0_2;

import app.parcel.ClientWrapper;
import locationapi.LocationBatch;

// Set up or add a list of geofences
public final class AddGeofencesOperation extends GeofencingOperation {

    public final LocationBatch geofencingRequest;
    public final PendingIntent pendingIntent;

    public AddGeofencesOperation(n0_2 listener, LocationBatch request, PendingIntent intent) {
        super(listener, 1);
        geofencingRequest = request;
        pendingIntent = intent;
    }

    @Override
    public final void execute(c_2 client) throws RemoteException {

        ClientWrapper wrapper = (LocationClientImpl) client;
        wrapper.checkConnected();

        d_2.s(geofencingRequest, "geofencingRequest can't be null.");
        d_2.s(pendingIntent, "PendingIntent must be specified.");

        // Type 0 marks an add: GeofencerCallbacksStub accepts only reply code 1 for it and logs
        // any removal reply as unexpected.
        GeofencingResultCallback callback = new GeofencingResultCallback(this, 0);

        LocationServiceProxy service = (LocationServiceProxy) wrapper.getService();

        Parcel parcel = Parcel.obtain();

        parcel.writeInterfaceToken(service.descriptor);
        // Each 1 written before an object follows the usual AIDL marker that a non-null value
        // comes next, so the service must read the fields in exactly this order.
        parcel.writeInt(1);
        geofencingRequest.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        pendingIntent.writeToParcel(parcel, 0);
        // The callback binder goes last so the service can call back with the result.
        parcel.writeStrongBinder(callback);

        service.transact(57, parcel);
    }
}
