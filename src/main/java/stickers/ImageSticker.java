package stickers;

import android.graphics.drawable.Drawable;

/**
 * A picture sticker of the collage screen.
 */
public class ImageSticker extends DrawableSticker {
    public ImageSticker(Drawable drawable) {
        // Draws exactly as DrawableSticker; only the type differs.
        super(drawable);
    }
}
