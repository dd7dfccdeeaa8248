/*
 * Forwards a slider value to PaintActivity's paint view: mode 0 sets brush opacity and any other
 * mode sets brush stroke width. The argument must be an Integer, or the cast throws
 * ClassCastException.
 */
package com.sollevel.perfectcam.activities;

import java.util.function.Consumer;

public final class PaintConsumer implements Consumer {
    public final int mode;
    public final PaintActivity activity;
    public PaintConsumer(PaintActivity paintActivity, int i) {
        this.mode = i;
        this.activity = paintActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch(this.mode) {
            case 0:
                Integer num = (Integer) obj;
                this.activity.paintView.setBrushOpacity(num);
                break;
            default:
                Integer num2 = (Integer) obj;
                this.activity.paintView.setBrushStrokeWidth(num2.intValue());
                break;
        }
    }
}
