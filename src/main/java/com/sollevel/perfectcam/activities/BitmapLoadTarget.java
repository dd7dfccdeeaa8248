/*
 * Receives a bitmap from the loader and routes it by classId. Id 0 stores it on a HomeActivity and
 * passes it to showAdForBitmap. Any other id hands it to a BitmapCallback receiver. Each branch
 * casts the receiver, so its type must match the id.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.touch.BitmapCallback;
import loader.BitmapTarget;

public final class BitmapLoadTarget extends BitmapTarget {

    /**
     * Chooses the branch in deliver: 0 means the receiver is a HomeActivity, and any other value
     * means a BitmapCallback.
     */
    public final int classId;

    public final Object receiver;

    public BitmapLoadTarget(Object obj, int i) {
        this.classId = i;
        this.receiver = obj;
    }

    public final void deliver(Bitmap bitmap) {
        int i = this.classId;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                try {
                    HomeActivity homeActivity = (HomeActivity) obj;
                    homeActivity.pendingBitmap = bitmap;
                    homeActivity.showAdForBitmap(homeActivity.pendingBitmap);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ((BitmapCallback) obj).onBitmap(bitmap);
                return;
        }
    }

    /**
     * Clearing the load does nothing here, and the receiver keeps whatever bitmap it was last
     * given.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onBitmapLoaded(Object obj) {
        // Both branches cast the result to Bitmap before delivery, so a result of any other type
        // throws ClassCastException here.
        switch (this.classId) {
            case 0:
                deliver((Bitmap) obj);
                return;
            default:
                deliver((Bitmap) obj);
                return;
        }
    }

}
