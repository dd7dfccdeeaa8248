/*
 * Runnable that rebuilds a blur-tool effect from BlurActivity's static sourceBitmap and the
 * current seek bar value, then hands the result to applyEffect. Kind 0 produces a blur tagged 0.
 * Any other kind produces a mosaic tagged 1.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import com.sollevel.perfectcam.constants.Config;

public final class BlurRunnable implements Runnable {
    public final int kind;
    public final BlurActivity activity;

    public BlurRunnable(BlurActivity blurActivity, int i) {
        this.kind = i;
        this.activity = blurActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        BlurActivity blurActivity = this.activity;
        switch (i) {
            case 0:
                Bitmap bitmap = BlurActivity.blurredBitmap;
                blurActivity.applyEffect(0, Config.blur(BlurActivity.sourceBitmap, BlurActivity.blurSeekBar.getValue()));
                return;
            default:
                Bitmap bitmap2 = BlurActivity.blurredBitmap;
                // The seek bar value is truncated by the int cast, so 7.8 reaches getMosaic as 7.
                blurActivity.applyEffect(1, Config.getMosaic(BlurActivity.sourceBitmap, (int) BlurActivity.blurSeekBar.getValue()));
                return;
        }
    }
}
