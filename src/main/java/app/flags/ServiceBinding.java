/*
 * Holds an AppMeasurementDynamiteService together with an x0_2 delegate. Both final fields are set
 * once in the constructor, with no null checks.
 */
package app.flags;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceBinding {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.x0_2 delegate;

    public ServiceBinding(AppMeasurementDynamiteService service,
                   com.google.android.gms.internal.measurement.x0_2 delegate){
        this.service = service;
        this.delegate = delegate;
    }
}
