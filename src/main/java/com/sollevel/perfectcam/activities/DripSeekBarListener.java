/*
 * Handles DripActivity seek bars, with mode choosing the behaviour. Mode 0 shows the value as a
 * percentage and retints bgView on every change through ColorFilters.hue. Other modes show the raw
 * value and recompute the drip image only when the thumb is released. In both modes the value
 * label is shown while dragging and hidden on release.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;

import app.util.ColorFilters;

public final class DripSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final DripActivity activity;

    public DripSeekBarListener(DripActivity blurAct, int mode) {
        this.mode = mode;
        this.activity = blurAct;
    }

    @Override
    public final void onProgressChanged(android.widget.SeekBar seekBar, int i, boolean z) {
        switch (mode) {
            case 0: {
                DripActivity blurAct = activity;
                blurAct.valueTv.setText(i + "%");
                // Shifts progress so that 100 maps to 0. For example, 40 gives a hue argument of
                // -60 and 150 gives 50.
                int contrast = (i != 100) ? (i - 100) : 0;
                blurAct.bgView.setColorFilter(ColorFilters.hue(contrast));
                break;
            }
            default: {
                // No image work happens while dragging in this mode; only the label text follows
                // the thumb.
                activity.valueTv.setText(String.valueOf(i));
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        // Both modes make the label visible here, and onStopTrackingTouch hides it again.
        DripActivity view;
        switch (mode) {
            case 0:
                view = activity;
                view.valueTv.setVisibility(View.VISIBLE);
                break;
            default: // 逻辑相同
                view = activity;
                view.valueTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        switch (mode) {
            case 0: {
                this.activity.valueTv.setVisibility(View.GONE);
                break;
            }
            default: {
                DripActivity dripBlendActivity = activity;
                dripBlendActivity.valueTv.setVisibility(View.GONE);
                // The bitmap is reprocessed only on release, not on every progress change.
                // Progress 0 puts blurredBitmap back as processedBitmap and shows it.
                if (seekBar.getProgress() != 0) {
                    // Each release passes the static blurredBitmap and the current progress to
                    // svRun, rather than the last processed result.
                    dripBlendActivity.svRun(DripActivity.blurredBitmap, seekBar.getProgress());
                } else {
                    DripActivity.processedBitmap = DripActivity.blurredBitmap;
                    dripBlendActivity.imageView.setImageBitmap(DripActivity.processedBitmap);
                }
                break;
            }
        }
    }
}
