/*
 * Runs one of four jobs chosen by type, with target and argument cast to fit that job. Types 0 and
 * 1 hide the lottie animation and show an image segmentation's foreground, as a plain cutout in
 * PatternActivity or a black silhouette in SilhouetteActivity. Type 2 loads a banner ad into a
 * frame. Any other type builds a regular vertex grid over a MeshState's bitmap and posts a
 * MeshUpdater with type 2 to the given handler.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.networks.AdManager;

import callbacks.MeshUpdater;
import mesh.MeshState;
import state.AppState;

public final class SilhouetteRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public SilhouetteRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                PatternActivity activity = (PatternActivity) target;
                MLImageSegmentation mlImageSegmentation = (MLImageSegmentation) argument;
                activity.findViewById(R.id.lottie).setVisibility(View.GONE);
                // The foreground is kept in the static savedBitmap field as well as shown.
                PatternActivity.savedBitmap = mlImageSegmentation.getForeground();
                // FIT_CENTER scales the whole cutout into view without cropping it.
                activity.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                activity.imageView.setImageBitmap(PatternActivity.savedBitmap);
                return;
            }
            case 1: {
                SilhouetteActivity activity = (SilhouetteActivity) target;
                MLImageSegmentation mlImageSegmentation = (MLImageSegmentation) argument;
                activity.findViewById(R.id.lottie).setVisibility(View.GONE);

                SilhouetteActivity.savedBitmap = mlImageSegmentation.getForeground();
                // The same bitmap is also published as AppState.currentBitmap.
                AppState.currentBitmap = SilhouetteActivity.savedBitmap;

                activity.tintImage.setImageBitmap(SilhouetteActivity.savedBitmap);
                // ImageView's single-colour filter uses SRC_ATOP, so opaque pixels turn black and
                // the transparent background stays clear.
                activity.tintImage.setColorFilter(Color.BLACK);
                return;
            }
            case 2:
                AdManager.loadBanner((Activity) target, (FrameLayout) argument);
                return;
            default: {
                // Builds an evenly spaced vertex grid over the bitmap, then continues on the handler's thread.
                MeshState meshState = (MeshState) target;
                Handler handler = (Handler) argument;
                Bitmap bitmap = meshState.bitmap;
                // The longer side gets 100 cells and square bitmaps take the else branch. Example:
                // 2000x1000 gives meshWidth 100, cellWidth 20, meshHeight 50, cellHeight 20.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    meshState.meshWidth = 100;
                    meshState.cellWidth = (float) bitmap.getWidth() / meshState.meshWidth;
                    // The cell count is truncated, so cellHeight is recomputed to make the rows
                    // span the full height: 1000x1500 gives 66 columns of about 15.15 px.
                    meshState.meshHeight = (int) (bitmap.getHeight() / meshState.cellWidth);
                    meshState.cellHeight = (float) bitmap.getHeight() / meshState.meshHeight;
                } else {
                    meshState.meshHeight = 100;
                    meshState.cellHeight = (float) bitmap.getHeight() / meshState.meshHeight;
                    meshState.meshWidth = (int) (bitmap.getWidth() / meshState.cellHeight);
                    meshState.cellWidth = (float) bitmap.getWidth() / meshState.meshWidth;
                }
                // The brush spans six cells and maxRadius is half the longer side: 2000x1000 gives
                // 120 and 1000.
                meshState.brushSize = (int) (meshState.cellWidth * 6.0F);
                meshState.maxRadius = Math.max(bitmap.getHeight(), bitmap.getWidth()) / 2;
                int columns = meshState.meshWidth + 1;
                // Two floats per vertex: 2000x1000 gives 101*51*2 = 10302 floats.
                int count = (meshState.meshHeight + 1) * columns * 2;
                meshState.vertices = new float[count];
                for (int i = 0; i < count; i += 2) {
                    float[] vertices = meshState.vertices;
                    int index = i / 2;
                    int rowLength = meshState.meshWidth + 1;
                    // Vertices are laid out row by row at whole multiples of the cell size.
                    vertices[i] = index % rowLength * meshState.cellWidth;
                    vertices[i + 1] = index / rowLength * meshState.cellHeight;
                }
                handler.post(new MeshUpdater(meshState, 2));
                return;
            }
        }
    }
}
