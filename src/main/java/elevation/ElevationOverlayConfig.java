package elevation;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.sollevel.perfectcam.R;

import x6.b_2;

public final class ElevationOverlayConfig {

    /**
     * 5 * 1.02 is 5.1, which Math.round brings back to 5.
     */
    public static final int roundedFive = (int) Math.round(5 * 1.02);

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    /**
     * Every field is final and filled once here, so later changes to the context are not
     * reflected.
     */
    public ElevationOverlayConfig(Context context) {
        overlayEnabled =
                d_2.k0(
                        context,
                        R.attr.elevationOverlayEnabled,
                        false);
        overlayColor =
                b_2.t(
                        context,
                        R.attr.elevationOverlayColor,
                        0);
        accentColor =
                b_2.t(
                        context,
                        R.attr.elevationOverlayAccentColor,
                        0);
        surfaceColor =
                b_2.t(
                        context,
                        R.attr.colorSurface,
                        0);
        // Density is the display scale factor at construction time.
        density = context.getResources().getDisplayMetrics().density;
    }
}
