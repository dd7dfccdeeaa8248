/*
 * Connects EraseActivity's seek bars to its EraseView, chosen by mode. Modes 0 and 2 set the
 * offset, mode 1 sets the radius, and other modes apply a threshold when tracking stops. Every
 * mode writes the progress as a percent into valueTv, which is shown only while the bar is being
 * dragged. Each view update is skipped when eraserView is null, and each change is followed by
 * invalidate so the view redraws.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;
import android.widget.SeekBar;

import views.EraseTask;
import app.motion.EraseView;

public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final EraseActivity activity;
    public SizeSeekBarListener(EraseActivity eraseActivity, int i) {
        this.mode = i;
        this.activity = eraseActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch(this.mode) {
            case 0:
                this.activity.valueTv.setText(i + " %");
                EraseView eraseView = this.activity.eraserView;
                if (eraseView != null) {
                    // Offset is progress minus 150: progress 150 gives 0, 100 gives -50 and 200
                    // gives 50.
                    eraseView.setOffset(i - 150);
                    this.activity.eraserView.invalidate();
                    break;
                }
                break;
            case 1:
                this.activity.valueTv.setText(i + " %");
                EraseView eraseView2 = this.activity.eraserView;
                if (eraseView2 != null) {
                    // Radius is progress plus 2, so progress 0 still gives a radius of 2.
                    eraseView2.setRadius(i + 2);
                    this.activity.eraserView.invalidate();
                    break;
                }
                break;
            case 2:
                this.activity.valueTv.setText(i + " %");
                EraseView eraseView3 = this.activity.eraserView;
                if (eraseView3 != null) {
                    eraseView3.setOffset(i - 150);
                    this.activity.eraserView.invalidate();
                    break;
                }
                break;
            default:
                this.activity.valueTv.setText(i + " %");
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch(this.mode) {
            case 0:
                this.activity.valueTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.activity.valueTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.activity.valueTv.setVisibility(View.VISIBLE);
                break;
            default:
                this.activity.valueTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch(this.mode) {
            case 0:
                this.activity.valueTv.setVisibility(View.GONE);
                break;
            case 1:
                this.activity.valueTv.setVisibility(View.GONE);
                break;
            case 2:
                this.activity.valueTv.setVisibility(View.GONE);
                break;
            default:
                this.activity.valueTv.setVisibility(View.GONE);
                EraseView eraseView = this.activity.eraserView;
                if (eraseView != null) {
                    // Threshold is progress plus 10, so progress 40 sets 50. It is applied only
                    // when the drag ends, since the default onProgressChanged branch only updates
                    // the text, so dragging alone never re-runs the erase.
                    eraseView.setThreshold(seekBar.getProgress() + 10);
                    EraseView eraseView2 = this.activity.eraserView;
                    // Re-run the automatic erase with the new threshold unless one is already running
                    if (eraseView2.sourceBitmap != null && !eraseView2.isProcessing) {
                        // isProcessing is set before the task starts, so a second release while
                        // the task runs skips this block; the task starts from
                        // EraseView.lastPoint.
                        eraseView2.isProcessing = true;
                        new EraseTask(eraseView2, EraseView.lastPoint, 0).execute(new Void[0]);
                        break;
                    }
                }
                break;
        }
    }
}
