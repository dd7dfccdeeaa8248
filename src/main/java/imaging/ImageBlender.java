package imaging;

import android.graphics.Bitmap;

/**
 * The shape of the square screen: mask keeps the picture where it is opaque, frame is drawn over
 * it (SquareView.setSource).
 */
public final class ImageBlender {
    public final Bitmap mask;
    public final Bitmap frame;

    /**
     * Stores the given bitmaps themselves, so they must stay unrecycled while the square screen
     * draws them.
     */
    public ImageBlender(Bitmap mask, Bitmap frame) {
        this.mask = mask;
        this.frame = frame;
    }
}
