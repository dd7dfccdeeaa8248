/*
 * Carries the activity for ads initialization and an atomic flag, starting false, that records
 * whether initialization has run.
 */
package app.adjust;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentState {
    public final AtomicBoolean sdkInitialized;
    public final Activity activity;

    public ConsentState(Activity activity) {
        sdkInitialized = new AtomicBoolean(false);
        this.activity = activity;
    }
}
