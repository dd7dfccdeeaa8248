package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One item on a StickerView: its placement matrix (item space to view space), flips, visibility
 * and opacity (0-255). Subclasses draw themselves inside 0..getWidth() x 0..getHeight().
 */
public abstract class StickerItem {
    public final Matrix matrix = new Matrix();
    public boolean flipHorizontal;
    public boolean flipVertical;
    public boolean visible = true;
    public int opacity = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void drawContent(Canvas canvas);

    public void setMatrix(Matrix m) {
        // Copies the values, so later changes to m do not move this item.
        matrix.set(m);
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public final void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        // Flips about the item's centre after placement, so a flipped item stays where it was.
        canvas.scale(flipHorizontal ? -1f : 1f, flipVertical ? -1f : 1f, getWidth() / 2f, getHeight() / 2f);
        drawContent(canvas);
        canvas.restore();
    }

    /** True when the view point (x, y) falls on this item. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A singular matrix, such as scale 0, has no inverse. Such an item is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        // Edges count as inside. Flips are ignored here because they mirror about the centre and
        // keep the same rectangle.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
