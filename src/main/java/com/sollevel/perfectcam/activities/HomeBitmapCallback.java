/*
 * Opens the home activity's tool screen with a bitmap held at construction, whether an action
 * finishes or an ad is dismissed.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import app.touch.ActionCallback;
import app.touch.AdDismissListener;

public final class HomeBitmapCallback implements AdDismissListener, ActionCallback {
    public final int mode;
    public final HomeActivity activity;
    /**
     * The image passed to openToolActivity; it is held per instance rather than read from the
     * activity's pendingBitmap.
     */
    public final Bitmap bitmap;

    public HomeBitmapCallback(HomeActivity activity, Bitmap bitmap, int n) {
        this.mode = n;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onDone() {
        this.activity.openToolActivity(this.bitmap);
    }

    /**
     * Every mode, listed or default, does the same thing, so the mode has no effect on the
     * outcome.
     */
    @Override
    public final void onDismiss() {
        int n = this.mode;
        Bitmap bitmap = this.bitmap;
        HomeActivity homeActivity = this.activity;
        switch (n) {
            default: {
                homeActivity.openToolActivity(bitmap);
                break;
            }
            case 3: {
                homeActivity.openToolActivity(bitmap);
                break;
            }
            case 1: {
                homeActivity.openToolActivity(bitmap);
                break;
            }
            case 0: {
                homeActivity.openToolActivity(bitmap);
            }
        }
    }
}
