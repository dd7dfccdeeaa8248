/*
 * Prepares ExposureActivity's image once the filter view has a size. Mode 0 posts a mode 1
 * instance onto filterImage, so the sizing runs later from that view's message queue. Mode 1
 * scales baseBitmap to the view, sizes saveLayout to match, and starts background removal. It does
 * nothing when baseBitmap is null.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.sollevel.perfectcam.constants.Config;

import app.util.BitmapScaler;

public final class ExposureRunnable implements Runnable {
    public final int mode;
    public final ExposureActivity activity;
    public ExposureRunnable(ExposureActivity exposureActivity, int i) {
        this.mode = i;
        this.activity = exposureActivity;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                this.activity.filterImage.post(new ExposureRunnable(this.activity, 1));
                break;
            default:
                Bitmap bitmap = this.activity.baseBitmap;
                if (bitmap != null) {
                    this.activity.currentBitmap = BitmapScaler.scaleToFit(bitmap, this.activity.filterImage.getWidth(), this.activity.filterImage.getHeight());
                    this.activity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(this.activity.currentBitmap.getWidth(), this.activity.currentBitmap.getHeight()));
                    // Config.removeBg receives the unscaled baseBitmap, while currentBitmap holds
                    // the scaled copy; results come back through an ExposureCallbacks with mode 8.
                    Config.removeBg(this.activity, null, this.activity.baseBitmap, new ExposureCallbacks(this.activity, 8));
                }
                break;
        }
    }
}
