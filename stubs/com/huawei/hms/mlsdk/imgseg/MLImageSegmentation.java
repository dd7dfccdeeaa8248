// Stand-in for Huawei ML Kit's segmentation result (not served).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap original;
    private final Bitmap foreground;
    private final byte[] masks;

    public MLImageSegmentation(Bitmap original, Bitmap foreground, byte[] masks) {
        this.original = original;
        this.foreground = foreground;
        this.masks = masks;
    }

    /** The picture with background pixels transparent. */
    public Bitmap getForeground() {
        return foreground;
    }

    /** One byte a pixel, row by row: 0 background; in multiclass mode a class id. */
    public byte[] getMasks() {
        return masks;
    }

    public Bitmap getOriginal() {
        return original;
    }
}
