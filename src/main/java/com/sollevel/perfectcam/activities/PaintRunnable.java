/*
 * Sizes PaintActivity's drawing area to the loaded image once the paint view can report its size.
 * Mode 0 posts a mode 1 instance onto paintView. Mode 1 scales imageBitmap to the view, gives
 * saveLayout and paintView that scaled size, and sets the brush width to 12. When imageBitmap is
 * null, nothing is changed.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.BitmapScaler;

public final class PaintRunnable implements Runnable {
    public final int mode;
    public final PaintActivity activity;
    public PaintRunnable(PaintActivity paintActivity, int i) {
        this.mode = i;
        this.activity = paintActivity;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                this.activity.paintView.post(new PaintRunnable(this.activity, 1));
                break;
            default:
                Bitmap bitmap = this.activity.imageBitmap;
                if (bitmap != null) {
                    this.activity.workBitmap = BitmapScaler.scaleToFit(bitmap, this.activity.paintView.getWidth(), this.activity.paintView.getHeight());
                    this.activity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(this.activity.workBitmap.getWidth(), this.activity.workBitmap.getHeight()));
                    // paintView's existing layout params are edited in place and set again, so the
                    // view is laid out at exactly the scaled bitmap's width and height.
                    ViewGroup.LayoutParams layoutParams = this.activity.paintView.getLayoutParams();
                    layoutParams.width = this.activity.workBitmap.getWidth();
                    layoutParams.height = this.activity.workBitmap.getHeight();
                    this.activity.paintView.setLayoutParams(layoutParams);
                    this.activity.paintView.setBrushStrokeWidth(12.0f);
                    break;
                }
                break;
        }
    }
}
