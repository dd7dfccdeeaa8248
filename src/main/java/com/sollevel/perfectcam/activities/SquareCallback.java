/*
 * Callback for SquareActivity. onBitmap stores one of two loaded images, rebuilds the ImageBlender
 * from the pair, and refreshes the square view. onPositionSelected records the chosen mode and
 * applies it, whatever the kind.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import app.touch.BitmapCallback;
import app.adapter.IntCallback;
import imaging.ImageBlender;

public final class SquareCallback implements BitmapCallback, IntCallback {
    public final SquareActivity activity;
    public final int kind;

    public SquareCallback(SquareActivity squareActivity, int i) {
        this.kind = i;
        this.activity = squareActivity;
    }

    @Override // app.touch.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        int i = this.kind;
        SquareActivity squareActivity = this.activity;
        switch (i) {
            case 0:
                // Kind 0, which in SquareRunnable receives the frame-1 image, fills secondBitmap
                // and sets bitmapsReady. The blender is rebuilt on each arrival, so the first one
                // is paired with the other field's current value, which may still be null.
                squareActivity.secondBitmap = bitmap;
                squareActivity.squareSource = new ImageBlender(squareActivity.firstBitmap, bitmap);
                squareActivity.bitmapsReady = true;
                squareActivity.refreshSquareView();
                return;
            default:
                // Any other kind, which receives the mask-1 image, fills firstBitmap and sets
                // viewReady instead.
                squareActivity.firstBitmap = bitmap;
                squareActivity.squareSource = new ImageBlender(bitmap, squareActivity.secondBitmap);
                squareActivity.viewReady = true;
                squareActivity.refreshSquareView();
                return;
        }
    }

    @Override // app.adapter.IntCallback
    public final void onPositionSelected(int i) {
        SquareActivity squareActivity = this.activity;
        squareActivity.mode = i;
        squareActivity.applyMode();
    }
}
