/*
 * One seek-bar listener for three collage controls, chosen by type. Type 0 sets the grid's
 * padding, type 1 calls setCollageRadian, and any other type sets the current sticker's opacity.
 * Every change writes the raw progress to the tvValue label with a percent sign. The label is
 * shown when a drag starts and removed from layout when it ends.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sollevel.perfectcam.R;

import sticker.StickerItem;

public final class CollageSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final CollageActivity activity;

    public CollageSeekListener(CollageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (type) {
            case 0:
                activity.gridView.setCollagePadding(progress);
                ((TextView) activity.findViewById(R.id.tvValue)).setText(progress + " %");
                return;
            case 1:
                activity.gridView.setCollageRadian(progress);
                ((TextView) activity.findViewById(R.id.tvValue)).setText(progress + " %");
                return;
            default:
                ((TextView) activity.findViewById(R.id.tvValue)).setText(progress + " %");
                // With no sticker selected, only the label changes and the grid is not redrawn.
                StickerItem sticker = activity.gridView.getCurrentSticker();
                if (sticker != null) {
                    // Progress is passed to setOpacity unscaled, so the bar's range is the opacity
                    // range.
                    sticker.setOpacity(progress);
                    activity.gridView.invalidate();
                }
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
    }
}
