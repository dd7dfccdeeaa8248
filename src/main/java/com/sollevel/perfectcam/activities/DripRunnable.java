/*
 * Behaviour is chosen by the integer kind fixed at construction, together with the owning
 * DripActivity. Kind 1 reads and writes static bitmaps shared through DripActivity. It also
 * resizes a view, so it needs the image view to already have a measured width and height.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.sollevel.perfectcam.constants.Config;

import app.util.BitmapScaler;

// Kind 0 defers kind 1 until the image view is laid out; kind 1 scales the source
// to the view, sizes the save container and starts background removal.
public final class DripRunnable implements Runnable {
    public final int kind;
    public final DripActivity activity;

    public DripRunnable(DripActivity dripActivity, int n) {
        this.kind = n;
        this.activity = dripActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DripActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.imageView.post(new DripRunnable(activity, 1));
                return;
            }
            // Every kind other than 0 lands here, not only 1.
            default: {
                Bitmap bitmap = DripActivity.sourceBitmap;
                // With no source bitmap nothing is scaled or started, and currentBitmap keeps
                // whatever it held before.
                if (bitmap != null) {
                    DripActivity.currentBitmap = BitmapScaler.scaleToFit(bitmap, activity.imageView.getWidth(), activity.imageView.getHeight());
                    // The save container takes the scaled bitmap's exact pixel size, so it matches
                    // the image rather than the whole view.
                    activity.iSave.setLayoutParams(new LinearLayout.LayoutParams(DripActivity.currentBitmap.getWidth(),
                            DripActivity.currentBitmap.getHeight()));
                    // Removal is given the unscaled source, not the scaled copy. Its result
                    // arrives through a kind-6 DripCallback bound to the same activity.
                    Config.removeBg(activity, null, DripActivity.sourceBitmap, new DripCallback(activity, 6));
                }
                return;
            }
        }
    }
}
