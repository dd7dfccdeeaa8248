/*
 * Adapts one DripActivity to three callback interfaces: a segmentation result, a tab selection and
 * an ad dismissal. The segmentation result goes to a ToolRunnable posted on the main looper after
 * Config.DURATION. A tab selection shows one of three panels and may set the activity's mode. A
 * dismissal always ends in unlockBackground, whatever the id.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.adapter.IntCallback;
import app.touch.AdDismissListener;
import app.touch.DismissCallback;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

public final class DripCallback implements AdDismissListener, IntCallback, DismissCallback {
    /**
     * Stored per instance but only switched on in onDismiss; onSegmentation and onPositionSelected
     * ignore it.
     */
    public final int classId;
    public final DripActivity activity;

    public DripCallback(DripActivity dripActivity, int i) {
        this.classId = i;
        this.activity = dripActivity;
    }

    @Override
    public final void onSegmentation(MLImageSegmentation mLImageSegmentation) {
        Bitmap bitmap = DripActivity.pendingResult;
        DripActivity dripActivity = this.activity;
        // Posting to the main looper runs the ToolRunnable on the UI thread, whichever thread
        // delivered the segmentation. The delay is Config.DURATION milliseconds, and the
        // segmentation object is passed along with the activity and id 22.
        new Handler(Looper.getMainLooper()).postDelayed(
                new ToolRunnable(dripActivity, 22, mLImageSegmentation), Config.DURATION);
    }

    @Override
    public final void onPositionSelected(int i) {
        Bitmap bitmap = DripActivity.pendingResult;
        DripActivity dripActivity = this.activity;
        // Each tab shows one panel and hides the other two. Tab 0 sets mode 2 and tab 1 mode 1;
        // tab 2 leaves mode unchanged, and any other position changes nothing.
        if (i == 0) {
            // Panel ids: rlStyle goes with tab 0, rlBg with tab 1 and llColor with tab 2.
            Config.iVisible(dripActivity.findViewById(R.id.rlStyle));
            Config.iGone(dripActivity.findViewById(R.id.llColor));
            Config.iGone(dripActivity.findViewById(R.id.rlBg));
            dripActivity.mode = 2;
        } else if (i == 1) {
            Config.iVisible(dripActivity.findViewById(R.id.rlBg));
            Config.iGone(dripActivity.findViewById(R.id.rlStyle));
            Config.iGone(dripActivity.findViewById(R.id.llColor));
            dripActivity.mode = 1;
        } else if (i != 2) {
            dripActivity.getClass();
        } else {
            Config.iVisible(dripActivity.findViewById(R.id.llColor));
            Config.iGone(dripActivity.findViewById(R.id.rlStyle));
            Config.iGone(dripActivity.findViewById(R.id.rlBg));
        }
    }

    @Override
    public final void onDismiss() {
        // Every id ends in unlockBackground, so classId does not change behaviour here.
        switch (this.classId) {
            case 0:
                this.activity.unlockBackground();
                return;
            case 1:
                this.activity.unlockBackground();
                return;
            case 2:
                this.activity.unlockBackground();
                return;
            case 3:
                this.activity.unlockBackground();
                return;
            default:
                this.activity.unlockBackground();
                return;
        }
    }
}
