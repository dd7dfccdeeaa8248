/*
 * Forwards each animation frame to one of three targets chosen by kind: 0 updates a
 * BottomSheetBehavior's shape drawable, 1 scrolls a TabLayout horizontally, and any other value
 * passes the float to the TextInputLayout's Q0. The animated value must be an Integer for kind 1
 * and a Float for every other kind.
 */
package ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import shape.ShapeBackgroundDrawable;
import shape.ShapeBackgroundState;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                float floatValue = (Float) animator.getAnimatedValue();
                ShapeBackgroundDrawable shapeDrawable = ((BottomSheetBehavior) target).i;
                if (shapeDrawable != null) {
                    ShapeBackgroundState shapestate = shapeDrawable.state;
                    // Only a changed fraction marks the drawable dirty and invalidates it, so
                    // repeated equal frames request no redraw.
                    if (shapestate.fraction != floatValue) {
                        shapestate.fraction = floatValue;
                        shapeDrawable.dirty = true;
                        shapeDrawable.invalidateSelf();
                    }
                }
                break;
            case 1:
                ((TabLayout) target).scrollTo((Integer) animator.getAnimatedValue(), 0);
                break;
            default:
                ((TextInputLayout) target).Q0.k((Float) animator.getAnimatedValue());
        }
    }

    public ValueAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
