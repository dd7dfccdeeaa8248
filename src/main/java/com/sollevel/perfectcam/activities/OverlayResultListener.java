/*
 * Feeds pictures into the overlay screen. Ad dismissal reloads the current image whatever the
 * mode, onBitmap passes a finished bitmap straight to setSourceBitmap, and onActivityResult
 * decodes the picked Uri for setSourceBitmap before showing the oSet view. Only onDismiss reads
 * mode, and all its branches do the same thing.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import app.touch.AdDismissListener;
import app.touch.BitmapCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class OverlayResultListener implements AdDismissListener, BitmapCallback, ActivityResultCallback<ActivityResult> {
    public final OverlayActivity activity;
    public final int mode;

    public OverlayResultListener(OverlayActivity overlayActivity, int i) {
        this.mode = i;
        this.activity = overlayActivity;
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0:
                OverlayActivity.loadCurrentImage(this.activity);
                return;
            case 1:
                OverlayActivity.loadCurrentImage(this.activity);
                return;
            case 2:
                OverlayActivity.loadCurrentImage(this.activity);
                return;
            case 3:
                OverlayActivity.loadCurrentImage(this.activity);
                return;
            default:
                OverlayActivity.loadCurrentImage(this.activity);
                return;
        }
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        OverlayActivity overlayActivity = this.activity;
        overlayActivity.setSourceBitmap(bitmap);
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Intent data;
        OverlayActivity overlayActivity = this.activity;
        // Cancelled results and results without an intent are ignored.
        if (activityResult.getResultCode() != Activity.RESULT_OK || (data = activityResult.getData()) == null) {
            return;
        }
        Uri data2 = data.getData();
        InputStream inputStream = null;
        if (data2 != null) {
            try {
                inputStream = overlayActivity.getContentResolver().openInputStream(data2);
            } catch (FileNotFoundException e) {
                // A Uri that can no longer be opened is ignored.
                return;
            }
        }
        // Without a Uri the stream stays null and decodeStream returns null, so setSourceBitmap
        // receives null.
        overlayActivity.setSourceBitmap(BitmapFactory.decodeStream(inputStream));
        // Shown only after a result has passed the checks above.
        Config.iVisible(overlayActivity.findViewById(R.id.oSet));
    }
}
