/*
 * Two-step Runnable that sizes NeonActivity's layout to its image and starts background removal.
 * Kind 0 posts kind 1 to backgroundView. Kind 1 scales the static baseBitmap to fit
 * backgroundView, sizes saveLayout to the scaled copy, and calls Config.removeBg with a
 * NeonDialogListener of kind 6.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.sollevel.perfectcam.constants.Config;

import app.util.BitmapScaler;

public final class NeonRunnable implements Runnable {
    public final int kind;
    public final NeonActivity activity;

    public NeonRunnable(NeonActivity neonActivity, int i) {
        this.kind = i;
        this.activity = neonActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        NeonActivity neonActivity = this.activity;
        switch (i) {
            case 0:
                // Posting through backgroundView defers kind 1 to a later message, and that
                // message is where the view's width and height are read.
                neonActivity.backgroundView.post(new NeonRunnable(neonActivity, 1));
                return;
            default:
                Bitmap bitmap = NeonActivity.baseBitmap;
                // With no base bitmap, nothing is scaled and no removal starts.
                if (bitmap != null) {
                    NeonActivity.sourceBitmap = BitmapScaler.scaleToFit(bitmap, neonActivity.backgroundView.getWidth(), neonActivity.backgroundView.getHeight());
                    neonActivity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(NeonActivity.sourceBitmap.getWidth(), NeonActivity.sourceBitmap.getHeight()));
                    // Removal receives the unscaled baseBitmap. The scaled copy only sets
                    // sourceBitmap and the saveLayout size.
                    Config.removeBg(neonActivity, null, NeonActivity.baseBitmap, new NeonDialogListener(neonActivity, 6));
                } else {
                    neonActivity.getClass();
                }
                return;
        }
    }
}
