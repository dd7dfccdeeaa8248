package com.zenvovel.ads;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bundled ad SDK's internal ad settings (not shipped with the app): only the members its
 * own files call.
 */
public final class AdSettings {

    private static final List<AdSettingsListener> listeners = new ArrayList<>();

    private AdSettings() {
    }

    public static void addListener(AdSettingsListener listener) {
        listeners.add(listener);
    }

    /** The child-directed setting stored for the SDK; off unless set. */
    public static boolean isChildDirected(Context context) {
        return context.getSharedPreferences("zenvovel_settings", Context.MODE_PRIVATE)
                .getBoolean("child_directed", false);
    }

    public interface AdSettingsListener {

        default void onContentRatingChanged(AdContentRating rating) {
        }

        default void onAgeRestrictedChanged(boolean isRestricted) {
        }
    }
}
