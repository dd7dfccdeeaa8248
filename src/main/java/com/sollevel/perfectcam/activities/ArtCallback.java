package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.constants.Config;
import app.touch.DismissCallback;
import callbacks.SegmentationCallback;

/**
 * Shared callback for ArtActivity; kind only matters in onDismiss(), where every branch does the
 * same work.
 */
public final class ArtCallback implements e.b_2, SegmentationCallback, DismissCallback {
    public final int kind;
    public final ArtActivity activity;

    public ArtCallback(ArtActivity artActivity, int kind) {
        this.kind = kind;
        this.activity = artActivity;
    }

    @Override
    public final void onSegmentation(MLImageSegmentation segmentation) {
        Bitmap bitmap = ArtActivity.sourceBitmap;
        ArtActivity artActivity = this.activity;
        // The segmentation result is passed on after Config.DURATION milliseconds on the main
        // looper, so the follow-up work runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.impl.sdk.nativeAd.g_2(artActivity, 18, segmentation), Config.DURATION);
    }

    @Override
    public final void f(Object obj) {
        e.a_2 activityResult = (e.a_2) obj;
        Bitmap bitmap = ArtActivity.sourceBitmap;
        ArtActivity artActivity = this.activity;
        // Needs RESULT_OK (-1) and a resultBitmap that the launched screen has already stored
        // statically.
        if (activityResult.a == -1 && ArtActivity.resultBitmap != null) {
            artActivity.resultImage.setImageBitmap(ArtActivity.resultBitmap);
            Config.iFrom = artActivity.getIntent().getBooleanExtra("iFrom", false);
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 1:
                ArtActivity artActivity = this.activity;
                String firstPath = artActivity.firstPath;
                String secondPath = artActivity.secondPath;
                // Both layers are reloaded before the adapter refresh, so the list redraws with
                // the new content; unlocked is set last.
                artActivity.loadLayer(firstPath, artActivity.firstLayer);
                artActivity.loadLayer(secondPath, artActivity.secondLayer);
                artActivity.layerAdapter.refresh();
                artActivity.unlocked = true;
                return;
            case 2:
                ArtActivity artActivity2 = this.activity;
                String firstPath2 = artActivity2.firstPath;
                String secondPath2 = artActivity2.secondPath;
                artActivity2.loadLayer(firstPath2, artActivity2.firstLayer);
                artActivity2.loadLayer(secondPath2, artActivity2.secondLayer);
                artActivity2.layerAdapter.refresh();
                artActivity2.unlocked = true;
                return;
            default:
                ArtActivity artActivity3 = this.activity;
                String firstPath3 = artActivity3.firstPath;
                String secondPath3 = artActivity3.secondPath;
                artActivity3.loadLayer(firstPath3, artActivity3.firstLayer);
                artActivity3.loadLayer(secondPath3, artActivity3.secondLayer);
                artActivity3.layerAdapter.refresh();
                artActivity3.unlocked = true;
                return;
        }
    }
}
