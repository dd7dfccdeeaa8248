/*
 * SeekBar listener shared by several tool activities, in which kind fixes both how owner is cast
 * and what type callback must be. A progress change forwards the value to callback, and for kinds
 * 2, 3, 5 and any kind outside 0 to 5 it also updates the owner's valueText. Kinds 0, 1 and 4 only
 * forward the value. A kind paired with the wrong owner or callback throws ClassCastException at
 * the first event.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;
import android.widget.SeekBar;

import com.sollevel.perfectcam.constants.Config;

import state.AppState;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ToolSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    /**
     * Cast by kind: 2 to MotionActivity, 3 to NeonActivity, 5 to PatternActivity, and any kind
     * outside 0 to 5 to RatioActivity. Kinds 0, 1 and 4 never read it.
     */
    public final BaseActivity owner;
    /**
     * A Consumer of Integer for every kind except 5, which needs a BiConsumer of the value and the
     * fromUser flag.
     */
    public final Object callback;

    public ToolSeekBarListener(BaseActivity baseActivity, Object obj, int i) {
        this.kind = i;
        this.owner = baseActivity;
        this.callback = obj;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.kind) {
            case 2:
                ((MotionActivity) this.owner).valueText.setText(i + " %");
                ((Consumer) this.callback).accept(Integer.valueOf(i));
                return;
            case 3:
                NeonActivity neonActivity = (NeonActivity) this.owner;
                neonActivity.valueText.setText(String.valueOf(i));
                ((Consumer) this.callback).accept(Integer.valueOf(seekBar.getProgress()));
                return;
            case 5:
                ((BiConsumer) this.callback).accept(Integer.valueOf(i), Boolean.valueOf(z));
                ((PatternActivity) this.owner).valueText.setText(i + " %");
                return;
            default:
                RatioActivity ratioActivity = (RatioActivity) this.owner;
                int i2 = AppState.convertValue(ratioActivity, i);
                ((Consumer) this.callback).accept(Integer.valueOf(i2));
                ratioActivity.valueText.setText(String.valueOf(i));
                return;
            // These labels come after default in the source, but Java matches case labels by
            // value, so kinds 0, 1 and 4 never reach the RatioActivity branch.
            case 0:
            case 1:
            case 4:
                ((Consumer) this.callback).accept(Integer.valueOf(i));
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // The label is shown while a drag is under way and hidden when it ends.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                ((MotionActivity) this.owner).valueText.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((NeonActivity) this.owner).valueText.setVisibility(View.VISIBLE);
                return;
            case 4:
                return;
            case 5:
                Config.iVisible(((PatternActivity) this.owner).valueText);
                return;
            default:
                ((RatioActivity) this.owner).valueText.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                ((MotionActivity) this.owner).valueText.setVisibility(View.GONE);
                return;
            case 3:
                ((NeonActivity) this.owner).valueText.setVisibility(View.GONE);
                return;
            case 4:
                return;
            case 5:
                Config.iGone(((PatternActivity) this.owner).valueText);
                return;
            default:
                ((RatioActivity) this.owner).valueText.setVisibility(View.GONE);
                return;
        }
    }
}
