/*
 * Serves the Pix activity in two ways. Any ad dismissal reloads its preview whatever the mode, and
 * a successful picker result is decoded into a bitmap and shown in its profile view.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class PixActivityCallback implements app.touch.AdDismissListener, ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final PixActivity activity;

    public PixActivityCallback(PixActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    /**
     * All five branches call the same static reloadPreview, so the mode does not change the
     * outcome.
     */
    @Override
    public final void onDismiss() {
        int n = this.mode;
        PixActivity pixActivity = this.activity;
        switch (n) {
            default: {
                PixActivity.reloadPreview(pixActivity);
                break;
            }
            case 3: {
                PixActivity.reloadPreview(pixActivity);
                break;
            }
            case 2: {
                PixActivity.reloadPreview(pixActivity);
                break;
            }
            case 1: {
                PixActivity.reloadPreview(pixActivity);
                break;
            }
            case 0: {
                PixActivity.reloadPreview(pixActivity);
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Object object2;
        PixActivity pixActivity = this.activity;
        // Leaves the view unchanged when the picker was cancelled or returned no Intent.
        if (activityResult.getResultCode() != Activity.RESULT_OK || (object2 = activityResult.getData()) == null) return;
        Uri uri = ((Intent) object2).getData();
        // The variable is reused to hold the opened stream; with no Uri it is still null when it
        // reaches decodeStream.
        object2 = null;
        if (uri != null) {
            try {
                object2 = pixActivity.getContentResolver().openInputStream(uri);
            }
            catch (FileNotFoundException fileNotFoundException) {
                // A Uri that can no longer be opened is ignored.
                return;
            }
        }
        // Decodes the whole image at full size, with no scaling before it is set on the view.
        Bitmap bitmap = BitmapFactory.decodeStream((InputStream) object2);
        pixActivity.profileView.setImageBitmap(bitmap);
    }
}
