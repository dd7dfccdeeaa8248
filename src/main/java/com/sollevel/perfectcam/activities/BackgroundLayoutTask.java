/*
 * Runs a two-pass layout step for BackgroundActivity. Mode 0 reposts the task on coverImage as
 * mode 1. Any other mode fits the static previewBitmap to coverImage's measured size in
 * originalBitmap, gives rootLayout the same pixel size, and starts Config.removeBg on the unscaled
 * preview.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.sollevel.perfectcam.constants.Config;

import app.util.BitmapScaler;

public final class BackgroundLayoutTask implements Runnable {
    public final int mode;
    public final BackgroundActivity activity;

    public BackgroundLayoutTask(BackgroundActivity backgroundActivity, int mode) {
        this.mode = mode;
        this.activity = backgroundActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BackgroundActivity backgroundActivity = this.activity;
        switch (mode) {
            case 0:
                // Repost so the second pass runs once the view has its size
                backgroundActivity.coverImage.post(new BackgroundLayoutTask(backgroundActivity, 1));
                return;
            default:
                Bitmap previewBitmap = BackgroundActivity.previewBitmap;
                // A null preview skips scaling, resizing and removeBg alike.
                if (previewBitmap != null) {
                    BackgroundActivity.originalBitmap = BitmapScaler.scaleToFit(previewBitmap, backgroundActivity.coverImage.getWidth(), backgroundActivity.coverImage.getHeight());
                    // The layout params come from the scaled bitmap, so rootLayout matches the
                    // fitted image exactly.
                    backgroundActivity.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(BackgroundActivity.originalBitmap.getWidth(), BackgroundActivity.originalBitmap.getHeight()));
                    // The full-size previewBitmap, not originalBitmap, goes to removeBg. Its
                    // callback is a BackgroundCallbacks of mode 7.
                    Config.removeBg(backgroundActivity, null, BackgroundActivity.previewBitmap, new BackgroundCallbacks(backgroundActivity, 7));
                }
                return;
        }
    }
}
