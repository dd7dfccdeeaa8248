/*
 * Supplies a language string; c_2 and x_2 serve as implementations for LanguageManager.
 */
package language;

public interface LanguageSource {
    String getLanguage();
}
