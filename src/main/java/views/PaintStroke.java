package views;

import android.graphics.MaskFilter;
import android.graphics.Path;

/**
 * One finished stroke of PerfectPaint, kept so undo can redraw the others and redo can draw it
 * again.
 */
public final class PaintStroke {
    public final Path path;
    public final int color;
    public final float strokeWidth;
    public final MaskFilter maskFilter;

    /**
     * The path is kept as given, not copied: reusing it after this stroke is stored changes what
     * undo and redo draw.
     */
    public PaintStroke(Path path, int color, float strokeWidth, MaskFilter maskFilter) {
        this.path = path;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.maskFilter = maskFilter;
    }
}
