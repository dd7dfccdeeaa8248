/*
 * Handles SkyActivity's callbacks. onBitmap sets a chosen background and moves colorBar to 100.
 * onPositionSelected toggles between the rlStyle and iSet views. onActivityResult decodes a picked
 * image into bgView in mode 7, and in any other mode shows the eraser result in coverView.
 * onDismiss calls onRewarded for every mode.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import java.io.FileNotFoundException;
import java.io.InputStream;

import app.adapter.IntCallback;
import app.touch.AdDismissListener;
import app.touch.BitmapCallback;


public final class SkyActivityCallbacks implements AdDismissListener, IntCallback, BitmapCallback, ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the onActivityResult branch: 7 for a picked background, any other value for the
     * eraser result.
     */
    public final int mode;
    public final SkyActivity activity;

    public SkyActivityCallbacks(SkyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        SkyActivity skyActivity = this.activity;
        skyActivity.bgView.setImageBitmap(bitmap);
        // Progress 100 is the value that SkySeekBarListener turns into a zero offset.
        skyActivity.colorBar.setProgress(100);
    }

    @Override
    public final void onPositionSelected(int index) {
        int zero = SkyActivity.NONE;
        SkyActivity skyActivity = this.activity;
        // Index 0 shows rlStyle and hides iSet, and index 1 does the reverse. Any other index
        // leaves both views as they are.
        if (index == 0) {
            Config.iVisible(skyActivity.findViewById(R.id.rlStyle));
            Config.iGone(skyActivity.findViewById(R.id.iSet));
        } else if (index == 1) {
            Config.iVisible(skyActivity.findViewById(R.id.iSet));
            Config.iGone(skyActivity.findViewById(R.id.rlStyle));
        }
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int mode = this.mode;
        SkyActivity skyActivity = this.activity;
        switch (mode) {
            case 7: {
                int zero = SkyActivity.NONE;
                // Cancelled results or results without an intent leave
                // the background as it was.
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    Uri data = activityResult.getData().getData();
                    InputStream inputStream = null;
                    if (data != null) {
                        try {
                            inputStream = skyActivity.getContentResolver().openInputStream(data);
                        } catch (FileNotFoundException e) {
                            // A Uri that can no longer be opened is ignored.
                            return;
                        }
                    }
                    // With no decode options, the picked image is decoded at full size and shown
                    // in bgView.
                    skyActivity.bgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                }
                return;
            }
            default: {
                // The eraser was opened with the silhouette key, so its result is in
                // SilhouetteActivity.savedBitmap: the photo with the erased sky see-through.
                if (activityResult.getResultCode() == Activity.RESULT_OK && SilhouetteActivity.savedBitmap != null) {
                    skyActivity.coverView.setImageBitmap(SilhouetteActivity.savedBitmap);
                }
                return;
            }
        }
    }

    @Override
    public final void onDismiss() {
        // Every listed mode and the default call onRewarded, so the mode has no effect here.
        switch (this.mode) {
            case 0:
                this.activity.onRewarded();
                return;
            case 1:
                this.activity.onRewarded();
                return;
            case 2:
                this.activity.onRewarded();
                return;
            case 3:
                this.activity.onRewarded();
                return;
            default:
                this.activity.onRewarded();
                return;
        }
    }
}
