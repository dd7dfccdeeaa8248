/*
 * Builds the sketch preview for a SketchActivity in two passes chosen by kind. Kind 0 reposts
 * itself as kind 1 onto the sketchImage view's queue. Kind 1 fits originalBitmap to that view's
 * size, builds the SketchImage renderer and shows its output. The fitted bitmap, the renderer and
 * the rendered sketch are each stored back on the activity.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import app.util.BitmapScaler;
import com.devs.sketchimage.SketchImage;

public final class SketchTask implements Runnable {
    public final int kind;
    public final SketchActivity activity;

    public SketchTask(SketchActivity sketchActivity, int kind) {
        this.kind = kind;
        this.activity = sketchActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SketchActivity sketchActivity = this.activity;
                // Runs again once the view is laid out, so its size is known.
                sketchActivity.sketchImage.post(new SketchTask(sketchActivity, 1));
                return;
            default:
                SketchActivity sketchActivity2 = this.activity;
                Bitmap bitmap = sketchActivity2.originalBitmap;
                // A null originalBitmap skips rendering entirely. The view, sourceBitmap and
                // processor keep their earlier values.
                if (bitmap != null) {
                    // A view reports zero width and height before layout, which is why kind 0
                    // defers this step. scaleToFit receives the view's size as it stands when this
                    // runs.
                    Bitmap scaled = BitmapScaler.scaleToFit(bitmap, sketchActivity2.sketchImage.getWidth(), sketchActivity2.sketchImage.getHeight());
                    sketchActivity2.sourceBitmap = scaled;
                    // The preview is rendered from the fitted copy, which is also kept in
                    // sourceBitmap.
                    SketchImage renderer = new SketchImage.Builder(sketchActivity2, scaled).build();
                    sketchActivity2.processor = renderer;
                    // getImageAs reads the activity's progress and maxProgress at this moment, so
                    // the first preview reflects whatever values they hold then.
                    sketchActivity2.sketchBitmap = renderer.getImageAs(sketchActivity2.progress, sketchActivity2.maxProgress);
                    sketchActivity2.sketchImage.setImageBitmap(sketchActivity2.sketchBitmap);
                    return;
                }
                return;
        }
    }
}
