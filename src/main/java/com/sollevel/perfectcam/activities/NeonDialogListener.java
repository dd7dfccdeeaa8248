/*
 * Listener for NeonActivity that implements three callbacks. onSegmentation forwards the
 * segmentation result, after a Config.DURATION millisecond delay on the main thread, to a
 * ToolRunnable of kind 29. onPositionSelected switches between the iLay and iSet panels. onDismiss
 * reloads the current image. kind is read only in onDismiss, and every branch there does the same
 * thing.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import app.adapter.IntCallback;
import app.touch.AdDismissListener;
import app.touch.DismissCallback;

public final class NeonDialogListener implements IntCallback, AdDismissListener, DismissCallback {
    public final int kind;
    public final NeonActivity activity;

    public NeonDialogListener(NeonActivity neonActivity, int i) {
        this.kind = i;
        this.activity = neonActivity;
    }

    @Override
    public final void onSegmentation(MLImageSegmentation mLImageSegmentation) {
        Bitmap bitmap = NeonActivity.baseBitmap;
        final NeonActivity neonActivity = this.activity;
        // A Handler on the main looper puts the follow-up on the UI thread, whichever thread
        // delivered the result.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolRunnable(neonActivity, 29, mLImageSegmentation), Config.DURATION);
    }

    @Override // app.adapter.IntCallback
    public final void onPositionSelected(int i) {
        Bitmap bitmap = NeonActivity.baseBitmap;
        // Position 0 shows iLay and hides iSet, and position 1 does the reverse. Any other
        // position changes neither panel.
        if (i == 0) {
            Config.iVisible(this.activity.findViewById(R.id.iLay));
            Config.iGone(this.activity.findViewById(R.id.iSet));
        } else if (i == 1) {
            Config.iVisible(this.activity.findViewById(R.id.iSet));
            Config.iGone(this.activity.findViewById(R.id.iLay));
        } else {
            this.activity.getClass();
        }
    }

    @Override
    public final void onDismiss() {
        // Every case, including default, calls loadCurrentImage. Kind 6, as passed by
        // NeonRunnable, therefore behaves like any other kind.
        switch (this.kind) {
            case 1:
                this.activity.loadCurrentImage();
                return;
            case 2:
                this.activity.loadCurrentImage();
                return;
            case 3:
                this.activity.loadCurrentImage();
                return;
            case 4:
                this.activity.loadCurrentImage();
                return;
            default:
                this.activity.loadCurrentImage();
                return;
        }
    }
}
