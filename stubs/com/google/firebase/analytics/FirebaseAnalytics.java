// Stand-in for Firebase Analytics (an analytics service with Google Play services' measurement
// behind it, which Robolectric can't start): events are kept in memory and sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Params are dropped; only names kept.
     */
    public void logEvent(String name, Bundle params) {
        events.add(name);
    }
}
