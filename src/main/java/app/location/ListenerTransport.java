package app.location;

import com.google.android.gms.common.api.internal.k_2;

import locationapi.ListenerBase;

// A wrapper for a listener holder which allows us to pass a "transport" to the underlying remote service
public final class ListenerTransport extends ListenerBase {

    /**
     * The caller's k_2. requestLocationUpdates keys this transport by the c field.
     */
    public final k_2 listener;

    public ListenerTransport(k_2 listener0) {
        listener = listener0;
    }
}
