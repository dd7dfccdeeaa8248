/*
 * Switches the erase screen between its tools and passes segmentation results on. Positions 0 to 3
 * turn drawing on, take the touch listener off mainLayout, set eraser mode i + 1 and show that
 * tool's option panel, with its seek bar set from the view's offset. Position 4 turns drawing off
 * and lets mainLayout be moved by touch. Position 5 swaps the backdrop image.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import app.adapter.IntCallback;
import app.gesture.MultiTouchListener;
import app.util.BitmapScaler;
import app.touch.DismissCallback;

public final class EraseCallback implements IntCallback, DismissCallback {
    public final EraseActivity activity;

    public EraseCallback(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public final void onPositionSelected(int i) {
        if (i == 0) {
            this.activity.eraserView.setDrawingEnabled(true);
            // Without a listener on mainLayout, gestures no longer move the layout, so strokes go
            // to the eraser view.
            this.activity.mainLayout.setOnTouchListener(null);
            this.activity.eraserView.setMODE(1);
            this.activity.eraserView.invalidate();
            // The bar value is the offset shifted by 150, so offset 0 shows 150 and offset -150
            // shows 0.
            this.activity.offsetBar.setProgress(this.activity.eraserView.getOffset() + 150);
            this.activity.eraseLayout.setVisibility(View.VISIBLE);
            this.activity.autoLayout.setVisibility(View.GONE);
            this.activity.lassoLayout.setVisibility(View.GONE);
            return;
        }
        // Mode 2 uses offsetSeek and autoLayout instead.
        if (i == 1) {
            this.activity.eraserView.setDrawingEnabled(true);
            this.activity.mainLayout.setOnTouchListener(null);
            this.activity.eraserView.setMODE(2);
            this.activity.eraserView.invalidate();
            this.activity.offsetSeek.setProgress(this.activity.eraserView.getOffset() + 150);
            this.activity.eraseLayout.setVisibility(View.GONE);
            this.activity.autoLayout.setVisibility(View.VISIBLE);
            this.activity.lassoLayout.setVisibility(View.GONE);
            return;
        }
        // Mode 3 uses extractBar and lassoLayout.
        if (i == 2) {
            this.activity.eraserView.setDrawingEnabled(true);
            this.activity.mainLayout.setOnTouchListener(null);
            this.activity.eraserView.setMODE(3);
            this.activity.eraserView.invalidate();
            this.activity.extractBar.setProgress(this.activity.eraserView.getOffset() + 150);
            this.activity.eraseLayout.setVisibility(View.GONE);
            this.activity.autoLayout.setVisibility(View.GONE);
            this.activity.lassoLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Mode 4 shares offsetBar and eraseLayout with position 0 and differs only in the eraser
        // mode.
        if (i == 3) {
            this.activity.eraserView.setDrawingEnabled(true);
            this.activity.mainLayout.setOnTouchListener(null);
            this.activity.eraserView.setMODE(4);
            this.activity.eraserView.invalidate();
            this.activity.offsetBar.setProgress(this.activity.eraserView.getOffset() + 150);
            this.activity.eraseLayout.setVisibility(View.VISIBLE);
            this.activity.autoLayout.setVisibility(View.GONE);
            this.activity.lassoLayout.setVisibility(View.GONE);
            return;
        }
        // Position 4 falls through to the code after this block, 5 toggles the backdrop, and any
        // other value returns without change.
        if (i != 4) {
            if (i == 5) {
                // Alternate between the two transparency backgrounds
                int[] backgrounds = {R.drawable.tbg1, R.drawable.tbg2};
                // Cycles 1, 2, 1: (1 % 2) + 1 = 2 and (2 % 2) + 1 = 1, and a starting 0 becomes 1.
                // The result minus 1 indexes backgrounds, so drawMode must not be negative.
                EraseActivity.drawMode = (EraseActivity.drawMode % 2) + 1;
                this.activity.dropView.setImageBitmap(null);
                // The backdrop is decoded at screenWidth by canvasHeight.
                this.activity.dropView.setImageBitmap(BitmapScaler.decodeScaledResource(this.activity, backgrounds[EraseActivity.drawMode - 1], EraseActivity.screenWidth, EraseActivity.canvasHeight));
            }
            return;
        }
        // With drawing off and MultiTouchListener on mainLayout, touches move the layout instead
        // of erasing, and every option panel hides.
        this.activity.eraserView.setDrawingEnabled(false);
        this.activity.mainLayout.setOnTouchListener(new MultiTouchListener());
        this.activity.eraserView.setMODE(0);
        this.activity.eraserView.invalidate();
        this.activity.eraseLayout.setVisibility(View.GONE);
        this.activity.autoLayout.setVisibility(View.GONE);
        this.activity.lassoLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onSegmentation(MLImageSegmentation mLImageSegmentation) {
        Bitmap bitmap = EraseActivity.finalBitmap;
        EraseActivity eraseActivity = this.activity;
        new Handler(Looper.getMainLooper()).postDelayed(new ToolRunnable(eraseActivity, 25, mLImageSegmentation), Config.DURATION);
    }
}
