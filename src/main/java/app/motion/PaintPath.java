/*
 * Pairs a path with its paint, copying both so later edits to the originals leave it unchanged.
 */
package app.motion;

import android.graphics.Paint;
import android.graphics.Path;

public final class PaintPath {
    public final Paint paint;
    public final Path path;

    public PaintPath(Path path, Paint paint) {
        this.paint = new Paint(paint);
        this.path = new Path(path);
    }
}
