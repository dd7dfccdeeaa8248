/*
 * Resolves elevation overlay settings from the context's theme once, at construction. It reads
 * whether the overlay is enabled, the overlay, accent and surface colours, and the display
 * density. Unresolved attributes fall back to false or to colour 0, which is fully transparent.
 */
package elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.sollevel.perfectcam.R;


public final class ElevationOverlayConfig {

    /**
     * 5 times 1.02 is 5.1, which rounds to 5.
     */
    public static final int roundedFive = (int) Math.round(5 * 1.02);

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        overlayEnabled =
                MaterialAttributes.resolveBoolean(
                        context,
                        R.attr.elevationOverlayEnabled,
                        false);
        overlayColor =
                MaterialColors.getColor(
                        context,
                        R.attr.elevationOverlayColor,
                        0);
        accentColor =
                MaterialColors.getColor(
                        context,
                        R.attr.elevationOverlayAccentColor,
                        0);
        surfaceColor =
                MaterialColors.getColor(
                        context,
                        R.attr.colorSurface,
                        0);
        // Scale factor relative to a 160 dpi baseline, for example 2.0 at 320 dpi.
        density = context.getResources().getDisplayMetrics().density;
    }
}
