/*
 * Moves a view's translationY back toward 0 while a matching window insets animation runs,
 * starting from the translationY field.
 */
package ui.sheet;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.Iterator;
import java.util.List;

public final class WindowInsetsTranslator {
    public final int[] location = new int[2];
    public WindowInsets insets;
    public final View view;
    public int offset;
    public int translationY;

    public final void applyInsetsAnimation(WindowInsetsCompat insetsAnimation, List runningAnimations) {
        Iterator it = runningAnimations.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat) it.next();
            // Only the first running animation whose type mask has bit 8 set is used; for example,
            // translationY -300 at fraction 0.5 gives -150. With no such animation the view is
            // left as it is.
            if ((animation.getTypeMask() & 8) != 0) {
                int i = this.translationY;
                View view = this.view;
                view.setTranslationY(AnimationUtils.lerp(i, 0, animation.getInterpolatedFraction()));
                return;
            }
        }
    }

    public WindowInsetsTranslator(View decorView) {
        this.view = decorView;
    }
}
