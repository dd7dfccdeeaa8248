package app.location;

import android.os.IBinder;

import ipc.ServiceProxy;

// Utility class that implements the location manager callback
public final class FusedLocationCallbackProxy extends ServiceProxy implements FusedLocationCallback {

    public FusedLocationCallbackProxy(IBinder binder) {
        // Remote counterpart of FusedLocationCallbackStub, used when the stub gives no local
        // interface.
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

}
