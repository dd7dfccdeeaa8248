package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app language chosen in the language dialog, kept in the default preferences under
 * "language_key" and applied to every context the screens use.
 */
public final class LocaleHelper {
    public static final String LANGUAGE_KEY = "language_key";

    private LocaleHelper() {
    }

    /** Applies the saved language; without one the context keeps the device language. */
    public static Context onAttach(Context context) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, null);
        return lang == null ? context : updateResources(context, lang);
    }

    /** Saves the language and applies it to the given context. */
    public static Context setLocale(Context context, String lang) {
        // apply() writes to disk in the background, but the new value is readable at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, lang).apply();
        return updateResources(context, lang);
    }

    private static Context updateResources(Context context, String lang) {
        Locale locale = new Locale(lang);
        // This changes the process-wide default locale, so formatting everywhere follows it, not
        // only this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The layout direction follows the language, so "ar" and "fa" flip layouts to
        // right-to-left.
        configuration.setLayoutDirection(locale);
        // The passed context's resources are changed in place, and the returned context carries
        // the same configuration.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
