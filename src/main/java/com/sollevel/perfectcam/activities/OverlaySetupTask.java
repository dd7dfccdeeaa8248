/*
 * Sets up the overlay screen in two passes. Mode 0 posts a mode 1 task onto originalView's queue,
 * so the second pass runs after the mode 0 call returns. Mode 1 scales originalBitmap to fit that
 * view, sizes layerContainer to the scaled bitmap and loads the analog1 drawable as the starting
 * source.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout;

import com.sollevel.perfectcam.R;
import app.util.BitmapScaler;

public final class OverlaySetupTask implements Runnable {
    public final OverlayActivity activity;
    public final int mode;

    public OverlaySetupTask(OverlayActivity overlayActivity, int i) {
        this.mode = i;
        this.activity = overlayActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OverlayActivity overlayActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Run again once the view has been laid out and has its size
                overlayActivity.originalView.post(new OverlaySetupTask(overlayActivity, 1));
                return;
            default:
                Bitmap originalBitmap = overlayActivity.originalBitmap;
                // Without an original bitmap nothing is set up.
                if (originalBitmap != null) {
                    overlayActivity.initialBitmap = BitmapScaler.scaleToFit(originalBitmap, overlayActivity.originalView.getWidth(), overlayActivity.originalView.getHeight());
                    // The container matches the scaled bitmap exactly, so a 720 by 540 result
                    // gives a 720 by 540 container.
                    overlayActivity.layerContainer.setLayoutParams(new LinearLayout.LayoutParams(overlayActivity.initialBitmap.getWidth(), overlayActivity.initialBitmap.getHeight()));
                    if (overlayActivity.initialBitmap != null && overlayActivity.originalView != null) {
                        overlayActivity.setSourceBitmap(BitmapFactory.decodeResource(overlayActivity.getResources(), R.drawable.analog1));
                    }
                }
                return;
        }
    }
}
