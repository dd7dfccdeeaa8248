/*
 * Removes the geofences chosen by a LocationFilter through one transaction to the location manager
 * service. execute checks the connection, rejects a missing filter, and sends the filter with a
 * type-1 GeofencingResultCallback. The stub then accepts the service's removal reply and completes
 * this operation through deliverResult.
 */
package app.location;

import android.os.Parcel;
import android.os.RemoteException;

import com.bumptech.glide.d_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.n0_2;

import app.parcel.ClientWrapper;
import locationapi.LocationFilter;

// Removes geofences 
public final class RemoveGeofencesOperation extends GeofencingOperation {

    public final LocationFilter removeRequest;

    public RemoveGeofencesOperation(n0_2 listener, LocationFilter filter) {
        super(listener, 1);
        removeRequest = filter;
    }

    @Override
    public final void execute(c_2 client) throws RemoteException {

        ClientWrapper clientWrapper = (LocationClientImpl) client;
        clientWrapper.checkConnected();

        d_2.s(removeRequest, "removeGeofencingRequest can't be null.");

        // Type 1 routes reply codes 2 and 3 into deliverResult; a code-1 add reply for it is
        // logged and dropped.
        GeofencingResultCallback callback = new GeofencingResultCallback(this, 1);

        LocationServiceProxy service = (LocationServiceProxy) clientWrapper.getService();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.descriptor);
        // The 1 comes before the filter's own fields, as in the add request.
        parcel.writeInt(1);
        removeRequest.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);

        service.transact(74, parcel);
    }
}
