/*
 * Feeds segmentation, bitmap, activity-result and dismissal callbacks into one SilhouetteActivity.
 * Segmentation is passed to a SilhouetteRunnable on the main thread after Config.DURATION, and
 * delivered bitmaps go straight to bgImage. Kind 6 treats an activity result as a picked image Uri
 * and decodes it into bgImage. Every other kind shows the static savedBitmap in tintImage. Every
 * dismissal, whatever the kind, calls unlockAndApply.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.constants.Config;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.touch.AdDismissListener;
import app.touch.BitmapCallback;
import app.touch.DismissCallback;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class SilhouetteCallback implements DismissCallback, BitmapCallback, ActivityResultCallback<ActivityResult>, AdDismissListener {
    public final int kind;
    public final SilhouetteActivity activity;

    public SilhouetteCallback(SilhouetteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSegmentation(MLImageSegmentation segmentation) {
        Bitmap bitmap = SilhouetteActivity.savedBitmap;
        SilhouetteActivity silhouetteActivity = this.activity;
        // The main-looper Handler moves the work onto the UI thread, whatever thread delivered the
        // segmentation.
        new Handler(Looper.getMainLooper()).postDelayed(new SilhouetteRunnable(silhouetteActivity, 1, segmentation), Config.DURATION);
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        this.activity.bgImage.setImageBitmap(bitmap);
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Kind 6 is the only value with its own result branch. All other kinds fall through to the
        // savedBitmap path.
        switch (this.kind) {
            case 6:
                ActivityResult activityResult = obj;
                Bitmap bitmap = SilhouetteActivity.savedBitmap;
                SilhouetteActivity silhouetteActivity = this.activity;
                // Cancelled or failed results leave the
                // view unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        InputStream inputStream = null;
                        // If the Intent carries no Uri, inputStream stays null.
                        // BitmapFactory.decodeStream then returns null, which clears bgImage.
                        if (data != null) {
                            try {
                                inputStream = silhouetteActivity.getContentResolver().openInputStream(data);
                            } catch (FileNotFoundException ex) {
                                // A Uri that can no longer be opened is ignored.
                                return;
                            }
                        }
                        // The image is decoded at full size on this thread. Data that cannot be
                        // decoded gives null and also clears the view.
                        silhouetteActivity.bgImage.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult2 = obj;
                Bitmap bitmap2 = SilhouetteActivity.savedBitmap;
                SilhouetteActivity silhouetteActivity2 = this.activity;
                // This needs both an OK result and a non-null savedBitmap. After showing the
                // bitmap, Config.iFrom is reset from the launching intent, and it becomes false
                // when the extra is absent.
                if (activityResult2.getResultCode() == Activity.RESULT_OK && SilhouetteActivity.savedBitmap != null) {
                    silhouetteActivity2.tintImage.setImageBitmap(SilhouetteActivity.savedBitmap);
                    Config.iFrom = silhouetteActivity2.getIntent().getBooleanExtra("iFrom", false);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDismiss() {
        // Kinds 0 to 3 and any other value all call unlockAndApply, so dismissal behaves the same
        // for every instance.
        switch (this.kind) {
            case 0:
                this.activity.unlockAndApply();
                return;
            case 1:
                this.activity.unlockAndApply();
                return;
            case 2:
                this.activity.unlockAndApply();
                return;
            case 3:
                this.activity.unlockAndApply();
                return;
            default:
                this.activity.unlockAndApply();
                return;
        }
    }
}
