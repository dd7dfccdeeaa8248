package state;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * The picture handed between screens: Home and the editor put it here before a tool opens, the
 * tool reads it in onCreate and writes its result back before returning "done".
 */
public final class AppState {
    /** The one picture every screen reads and writes. */
    public static Bitmap currentBitmap;
    /** An untouched copy kept for the press-and-hold compare. */
    public static Bitmap originalBitmap;

    /**
     * No instances: the class has only static members.
     */
    private AppState() {
    }

    /** dp to px with the system density (usable before any activity exists). */
    public static int dpToPx(int dp) {
        // Uses the device density and ignores context overrides. Example: 16 dp at density 3.0
        // gives 48 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dp to px with the density of the given context. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A seek bar value in dp converted to px for the given screen. */
    public static int convertValue(Context context, int value) {
        // Same as dpToPx(context, value).
        return dpToPx(context, value);
    }
}
