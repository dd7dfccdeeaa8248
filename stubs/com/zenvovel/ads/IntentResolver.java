package com.zenvovel.ads;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the bundled ad SDK's internal intent starter (not shipped with the app): only the members its
 * own files call.
 */
public final class IntentResolver {

    private IntentResolver() {
    }

    /** Starts the activity in a new task; false when nothing handles it. */
    public static boolean startActivity(Intent intent, Context context) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
