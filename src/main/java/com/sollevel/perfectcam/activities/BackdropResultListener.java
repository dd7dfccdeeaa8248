/*
 * Dispatches BackdropActivity callbacks, with mode choosing how each instance behaves. In mode 0
 * an activity result loads a picked image into the background view; in other modes it shows the
 * static savedBitmap on the cover view and refreshes Config.iFrom. Segmentation results go to a
 * ToolRunnable on the main thread after a delay, and a dismissal in any mode calls
 * BackdropActivity.refreshImages.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.touch.AdDismissListener;
import app.touch.DismissCallback;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.constants.Config;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class BackdropResultListener implements ActivityResultCallback<ActivityResult>, AdDismissListener, DismissCallback {
    /**
     * Chosen by the creator; it decides which branch onActivityResult takes, while onDismiss
     * ignores it.
     */
    public final int mode;
    public final BackdropActivity activity;

    public BackdropResultListener(BackdropActivity backdropActivity, int mode) {
        this.mode = mode;
        this.activity = backdropActivity;
    }

    @Override
    public final void onSegmentation(MLImageSegmentation segmentation) {
        final BackdropActivity backdropActivity = this.activity;
        // A main-looper Handler makes ToolRunnable run on the UI thread, Config.DURATION
        // milliseconds later, with code 19 and the segmentation result.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolRunnable(backdropActivity, 19, segmentation), Config.DURATION);
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.mode;
        final BackdropActivity backdropActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult result = obj;
                // A cancelled pick, or a result with no data intent, leaves both background views
                // unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();

                        InputStream inputStream = null;
                        if (data != null) {
                            try {
                                inputStream = backdropActivity.getContentResolver().openInputStream(data);
                            } catch (FileNotFoundException ex) {
                                // A Uri that can no longer be opened is ignored.
                                return;
                            }
                        }
                        // The decoded bitmap replaces the background, and bgImage2 is emptied so
                        // it no longer shows its earlier bitmap.
                        Bitmap fromStream = BitmapFactory.decodeStream(inputStream);
                        backdropActivity.bgImage.setImageBitmap(fromStream);
                        backdropActivity.bgImage2.setImageBitmap((Bitmap) null);
                    }
                }
                return;
            default:
                ActivityResult coverResult = obj;
                // Needs a successful result and a non-null static savedBitmap; otherwise the cover
                // and Config.iFrom are left unchanged.
                if (coverResult.getResultCode() == Activity.RESULT_OK && BackdropActivity.savedBitmap != null) {
                    backdropActivity.coverImage.setImageBitmap(BackdropActivity.savedBitmap);
                    // Reads the "iFrom" extra from the intent that started the activity,
                    // defaulting to false when it is absent.
                    Config.iFrom = backdropActivity.getIntent().getBooleanExtra("iFrom", false);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDismiss() {
        // Every case, default included, makes the same refreshImages call, so mode does not change
        // what a dismissal does.
        switch (this.mode) {
            case 2:
                BackdropActivity.refreshImages(this.activity);
                return;
            case 3:
                BackdropActivity.refreshImages(this.activity);
                return;
            case 4:
                BackdropActivity.refreshImages(this.activity);
                return;
            case 5:
                BackdropActivity.refreshImages(this.activity);
                return;
            default:
                BackdropActivity.refreshImages(this.activity);
                return;
        }
    }
}
