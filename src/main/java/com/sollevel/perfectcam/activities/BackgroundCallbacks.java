/*
 * Handles activity results, segmentation and dismissal for BackgroundActivity, with mode choosing
 * the branch where a method branches. In mode 0, onActivityResult decodes a picked image Uri into
 * bgImage. In any other mode it shows the static savedBitmap in coverImage after an OK result.
 * onSegmentation hands the segmentation to a ToolRunnable of mode 20 after a delay. onDismiss
 * calls refreshImages whatever the mode.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.constants.Config;

import java.io.FileNotFoundException;
import java.io.InputStream;

import app.touch.AdDismissListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.touch.DismissCallback;

public final class BackgroundCallbacks implements ActivityResultCallback<ActivityResult>, AdDismissListener, DismissCallback {
    /**
     * Chooses the onActivityResult branch: 0 for a picked image, any other value for the
     * saved-result path. onDismiss and onSegmentation do not depend on it.
     */
    public final int mode;
    public final BackgroundActivity activity;

    public BackgroundCallbacks(BackgroundActivity backgroundActivity, int mode) {
        this.mode = mode;
        this.activity = backgroundActivity;
    }

    @Override
    public final void onSegmentation(MLImageSegmentation segmentation) {
        Bitmap previewBitmap = BackgroundActivity.previewBitmap;
        BackgroundActivity backgroundActivity = this.activity;
        // The handler is bound to the main looper, so the ToolRunnable runs on the main thread
        // whichever thread delivered the segmentation. It runs Config.DURATION milliseconds later.
        new Handler(Looper.getMainLooper())
                .postDelayed(new ToolRunnable(backgroundActivity, 20, segmentation), Config.DURATION);
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int mode = this.mode;
        BackgroundActivity backgroundActivity = this.activity;
        switch (mode) {
            case 0: {
                Bitmap previewBitmap = BackgroundActivity.previewBitmap;
                // Other results, or a missing intent, leave bgImage
                // unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    Uri data = activityResult.getData().getData();
                    InputStream inputStream = null;
                    if (data != null) {
                        try {
                            inputStream = backgroundActivity.getContentResolver().openInputStream(data);
                        } catch (FileNotFoundException e) {
                            // A Uri that can no longer be opened is ignored.
                            return;
                        }
                    }
                    // decodeStream is given no options, so the picked image is decoded at its full
                    // stored size into bgImage.
                    backgroundActivity.bgImage.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                }
                return;
            }
            default: {
                Bitmap previewBitmap = BackgroundActivity.previewBitmap;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // savedBitmap is a static field filled elsewhere. If it is null, even an OK
                    // result changes nothing here.
                    Bitmap savedBitmap = BackgroundActivity.savedBitmap;
                    if (savedBitmap != null) {
                        backgroundActivity.coverImage.setImageBitmap(savedBitmap);
                        // The launching intent's iFrom extra, false when absent, is copied into
                        // the global Config.iFrom. This happens only after a saved bitmap has been
                        // shown.
                        Config.iFrom = backgroundActivity.getIntent().getBooleanExtra("iFrom", false);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onDismiss() {
        // Every listed mode and the default make the same call, so the mode value has no effect on
        // dismissal.
        switch (this.mode) {
            case 2:
                BackgroundActivity.refreshImages(this.activity);
                return;
            case 3:
                BackgroundActivity.refreshImages(this.activity);
                return;
            case 4:
                BackgroundActivity.refreshImages(this.activity);
                return;
            case 5:
                BackgroundActivity.refreshImages(this.activity);
                return;
            default:
                BackgroundActivity.refreshImages(this.activity);
                return;
        }
    }
}
