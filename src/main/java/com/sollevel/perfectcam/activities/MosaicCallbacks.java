/*
 * Handles MosaicActivity's callbacks. onBitmap installs a chosen texture, and onDismiss unlocks
 * the style the same way for every mode.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import app.touch.AdDismissListener;
import app.touch.BitmapCallback;

public final class MosaicCallbacks implements AdDismissListener, BitmapCallback {
    public final int mode;
    public final MosaicActivity activity;

    public MosaicCallbacks(MosaicActivity mosaicActivity, int mode) {
        this.mode = mode;
        this.activity = mosaicActivity;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // A texture from ratio.json becomes the effect revealed under the photo (mode 4).
        this.activity.resultBitmap = bitmap;
        // One bitmap is stored in resultBitmap, shown in backgroundView and passed to mosaicView,
        // so all three refer to the same texture.
        this.activity.backgroundView.setImageBitmap(bitmap);
        this.activity.mosaicView.setMosaicMode(4, bitmap);
    }

    @Override
    public final void onDismiss() {
        // All listed modes and the default behave the same, so the mode does not change what
        // dismissal does.
        switch (this.mode) {
            case 0:
                this.activity.unlockStyle();
                return;
            case 1:
                this.activity.unlockStyle();
                return;
            case 2:
                this.activity.unlockStyle();
                return;
            case 3:
                this.activity.unlockStyle();
                return;
            default:
                this.activity.unlockStyle();
                return;
        }
    }
}
