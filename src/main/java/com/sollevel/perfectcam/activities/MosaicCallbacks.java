package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import app.touch.AdDismissListener;
import app.touch.BitmapCallback;

/**
 * mode is stored, but every onDismiss branch calls unlockStyle.
 */
public final class MosaicCallbacks implements AdDismissListener, BitmapCallback {
    public final int mode;
    public final MosaicActivity activity;

    public MosaicCallbacks(MosaicActivity mosaicActivity, int mode) {
        this.mode = mode;
        this.activity = mosaicActivity;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // The bitmap is passed on with the fixed argument 4 and is not checked for null here.
        this.activity.touchView.updateBitmap(4, bitmap);
    }

    @Override
    public final void onDismiss() {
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
