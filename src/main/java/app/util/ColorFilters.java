/*
 * Builds ColorMatrixColorFilter objects for the tint sliders, clamping the input first. hue
 * rotates colours around the grey axis using the 0.213/0.715/0.072 luminance weights, and
 * brightness adds one offset to every colour channel.
 */
package app.util;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * ColorMatrix filters for the tint sliders (values centred on 0, -100..100).
 */
public final class ColorFilters {
    private ColorFilters() {
    }

    /** Rotates the hue by value degrees (clamped to -180..180); 0 leaves the colours. */
    public static ColorFilter hue(float value) {
        // Out-of-range input is clamped, so 250 acts as 180 and -300 as -180.
        float degrees = Math.min(180f, Math.max(-180f, value));
        ColorMatrix matrix = new ColorMatrix();
        // A new ColorMatrix is the identity, so 0 skips the trigonometry; the formula would give
        // the identity there as well, since cos is 1 and sin is 0.
        if (degrees != 0f) {
            double radians = Math.toRadians(degrees);
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            float lr = 0.213f, lg = 0.715f, lb = 0.072f;
            // At 180 degrees cos is -1 and sin is 0, so the top-left entry is 0.213 - 0.787 =
            // -0.574.
            matrix.set(new float[]{
                    lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                    lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * -0.283f, 0, 0,
                    lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                    0, 0, 0, 1, 0});
        }
        return new ColorMatrixColorFilter(matrix);
    }

    /** Adds value (clamped to -100..100) to the R, G and B channels. */
    public static ColorFilter brightness(float value) {
        // The offset is in 0..255 channel units and results are clamped to that range, so 100
        // turns red 200 into 255.
        float shift = Math.min(100f, Math.max(-100f, value));
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0}));
    }
}
