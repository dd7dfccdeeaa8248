package com.zenvovel.ads.rewarded.modules;

import android.content.Context;
import com.zenvovel.ads.AdResponse;

/**
 * Stand-in for the bundled ad SDK's internal rewarded module base (not shipped with the app): only the members its
 * own files call.
 */
public abstract class BaseRewardedModule {

    protected final Context context;
    protected final AdResponse response;
    protected final Listener listener;

    public BaseRewardedModule(Context context, AdResponse response, Listener listener) {
        this.context = context;
        this.response = response;
        this.listener = listener;
    }

    public interface Listener {
    }
}
