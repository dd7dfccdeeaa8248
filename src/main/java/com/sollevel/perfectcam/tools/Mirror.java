package com.sollevel.perfectcam.tools;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One mirror layout of MirrorView: the source crop of the picture (srcRect, panned by touch), the
 * count (2 or 4) of regions it is drawn into, rect1 as is and rect2..rect4 through matrix1..matrix3,
 * the pan direction (touchMode) and the whole drawn area (rectTotalArea, where overlays go).
 */
public class Mirror {
    public final int count;
    public final RectF srcRect;
    public final RectF rect1, rect2, rect3, rect4;
    public final Matrix matrix1, matrix2, matrix3;
    public final int touchMode;
    public final RectF rectTotalArea;
    private final Rect drawBitmapSrc = new Rect();

    public Mirror(int count, RectF srcRect, RectF rect1, RectF rect2, RectF rect3, RectF rect4,
                  Matrix matrix1, Matrix matrix2, Matrix matrix3, int touchMode, RectF rectTotalArea) {
        this.count = count;
        // srcRect is kept by reference, so panning it moves this mirror's crop. updateBitmapSrc
        // must then be called to refresh the integer copy.
        this.srcRect = srcRect;
        this.rect1 = rect1;
        this.rect2 = rect2;
        this.rect3 = rect3;
        this.rect4 = rect4;
        this.matrix1 = matrix1;
        this.matrix2 = matrix2;
        this.matrix3 = matrix3;
        this.touchMode = touchMode;
        this.rectTotalArea = rectTotalArea;
        // Builds the integer source rect from the start crop.
        updateBitmapSrc();
    }

    public Mirror(int count, RectF srcRect, RectF rect1, RectF rect2, Matrix matrix1, int touchMode, RectF rectTotalArea) {
        // This is the two-region form: rect3, rect4, matrix2 and matrix3 are null, so only count 2
        // fits it.
        this(count, srcRect, rect1, rect2, null, null, matrix1, null, null, touchMode, rectTotalArea);
    }

    public RectF getSrcRect() {
        return srcRect;
    }

    public Rect getDrawBitmapSrc() {
        return drawBitmapSrc;
    }

    /** Takes over a pan of srcRect. */
    public void updateBitmapSrc() {
        // Rounds each edge to the nearest integer. For example, (10.4, 0, 510.6, 500) gives (10,
        // 0, 511, 500).
        srcRect.round(drawBitmapSrc);
    }
}
