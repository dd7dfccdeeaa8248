/*
 * Runs a two-pass layout step for SkyActivity. Mode 0 reposts the task on coverView as mode 1. Any
 * other mode fits sourceBitmap to coverView's size in workingBitmap, sizes saveLayout to match,
 * and starts segmentation of the unscaled source. The Segmenter, built from the analyzer setting,
 * the source bitmap and coverView, is kept on the activity. Its analyzer processes an MLFrame of
 * that same bitmap.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.GraphicOverlay;

import app.motion.Segmenter;
import tasks.SegmentSuccessListener;
import app.util.BitmapScaler;

public final class SkyLayoutTask implements Runnable {
    public final int mode;
    public final SkyActivity activity;

    public SkyLayoutTask(SkyActivity skyActivity, int mode) {
        this.mode = mode;
        this.activity = skyActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SkyActivity skyActivity = this.activity;
        switch (mode) {
            case 0:
                // Repost so the second pass runs once the view has its size
                skyActivity.coverView.post(new SkyLayoutTask(skyActivity, 1));
                return;
            default:
                Bitmap sourceBitmap = skyActivity.sourceBitmap;
                // A null source skips everything below, including hiding the lottie view.
                if (sourceBitmap != null) {
                    skyActivity.workingBitmap = BitmapScaler.scaleToFit(sourceBitmap, skyActivity.coverView.getWidth(), skyActivity.coverView.getHeight());
                    View saveLayout = skyActivity.saveLayout;
                    int width = skyActivity.workingBitmap.getWidth();
                    int height = skyActivity.workingBitmap.getHeight();
                    // saveLayout takes the fitted bitmap's exact pixel size.
                    saveLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    // Segmentation uses the full-resolution sourceBitmap, not the fitted
                    // workingBitmap.
                    Bitmap segmentBitmap = skyActivity.sourceBitmap;
                    MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(1)
                            .create();
                    skyActivity.getApplicationContext();
                    ImageView coverView = skyActivity.coverView;
                    Segmenter segmenter = new Segmenter(setting, segmentBitmap, coverView);
                    // The segmenter is stored on the activity before the analysis starts, so it
                    // stays reachable while the result is pending.
                    skyActivity.segmenter = segmenter;
                    Bitmap frameBitmap = skyActivity.sourceBitmap;
                    GraphicOverlay graphicOverlay = skyActivity.overlay;
                    MLFrame frame = new MLFrame.Creator().setBitmap(frameBitmap).create();
                    // Analysis is asynchronous. Success goes to SegmentSuccessListener with the
                    // overlay, and failure goes to the segmenter.
                    segmenter.analyzer.asyncAnalyseFrame(frame)
                            .addOnSuccessListener(new SegmentSuccessListener(segmenter, null, frameBitmap, graphicOverlay))
                            .addOnFailureListener(segmenter);
                    // The lottie view is hidden right after the request is made, without waiting
                    // for the success or failure listener.
                    skyActivity.findViewById(R.id.lottie).setVisibility(View.GONE);
                }
                return;
        }
    }
}
