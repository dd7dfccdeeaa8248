package app.location;

import locationapi.LocationCallback;

// Stub for the location callback
public abstract class LocationCallbackStub extends InterfaceStub implements LocationCallback {

    /**
     * Always 0, assigned in the static block.
     */
    public static final int INIT_TRIGGER;

    static {
        INIT_TRIGGER = 0;
    }

    protected LocationCallbackStub() {
        // Passes the interface descriptor; subclasses supply dispatchTransaction.
        super("com.google.android.gms.location.ILocationCallback");
    }
    
}
