/*
 * Relays two events to a FrameActivity: a delivered bitmap becomes its profile image, and a
 * dismissal calls FrameActivity.loadImage for that activity.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import app.touch.AdDismissListener;
import app.touch.BitmapCallback;

public final class FrameCallback implements BitmapCallback, AdDismissListener {
    public final int type;
    public final FrameActivity activity;

    public FrameCallback(FrameActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        activity.profileImage.setImageBitmap(bitmap);
    }

    @Override
    public void onDismiss() {
        FrameActivity.loadImage(activity);
    }
}
