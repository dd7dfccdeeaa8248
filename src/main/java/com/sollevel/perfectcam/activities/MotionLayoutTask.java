/*
 * Runs a two-pass layout step for MotionActivity. Mode 0 reposts the task on photoView as mode 1.
 * Any other mode scales the static originalBitmap to motionView's size into motionBitmap, sizes
 * saveLayout to it, switches motionView to fit-to-screen, and registers a global layout listener
 * of mode 4.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import app.motion.DisplayType;
import observers.GlobalLayoutHandler;
import app.util.BitmapScaler;

public final class MotionLayoutTask implements Runnable {
    public final int mode;
    public final MotionActivity activity;

    public MotionLayoutTask(MotionActivity motionActivity, int mode) {
        this.mode = mode;
        this.activity = motionActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MotionActivity motionActivity = this.activity;
        switch (mode) {
            case 0:
                // Repost so the second pass runs once the view has its size
                motionActivity.photoView.post(new MotionLayoutTask(motionActivity, 1));
                return;
            default:
                // Without an original bitmap nothing is scaled, resized or registered.
                Bitmap originalBitmap = MotionActivity.originalBitmap;
                if (originalBitmap != null) {
                    // The target size is read from motionView, although the repost was queued on
                    // photoView.
                    MotionActivity.motionBitmap = BitmapScaler.scaleToFit(originalBitmap, motionActivity.motionView.getWidth(), motionActivity.motionView.getHeight());
                    motionActivity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(MotionActivity.motionBitmap.getWidth(), MotionActivity.motionBitmap.getHeight()));
                    motionActivity.motionView.setDisplayType(DisplayType.FIT_TO_SCREEN);
                    // A global layout listener is called after a later layout pass, so it sees the
                    // new params and display type.
                    motionActivity.motionView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(motionActivity, 4));
                }
                return;
        }
    }
}
