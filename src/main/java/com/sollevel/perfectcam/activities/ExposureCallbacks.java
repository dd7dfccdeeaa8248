/*
 * Bundles the callbacks ExposureActivity needs: segmentation results, loaded overlay bitmaps,
 * gallery picker results and dismissals. A segmentation is handed to a ToolRunnable on the main
 * thread after a delay. A bitmap becomes the activity's overlayBitmap and triggers applyFilter,
 * and every dismissal reloads the image. The mode field only selects switch branches, and in
 * onBitmap and onDismiss all branches do the same thing.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import java.io.FileNotFoundException;
import java.io.InputStream;

import app.touch.AdDismissListener;
import app.touch.BitmapCallback;
import app.touch.DismissCallback;

public final class ExposureCallbacks implements AdDismissListener, ActivityResultCallback<ActivityResult>, BitmapCallback, DismissCallback {
    public final int mode;
    public final ExposureActivity activity;
    public ExposureCallbacks(ExposureActivity exposureActivity, int i) {
        this.mode = i;
        this.activity = exposureActivity;
    }

    @Override
    public final void onSegmentation(MLImageSegmentation mLImageSegmentation) {
        ExposureActivity activity = this.activity;
        // The Handler is bound to the main Looper, so the ToolRunnable runs on the UI thread after
        // Config.DURATION milliseconds, even if the segmentation arrives on another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolRunnable(activity, 26, mLImageSegmentation), Config.DURATION);
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch(this.mode) {
            case 6:
                this.activity.overlayBitmap = bitmap;
                this.activity.applyFilter();
                break;
            default:
                this.activity.overlayBitmap = bitmap;
                this.activity.applyFilter();
                break;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ExposureActivity activity = this.activity;
        // A cancelled or failed pick leaves the current overlay untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                InputStream inputStream = null;
                if (data != null) {
                    try {
                        inputStream = activity.getContentResolver().openInputStream(data);
                    } catch (FileNotFoundException exception) {
                        // A Uri that can no longer be opened is ignored.
                        return;
                    }
                }
                // When the intent carries no Uri, the stream stays null and
                // BitmapFactory.decodeStream returns null for it. In that case overlayBitmap is
                // set to null before applyFilter runs.
                activity.overlayBitmap = BitmapFactory.decodeStream(inputStream);
                activity.applyFilter();
                // The oSet view is passed to Config.iVisible only after an OK result that came
                // with an intent.
                Config.iVisible(activity.findViewById(R.id.oSet));
            }
        }
    }

    @Override
    public final void onDismiss() {
        switch(this.mode) {
            case 0:
                ExposureActivity.loadImage(this.activity);
                return;
            case 1:
                ExposureActivity.loadImage(this.activity);
                return;
            case 2:
                ExposureActivity.loadImage(this.activity);
                return;
            case 3:
                ExposureActivity.loadImage(this.activity);
                return;
            default:
                ExposureActivity.loadImage(this.activity);
                return;
        }
    }
}
