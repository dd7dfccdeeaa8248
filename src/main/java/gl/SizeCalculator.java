/*
 * Fits a size to aspectRatio and reports whether the result differs from the size computed on the
 * previous call.
 */
package gl;

import android.graphics.Point;

public final class SizeCalculator {
    public float aspectRatio = 1.0f;
    public int fixedHeight;
    public int fixedWidth;
    public int lastHeight;
    public int lastWidth;

    /**
     * A nonzero fixedWidth and fixedHeight together replace the passed size. One side is reduced
     * with rounding: with ratio 1.5, 1000x500 becomes 750x500 and 600x800 becomes 600x400. Returns
     * true when either side changed from the previous result; the new size is stored either way.
     */
    public final boolean updateSize(int n, int n2) {
        int widthValue = this.fixedWidth;
        if (widthValue != 0) {
            int heightValue = this.fixedHeight;
            if (heightValue != 0) {
                n = widthValue;
                n2 = heightValue;
            }
        }
        int parentWidth = n;
        int parentHeight = n2;
        float calculatedWidth = parentWidth;
        float calculatedHeight = parentHeight;
        
        float desiredWidth = calculatedHeight * this.aspectRatio;
        if (calculatedWidth > desiredWidth) {
            parentWidth = (int)(desiredWidth + 0.5);
        } else {
            parentHeight = (int)((float)calculatedWidth / this.aspectRatio + 0.5);
        }
        
        Point resultPoint = new Point(parentWidth, parentHeight);

        boolean changed = false;
        if (resultPoint.x != this.lastWidth) {
            changed = true;
        }

        if (resultPoint.y != this.lastHeight) {
            changed = true;
        }

        this.lastWidth = resultPoint.x;
        this.lastHeight = resultPoint.y;
        return changed;
    }
}
