/*
 * Fits the silhouette screen's base image to its background view and then starts background
 * removal. Id 0 only re-posts the task as id 1 onto bgImage's message queue. Id 1 reads the view's
 * size, scales the static baseBitmap to fit it, sizes saveLayout to the scaled result and calls
 * Config.removeBg. The work is skipped when baseBitmap is null.
 */
package com.sollevel.perfectcam.activities;

import android.widget.LinearLayout;

import com.sollevel.perfectcam.constants.Config;
import app.util.BitmapScaler;

public final class SilhouetteLayoutTask implements Runnable {
    public final int classId;
    public final SilhouetteActivity activity;

    public SilhouetteLayoutTask(SilhouetteActivity silhouetteActivity, int i) {
        this.classId = i;
        this.activity = silhouetteActivity;
    }

    @Override
    public final void run() {
        int i = this.classId;
        SilhouetteActivity silhouetteActivity = this.activity;
        switch (i) {
            case 0:
                // Wait until the background view is laid out so its size is known.
                silhouetteActivity.bgImage.post(new SilhouetteLayoutTask(silhouetteActivity, 1));
                return;
            default:
                // With no base bitmap the task ends silently, leaving scaledBitmap and the layout
                // size untouched.
                if (SilhouetteActivity.baseBitmap != null) {
                    // scaledBitmap is static and replaced on every run. saveLayout is given
                    // exactly its pixel width and height, so the layout box matches the scaled
                    // image rather than the whole view.
                    SilhouetteActivity.scaledBitmap = BitmapScaler.scaleToFit(SilhouetteActivity.baseBitmap,
                            silhouetteActivity.bgImage.getWidth(), silhouetteActivity.bgImage.getHeight());
                    silhouetteActivity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            SilhouetteActivity.scaledBitmap.getWidth(), SilhouetteActivity.scaledBitmap.getHeight()));
                    // Background removal runs on the unscaled baseBitmap, and its result goes to
                    // the SilhouetteCallback with id 8.
                    Config.removeBg(silhouetteActivity, null, SilhouetteActivity.baseBitmap,
                            new SilhouetteCallback(silhouetteActivity, 8));
                    return;
                } else {
                    return;
                }
        }
    }
}
