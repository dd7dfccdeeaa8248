/*
 * Applies one fixed edit to the cropper activity's crop view on each click, chosen by the mode
 * given at construction. Mode 0 rotates by -90, mode 1 rotates by 90, mode 2 toggles the
 * horizontal flip, and any other mode toggles the vertical flip.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;

import com.sollevel.perfectcam.cropper.CropImageView;

public final class CropperClickListener implements View.OnClickListener {
    public final int mode;
    public final CropperActivity activity;

    public CropperClickListener(CropperActivity cropperActivity, int n) {
        this.mode = n;
        this.activity = cropperActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        CropperActivity cropperActivity = this.activity;
        switch (n) {
            default: {
                CropImageView cropImageView = cropperActivity.cropView;
                // After the flag is toggled, applyImageMatrix is called with the view's current
                // width and height so the new flip state takes effect.
                cropImageView.flippedVertically = !cropImageView.flippedVertically;
                cropImageView.applyImageMatrix(cropImageView.getWidth(), cropImageView.getHeight(), true, false);
                break;
            }
            case 2: {
                CropImageView cropImageView = cropperActivity.cropView;
                cropImageView.flippedHorizontally = !cropImageView.flippedHorizontally;
                cropImageView.applyImageMatrix(cropImageView.getWidth(), cropImageView.getHeight(), true, false);
                break;
            }
            case 1: {
                cropperActivity.cropView.rotateImage(90);
                break;
            }
            case 0: {
                cropperActivity.cropView.rotateImage(-90);
            }
        }
    }
}
