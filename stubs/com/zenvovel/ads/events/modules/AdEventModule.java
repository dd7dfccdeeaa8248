package com.zenvovel.ads.events.modules;

import android.content.Context;
import android.os.Bundle;
import com.zenvovel.ads.AdResponse;

/**
 * Stand-in for the bundled ad SDK's internal ad event module (not shipped with the app): only the members its
 * own files call.
 */
public abstract class AdEventModule {

    protected final Context context;
    protected final AdResponse adResponse;
    protected final Bundle extras;

    public AdEventModule(Context context, AdResponse adResponse, Bundle extras) {
        this.context = context;
        this.adResponse = adResponse;
        this.extras = extras;
    }
}
