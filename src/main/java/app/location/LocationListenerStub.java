package app.location;

import locationapi.LocationListener;

// Abstract stub implementing LocationListener
public abstract class LocationListenerStub extends InterfaceStub implements LocationListener {

    /**
     * Always 0, assigned in the static block.
     */
    public static final int INIT_TRIGGER;

    static {
        INIT_TRIGGER = 0;
    }

    protected LocationListenerStub() {
        // Passes the interface descriptor; subclasses supply dispatchTransaction.
        super("com.google.android.gms.location.ILocationListener");
    }
    
}
