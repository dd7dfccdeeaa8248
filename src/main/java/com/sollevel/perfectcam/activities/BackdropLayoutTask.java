/*
 * Runs a two-pass layout step for BackdropActivity. Mode 0 reposts the task on coverImage's queue
 * as mode 1. Any other mode scales the static previewBitmap to coverImage's current size, stores
 * the result in originalBitmap, sizes rootLayout to match, and passes the unscaled preview to
 * Config.removeBg.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.sollevel.perfectcam.constants.Config;

import app.util.BitmapScaler;

public final class BackdropLayoutTask implements Runnable {
    public final int mode;
    public final BackdropActivity activity;

    public BackdropLayoutTask(BackdropActivity backdropActivity, int mode) {
        this.mode = mode;
        this.activity = backdropActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BackdropActivity backdropActivity = this.activity;
        switch (mode) {
            case 0:
                // Repost so the second pass runs once the view has its size
                backdropActivity.coverImage.post(new BackdropLayoutTask(backdropActivity, 1));
                return;
            default:
                // Without a preview bitmap nothing is scaled, and rootLayout keeps its current
                // params.
                Bitmap previewBitmap = BackdropActivity.previewBitmap;
                if (previewBitmap != null) {
                    BackdropActivity.originalBitmap = BitmapScaler.scaleToFit(previewBitmap, backdropActivity.coverImage.getWidth(), backdropActivity.coverImage.getHeight());
                    // rootLayout takes the exact pixel size of the scaled bitmap, not the size of
                    // coverImage.
                    backdropActivity.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(BackdropActivity.originalBitmap.getWidth(), BackdropActivity.originalBitmap.getHeight()));
                    // removeBg gets the unscaled previewBitmap, not originalBitmap. Its callback
                    // is a BackdropResultListener built with mode 7.
                    Config.removeBg(backdropActivity, null, BackdropActivity.previewBitmap, new BackdropResultListener(backdropActivity, 7));
                }
                return;
        }
    }
}
