/*
 * Routes three kinds of callback into one ArtActivity. A segmentation result is handed on after a
 * delay. An OK activity result shows the shared resultBitmap in mainImage. A dismissal loads the
 * mask and image paths into the back and front views, calls hideAds and sets rewardUnlocked. The
 * kind chosen at construction is read only in onDismiss, and every branch there does the same
 * work.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sollevel.perfectcam.constants.Config;
import app.touch.AdDismissListener;
import app.touch.DismissCallback;

public final class ArtCallback implements ActivityResultCallback<ActivityResult>, DismissCallback, AdDismissListener {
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
        // Posting through a main-looper Handler runs the ToolRunnable on the UI thread, whatever
        // thread delivered the segmentation, after waiting Config.DURATION.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolRunnable(artActivity, 18, segmentation), Config.DURATION);
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Bitmap bitmap = ArtActivity.sourceBitmap;
        ArtActivity artActivity = this.activity;
        // Both checks must pass. A cancelled result, or a null static resultBitmap, leaves the
        // current image in place. Config.iFrom is then reset from this activity's launching
        // intent, and it becomes false when the extra is absent.
        if (activityResult.getResultCode() == Activity.RESULT_OK && ArtActivity.resultBitmap != null) {
            artActivity.mainImage.setImageBitmap(ArtActivity.resultBitmap);
            Config.iFrom = artActivity.getIntent().getBooleanExtra("iFrom", false);
        }
    }

    @Override
    public final void onDismiss() {
        // Kind 1, kind 2 and any other value take identical steps, so kind does not change the
        // outcome here.
        switch (this.kind) {
            case 1:
                ArtActivity artActivity = this.activity;
                String firstPath = artActivity.maskPath;
                String secondPath = artActivity.imagePath;
                // maskPath always goes to backImage and imagePath to frontImage. rewardUnlocked
                // becomes true only after both loads and hideAds have been called.
                artActivity.loadImage(firstPath, artActivity.backImage);
                artActivity.loadImage(secondPath, artActivity.frontImage);
                artActivity.ringAdapter.hideAds();
                artActivity.rewardUnlocked = true;
                return;
            case 2:
                ArtActivity artActivity2 = this.activity;
                String firstPath2 = artActivity2.maskPath;
                String secondPath2 = artActivity2.imagePath;
                artActivity2.loadImage(firstPath2, artActivity2.backImage);
                artActivity2.loadImage(secondPath2, artActivity2.frontImage);
                artActivity2.ringAdapter.hideAds();
                artActivity2.rewardUnlocked = true;
                return;
            default:
                ArtActivity artActivity3 = this.activity;
                String firstPath3 = artActivity3.maskPath;
                String secondPath3 = artActivity3.imagePath;
                artActivity3.loadImage(firstPath3, artActivity3.backImage);
                artActivity3.loadImage(secondPath3, artActivity3.frontImage);
                artActivity3.ringAdapter.hideAds();
                artActivity3.rewardUnlocked = true;
                return;
        }
    }
}
