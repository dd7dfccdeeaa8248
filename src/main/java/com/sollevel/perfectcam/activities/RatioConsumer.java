/*
 * Applies a slider's integer value to the ratio editor, and the mode chooses the effect. Mode 0
 * pads ratioImage, mode 1 sets its margins, mode 2 rotates it, and any other mode re-blurs
 * workBitmap into blurView using the value as radius.
 */
package com.sollevel.perfectcam.activities;

import com.sollevel.perfectcam.constants.Config;

import java.util.function.Consumer;

public final class RatioConsumer implements Consumer {
    public final int mode;
    public final RatioActivity activity;

    public RatioConsumer(RatioActivity ratioActivity, int n) {
        this.mode = n;
        this.activity = ratioActivity;
    }

    @Override
    public final void accept(Object object) {
        int n = this.mode;
        RatioActivity ratioActivity = this.activity;
        switch (n) {
            default: {
                Integer integer = (Integer)object;
                ratioActivity.blurView.setImageBitmap(Config.blur(ratioActivity.workBitmap, integer.intValue()));
                break;
            }
            case 2: {
                Integer integer = (Integer)object;
                ratioActivity.ratioImage.setRotation(integer.intValue());
                break;
            }
            case 1: {
                Integer integer = (Integer)object;
                Config.eMargin(ratioActivity.ratioImage, integer, integer, integer, integer);
                break;
            }
            case 0: {
                Integer integer = (Integer)object;
                // Padding goes through AppState.dpToPx first, while mode 1 passes the raw value
                // straight to eMargin.
                n = state.AppState.dpToPx(ratioActivity, integer);
                ratioActivity.ratioImage.setPadding(n, n, n, n);
            }
        }
    }
}
