package com.sollevel.perfectcam.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;

/**
 * Shows the drip result once the progress dialog closes.
 */
public final class DripDismissListener implements DialogInterface.OnDismissListener {
    public final DripActivity activity;
    public final Bitmap[] results;

    public DripDismissListener(DripActivity dripActivity, Bitmap[] bitmapArr) {
        this.activity = dripActivity;
        this.results = bitmapArr;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // results[0] may be null when rendering failed, which clears the view and processedBitmap
        // together.
        this.activity.imageView.setImageBitmap(DripActivity.processedBitmap = this.results[0]);
    }
}
