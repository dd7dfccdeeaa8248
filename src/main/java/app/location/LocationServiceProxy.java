/*
 * Client proxy bound to the location manager service interface; the descriptor string is passed to
 * ServiceProxy along with the binder.
 */
package app.location;

import android.os.IBinder;

import ipc.ServiceProxy;

public final class LocationServiceProxy extends ServiceProxy {

    public LocationServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 2);
    }

}
