/*
 * Tracks location listeners registered with the remote location manager service and sends the
 * transactions that register, remove and stop them. requestLocationUpdates caches one
 * ListenerTransport per listener key in listenerMap and sends it with a request and a fused
 * callback. removeAllUpdates walks that map, sends a removal for each transport, and empties all
 * three maps, each under its own lock. disconnect sends its own call only while the connected flag
 * is set, then clears the flag.
 */
package app.location;

import android.content.Context;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.consent_sdk.a0_2;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;

import app.wrapper.ContextHolder;
import ipc.ServiceProxy;
import locationapi.ILocationListener;
import locationapi.LocationListenerProxy;

public final class LocationRequestManager {

    public final Context context;
    public final ContextHolder client;

    /**
     * Only disconnect reads or changes this here, and it acts only when the flag is true.
     */
    public boolean connected = false;

    /**
     * Keyed by the listener holder's c field; the values are ListenerTransport objects reused
     * across requests with the same key.
     */
    public final HashMap listenerMap = new HashMap();
    public final HashMap pendingIntentMap = new HashMap();
    public final HashMap callbackMap = new HashMap();

    public LocationRequestManager(Context context0, ContextHolder holder) {
        context = context0;
        client = holder;
    }

    public final void removeAllUpdates() throws RemoteException {
        synchronized (listenerMap) {
            // Holding listenerMap's lock while iterating stops requestLocationUpdates from
            // changing the map mid-loop, which would otherwise throw
            // ConcurrentModificationException.
            for (Object obj : listenerMap.values()) {

                ListenerTransport listener = (ListenerTransport) obj;
                if (listener != null) {

                    ServiceProxy provider = client.getService();
                    // Uses the local ILocationListener when the transport returns one; otherwise
                    // the transport is wrapped in a LocationListenerProxy.
                    IInterface localListener = listener.queryLocalInterface("com.google.android.gms.location.ILocationListener");
                    final IInterface proxy;
                    if (localListener instanceof ILocationListener) {
                        proxy = (ILocationListener) localListener;
                    } else {
                        proxy = new LocationListenerProxy(listener);
                    }

                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(provider.descriptor);
                    parcel.writeInt(1);

                    // Field 1 holds 2 here but 1 in requestLocationUpdates, and the listener
                    // binder sits in field 3 in both.
                    int pos = a0_2.R(20293, parcel);
                    a0_2.H(parcel, 1, 2);
                    a0_2.G(parcel, 3, proxy == null ? null : proxy.asBinder());
                    a0_2.l0(pos, parcel);

                    provider.transact(59, parcel);
                }
            }
            // Clearing after the loop drops the cached transports, so a later request for the same
            // key builds a new one.
            listenerMap.clear();
        }

        synchronized (callbackMap) {
            for (Object obj : callbackMap.values()) {
                sz.w(obj);
            }
            callbackMap.clear();
        }

        synchronized (pendingIntentMap) {
            for (Object obj : pendingIntentMap.values()) {
                sz.w(obj);
            }
            pendingIntentMap.clear();
        }
    }

    public final void requestLocationUpdates(LocationRequest request, k_2 callback, FusedLocationCallbackStub stub) throws RemoteException {

        ((LocationClientImpl) client.googleClient).checkConnected();

        ListenerTransport transport;
        synchronized (listenerMap) {
            // An existing transport for the key is reused so that repeated requests send the same
            // binder; the put runs even when the entry already exists.
            transport = (ListenerTransport) listenerMap.get(callback.c);
            if (transport == null) {
                transport = new ListenerTransport(callback);
            }
            listenerMap.put(callback.c, transport);
        }
        ServiceProxy service = client.getService();

        // Uses the default priority, with every other option off or null.
        LocationRequestInfo info = new LocationRequestInfo(request, LocationRequestInfo.DEFAULT_PRIORITY, null, false, false, false, null);

        IInterface localListener = transport.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        IInterface listenerProxy;
        if (localListener instanceof ILocationListener) {
            listenerProxy = (ILocationListener) localListener;
        } else {
            listenerProxy = new LocationListenerProxy(transport);
        }
        IInterface locationProxy;
        // The fused callback is used directly if it is local and otherwise wrapped in a
        // FusedLocationCallbackProxy; either way it travels as a binder in the same parcel.
        IInterface callbackInter = stub.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");

        if (callbackInter instanceof FusedLocationCallback) {
            locationProxy = (FusedLocationCallback) callbackInter;
        } else {
            locationProxy = new FusedLocationCallbackProxy(stub);
        }

        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.descriptor);
        parcel.writeInt(1);
        int pos = a0_2.R(20293, parcel);
        a0_2.H(parcel, 1, 1);
        a0_2.J(parcel, 2, info, 0);
        a0_2.G(parcel, 3, listenerProxy == null ? null : listenerProxy.asBinder());
        // Fields 4 and 5 are left out; the fused callback goes in field 6.
        a0_2.G(parcel, 6, locationProxy == null ? null : locationProxy.asBinder());
        a0_2.l0(pos, parcel);
        service.transact(59, parcel);
    }

    public final void disconnect() throws RemoteException {
        // Does nothing while the flag is false, so repeated calls send at most one transaction
        // until the flag is set again.
        if (connected) {

            ContextHolder holder = client;
            ((LocationClientImpl) holder.googleClient).checkConnected();
            ServiceProxy provider = holder.getService();
            final Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(provider.descriptor);
            parcel.writeInt(0);

            provider.transact(12, parcel);
            // The flag is cleared only after transact returns, so a RemoteException leaves it set
            // and a later call tries again.
            connected = false;
        }
    }
}
