/*
 * Turns slider progress into a transform of PatternActivity's bgView: mode 0 rotates it, and any
 * other mode scales it equally on both axes. The Boolean argument is cast but not used.
 */
package com.sollevel.perfectcam.activities;

import java.util.function.BiConsumer;

public final class PatternBiConsumer implements BiConsumer {
    public final int mode;
    public final PatternActivity activity;
    public PatternBiConsumer(PatternActivity patternActivity, int i) {
        this.mode = i;
        this.activity = patternActivity;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch(this.mode) {
            case 0:
                Integer num = (Integer) obj;
                Boolean bool = (Boolean) obj2;
                // Progress 0..100 maps to -180..180 degrees
                this.activity.bgView.setRotation((num.intValue() - 50) * 3.6f);
                break;
            default:
                Integer num2 = (Integer) obj;
                Boolean bool2 = (Boolean) obj2;
                // Scale is progress / 20 + 1, so progress 0 leaves it at 1.0, 20 doubles it and 40
                // triples it.
                this.activity.bgView.setScaleX((num2.intValue() / 20.0f) + 1.0f);
                this.activity.bgView.setScaleY((num2.intValue() / 20.0f) + 1.0f);
                break;
        }
    }
}
