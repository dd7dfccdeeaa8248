/*
 * Shared base for geofence add and remove operations; the int argument is ignored, and only the
 * client reaches StatusOperation.
 */
package app.location;

import com.google.android.gms.common.api.GoogleApiClient;

import locationapi.StatusOperation;

public abstract class GeofencingOperation extends StatusOperation {
    public GeofencingOperation(GoogleApiClient client, int hint) {
        super(client);
    }
}
