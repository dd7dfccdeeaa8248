package app.locale;

/**
 * Language codes in the order of R.array.flagName / R.array.flagIcon; the language dialog's
 * position indexes this table.
 */
public final class LanguageCodes {
    /**
     * The order must match the resource arrays, because inserting a code shifts every later
     * language.
     */
    public static final String[] codes = {"en", "ar", "fr", "de", "es", "pt", "it", "ru", "tr", "hi",
            "in", "ja", "ko", "zh", "vi", "th", "nl", "pl", "fa", "bn"};

    private LanguageCodes() {
    }
}
