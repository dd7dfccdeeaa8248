/*
 * Base Binder for incoming service callbacks. It registers itself as the local interface for its
 * descriptor and sends every accepted transaction to dispatchTransaction.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {

    public InterfaceStub(String arg) {
        attachInterface(this, arg);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int flag, Parcel from, Parcel to, int flags) throws RemoteException {
        // Codes above 16777215, Binder's last user transaction code, go to Binder's default
        // handling first; user codes must carry the matching interface token.
        if (flag > 16777215) {
            if (super.onTransact(flag, from, to, flags)) {
                return true;
            }
        } else {
            from.enforceInterface(getInterfaceDescriptor());
        }
        // The reply parcel is not passed on, so subclasses cannot write a reply.
        return dispatchTransaction(flag, from);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data);
}
