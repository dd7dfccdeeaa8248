// Stand-in for the SketchImage library (com.devs.sketchimage, not served): a pencil-effect renderer is
// not rebuilt: it returns a copy of the picture.
package com.devs.sketchimage;

import android.content.Context;
import android.graphics.Bitmap;

public class SketchImage {
    private final Bitmap bitmap;

    private SketchImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getImageAs(int effectType, int value) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static class Builder {
        private final Bitmap bitmap;

        public Builder(Context context, Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public SketchImage build() {
            return new SketchImage(bitmap);
        }
    }
}
