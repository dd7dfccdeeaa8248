package com.zenvovel.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bundled ad SDK's internal consent manager (not shipped with the app): only the members its
 * own files call.
 */
public final class ConsentManager {

    private static final List<Listener> listeners = new ArrayList<>();

    private ConsentManager() {
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Storing and reading device data needs TCF purpose 1 where GDPR applies. */
    public static boolean canCollectData(Context context) {
        return hasPurposes(context, 1);
    }

    /** Personalized ads need TCF purposes 1, 3 and 4 where GDPR applies. */
    public static boolean canRequestPersonalizedAds(Context context) {
        return hasPurposes(context, 1, 3, 4);
    }

    /** Reads the IAB TCF values that the consent form writes to the default preferences. */
    private static boolean hasPurposes(Context context, int... purposes) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) {
            return true;
        }
        String consents = prefs.getString("IABTCF_PurposeConsents", "");
        for (int purpose : purposes) {
            if (consents.length() < purpose || consents.charAt(purpose - 1) != '1') {
                return false;
            }
        }
        return true;
    }

    public interface Listener {
        void onConsentChanged(Consent consent);
    }

    /** Consent as it stands when a change is reported. */
    public interface Consent {
        boolean canRequestPersonalizedAds(Context context);
    }
}
