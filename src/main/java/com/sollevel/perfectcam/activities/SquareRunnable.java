/*
 * Two-step Runnable that prepares SquareActivity. Kind 0 posts kind 1 to bgView. If originalBitmap
 * is set, kind 1 scales it to saveLayout, resizes saveLayout to match, requests two remote images
 * through SquareCallbacks, applies blur, fills bgView and squareView, and installs the tool list.
 * When originalBitmap is null, it does nothing.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;
import android.widget.LinearLayout;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import app.adapter.ToolAdapter;
import app.util.BitmapScaler;

public final class SquareRunnable implements Runnable {
    public final int kind;
    public final SquareActivity activity;

    public SquareRunnable(SquareActivity squareActivity, int i) {
        this.kind = i;
        this.activity = squareActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SquareActivity squareActivity = this.activity;
        switch (i) {
            case 0:
                squareActivity.bgView.post(new SquareRunnable(squareActivity, 1));
                return;
            default:
                if (squareActivity.originalBitmap != null) {
                    squareActivity.sourceBitmap = squareActivity.originalBitmap;
                    // thumbBitmap is fitted to saveLayout's current size, and saveLayout is then
                    // resized to the thumbnail's exact width and height.
                    squareActivity.thumbBitmap = BitmapScaler.scaleToFit(squareActivity.sourceBitmap, squareActivity.saveLayout.getWidth(), squareActivity.saveLayout.getHeight());
                    squareActivity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(squareActivity.thumbBitmap.getWidth(), squareActivity.thumbBitmap.getHeight()));
                    squareActivity.squareView.refreshDrawableState();
                    squareActivity.squareView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    // Both addresses are adsCache.getResourceId() plus a fixed path. The frame
                    // goes to the kind 0 callback (secondBitmap) and the mask to the kind 1
                    // callback (firstBitmap).
                    String str = squareActivity.adsCache.getResourceId() + "/T158scN1/frame-1.webp";
                    String str2 = squareActivity.adsCache.getResourceId() + "/h4XqhS4n/mask-1.webp";
                    Config.eGlide(squareActivity, str, new SquareCallback(squareActivity, 0));
                    Config.eGlide(squareActivity, str2, new SquareCallback(squareActivity, 1));
                    squareActivity.applyBlur();
                    squareActivity.bgView.setImageBitmap(squareActivity.originalBitmap);
                    // squareView shows sourceBitmap blurred at blurBar's current progress, while
                    // bgView shows the unblurred original.
                    squareActivity.squareView.setImageBitmap(Config.blur(squareActivity.sourceBitmap, squareActivity.blurBar.getProgress()));
                    // Taps in the tool list reach a SquareCallback of kind 2, whose
                    // onPositionSelected sets the mode and calls applyMode. Index 0 is then marked
                    // as selected.
                    ToolAdapter toolAdapter = new ToolAdapter(squareActivity, Config.eTool(squareActivity, R.array.squareIcon, R.array.squareTitle), new SquareCallback(squareActivity, 2));
                    squareActivity.optionList.setAdapter(toolAdapter);
                    toolAdapter.setSelectedIndex(0);
                    return;
                }
                return;
        }
    }
}
