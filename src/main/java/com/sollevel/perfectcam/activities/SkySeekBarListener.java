/*
 * Turns SkyActivity's seek bar progress into a colour offset centred on 100 and applies it as a
 * colour filter. tvValue shows the value while the bar is being dragged. It is made visible when
 * tracking starts and hidden when it stops, the same in both modes.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.ColorFilters;
import com.sollevel.perfectcam.R;

/**
 * Mode 0 shifts coverView's RGB channels. Any other mode passes the same offset to ColorFilters.hue for
 * bgView.
 */
public final class SkySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final SkyActivity activity;

    public SkySeekBarListener(SkyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        SkyActivity activity = this.activity;
        switch (mode) {
            case 0: {
                ((TextView) activity.findViewById(R.id.tvValue)).setText(progress + " %");
                // The offset is progress minus 100, and 100 gives 0 either way. For example, 40
                // gives -60 and 150 gives 50.
                int offset = progress != 100 ? progress - 100 : 0;
                ImageView imageView = activity.coverView;
                ColorMatrix colorMatrix = new ColorMatrix();
                // Clamped to -100..100, so a progress above 200 still shifts each channel by only
                // 100.
                float min = Math.min(100.0f, Math.max(-100.0f, offset));
                // At zero the matrix stays identity, so the filter set below clears any earlier
                // shift.
                if (min != 0.0f) {
                    // Shift the R, G and B channels by the same amount
                    colorMatrix.postConcat(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, min, 0.0f, 1.0f, 0.0f, 0.0f, min, 0.0f, 0.0f, 1.0f, 0.0f, min, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                }
                // Each change builds its filter from a fresh matrix, so shifts never add up across
                // moves.
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                return;
            }
            default: {
                ((TextView) activity.findViewById(R.id.tvValue)).setText(progress + " %");
                int offset = progress != 100 ? progress - 100 : 0;
                // The offset goes to ColorFilters.hue unclamped, and the resulting filter replaces
                // bgView's previous one.
                activity.bgView.setColorFilter(ColorFilters.hue(offset));
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
        SkyActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            default:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
        SkyActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
            default:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
        }
    }
}
