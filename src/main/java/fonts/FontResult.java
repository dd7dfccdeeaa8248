package fonts;

import android.graphics.Typeface;

/**
 * The outcome of a font fetch: the typeface, or a status (0 ok, 1 none, -1 no provider, -2 wrong
 * certificates, -3 failure).
 */
public final class FontResult {
    public final Typeface typeface;
    public final int result;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        // A typeface always comes with status 0; the other constructor leaves typeface null.
        this.result = 0;
    }

    public FontResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
