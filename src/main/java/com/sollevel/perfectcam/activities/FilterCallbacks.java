/*
 * Connects FilterActivity to bitmap and dismissal callbacks. A delivered bitmap replaces
 * originalBitmap, reveals the strength bar and the compare button, then reapplies the current
 * filter. Any dismissal reloads the image. Both methods switch on mode, yet every branch runs the
 * same code, so the mode value has no effect.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.sollevel.perfectcam.R;

import app.touch.AdDismissListener;
import app.touch.BitmapCallback;

public final class FilterCallbacks implements BitmapCallback, AdDismissListener {
    public final int mode;
    public final FilterActivity activity;
    public FilterCallbacks(FilterActivity filterActivity, int i) {
        this.mode = i;
        this.activity = filterActivity;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch(this.mode) {
            case 0:
                // The new bitmap is stored before the controls are shown and before applyFilter
                // runs, so each step after this one sees the new image in originalBitmap.
                this.activity.originalBitmap = bitmap;
                this.activity.strengthBar.setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.ivCompare).setVisibility(View.VISIBLE);
                this.activity.applyFilter();
                break;
            default:
                this.activity.originalBitmap = bitmap;
                this.activity.strengthBar.setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.ivCompare).setVisibility(View.VISIBLE);
                this.activity.applyFilter();
                break;
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 2:
                FilterActivity.loadImage(this.activity);
                return;
            case 3:
                FilterActivity.loadImage(this.activity);
                return;
            case 4:
                FilterActivity.loadImage(this.activity);
                return;
            case 5:
                FilterActivity.loadImage(this.activity);
                return;
            default:
                FilterActivity.loadImage(this.activity);
                return;
        }
    }
}
