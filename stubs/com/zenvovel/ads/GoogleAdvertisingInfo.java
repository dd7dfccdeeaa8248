package com.zenvovel.ads;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Stand-in for the bundled ad SDK's internal Google advertising id reader (not shipped with the app): only the members its
 * own files call.
 */
public final class GoogleAdvertisingInfo implements AdvertisingInfo {

    private final AdvertisingIdClient.Info info;

    /** Blocking: reads the id from Play services, so it must not run on the main thread. */
    public GoogleAdvertisingInfo(Context context) {
        AdvertisingIdClient.Info read;
        try {
            read = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            read = null;
        }
        this.info = read;
    }

    @Override
    public String getId() {
        return info == null ? null : info.getId();
    }

    @Override
    public String getSource() {
        return info == null ? null : "google";
    }

    @Override
    public Boolean isLimitAdTrackingEnabled() {
        return info == null ? null : info.isLimitAdTrackingEnabled();
    }
}
