package ui.sheet;

import android.view.View;
import android.view.WindowInsets;

import anim.Interpolation;

import insets.InsetsAnimation;
import insets.InsetsState;

import java.util.Iterator;
import java.util.List;

public final class WindowInsetsTranslator {
    public final int[] location = new int[2];
    public WindowInsets insets;
    public final View view;
    public int offset;
    public int translationY;

    /**
     * Only the first running animation with bit 8 of its type mask is applied. Its interpolated
     * fraction sets the view's translationY between the stored translationY and 0. Any later
     * animations are ignored.
     */
    public final void applyInsetsAnimation(InsetsState insetsAnimation, List runningAnimations) {
        Iterator it = runningAnimations.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            InsetsAnimation animation = (InsetsAnimation) it.next();
            if ((animation.impl.getTypeMask() & 8) != 0) {
                int i = this.translationY;
                View view = this.view;
                view.setTranslationY(Interpolation.lerp(animation.impl.getInterpolatedFraction(), i, 0));
                return;
            }
        }
    }

    public WindowInsetsTranslator(View decorView) {
        this.view = decorView;
    }
}
