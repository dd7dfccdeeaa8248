/*
 * Builds the LanguageSource this manager holds, chosen by the result of g4_2.f for the key
 * PREFS_OS_LANGUAGE with a null default. A non-null result selects c_2 with the given k_2 and 23;
 * null selects x_2 with 28.
 */
package language;

import androidx.work.x_2;

import app.dispatch.c_2;

import com.onesignal.g4_2;
import com.onesignal.k_2;

public final class LanguageManager {
    public final LanguageSource languageSource;

    public LanguageManager(k_2 oneSignal) {
        // Assigned first, so the static reference points here before languageSource is set.
        instance = this;

        String customLanguage = g4_2.f(g4_2.a, "PREFS_OS_LANGUAGE", null);

        if (customLanguage != null) {
            languageSource = new c_2(oneSignal, 23);
        } else {
            languageSource = new x_2(28);
        }
    }

    /**
     * Holds the most recently constructed manager.
     */
    public static LanguageManager instance;
}
