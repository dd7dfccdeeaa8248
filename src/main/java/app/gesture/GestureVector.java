package app.gesture;

import android.graphics.PointF;

/**
 * A 2D vector (the span between two fingers).
 */
public final class GestureVector extends PointF {
    /** The signed angle in degrees that turns a into b. */
    public static float angleBetween(PointF a, PointF b) {
        double d = Math.toDegrees(Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
        // The result is wrapped into the range -180 to 180. From 170° to -170° the raw difference
        // is -340, which is reported as 20.
        if (d > 180) {
            d -= 360;
        } else if (d < -180) {
            d += 360;
        }
        return (float) d;
    }
}
