package drawing;

import android.graphics.Paint;

/**
 * Paint for copying bitmaps: filtered and dithered, so a redrawn copy stays smooth.
 */
public class BitmapPaint extends Paint {
    public BitmapPaint() {
        // Filtering smooths scaled copies; dithering softens banding when fewer colours are
        // stored.
        super(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    }
}
