package ui.sheet;

import android.view.View;

import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.BitmapScaler;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends c0_2 {
    public final BottomSheetBehavior behavior;

    @Override
    public final void H(int i) {
        // Only the value 1 has an effect, and only while K is set.
        if (i == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.C(1);
            }
        }
    }

    @Override
    public final void I(View view, int left, int top) {
        this.behavior.u(top);
    }

    // Chooses the state the sheet settles into from the release velocity and position.
    @Override
    public final void J(View view, float xVel, float yVel) {
        int i;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // An upward fling picks 6 when b is unset and top is greater than E, otherwise 3; for
        // example, with E 400, a top of 500 gives 6.
        if (yVel < 0.0f) {
            if (!bottomSheetBehavior.b) {
                int top = view.getTop();
                System.currentTimeMillis();
                int i2 = bottomSheetBehavior.E;
                if (top > i2) {
                    i = 6;
                } else {
                    i = 3;
                }
            } else {
                i = 3;
            }
        } else if (bottomSheetBehavior.I && bottomSheetBehavior.D(view, yVel)) {
            // Picks 5 for a mostly vertical fling faster than d, or when top passes the midpoint
            // of x() and T; with x() 100 and T 1000 the midpoint is 550, so a top of 600 gives 5.
            if ((Math.abs(xVel) < Math.abs(yVel) && yVel > bottomSheetBehavior.d) || view.getTop() > (bottomSheetBehavior.x() + bottomSheetBehavior.T) / 2) {
                i = 5;
            } else if (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.x()) >= Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                i = 6;
            } else {
                i = 3;
            }
        } else {
            // A release with no vertical speed, or with more sideways than vertical speed, settles
            // by position alone; for example, with b unset, top 300 less than E and G 800, 300 is
            // less than 500, so 3.
            if (yVel == 0.0f || Math.abs(xVel) > Math.abs(yVel)) {
                int top2 = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top2 - bottomSheetBehavior.D) >= Math.abs(top2 - bottomSheetBehavior.G)) {
                        i = 4;
                    } else {
                        i = 3;
                    }
                } else {
                    int i3 = bottomSheetBehavior.E;
                    if (top2 < i3) {
                        if (top2 >= Math.abs(top2 - bottomSheetBehavior.G)) {
                            i = 6;
                        } else {
                            i = 3;
                        }
                    } else if (Math.abs(top2 - i3) >= Math.abs(top2 - bottomSheetBehavior.G)) {
                        i = 4;
                    } else {
                        i = 6;
                    }
                }
            } else if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.E) >= Math.abs(view.getTop() - bottomSheetBehavior.G)) {
                i = 4;
            } else {
                i = 6;
            }
        }
        bottomSheetBehavior.E(i, view, true);
    }

    @Override
    public final boolean T(int i, View view) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int i2 = bottomSheetBehavior.L;
        // A drag is refused outright when L is 1 or a0 is set.
        if (i2 == 1) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }
        // With L at 3 and Y equal to i, a child from V that can still scroll up keeps the drag
        // from starting.
        if (i2 == 3 && bottomSheetBehavior.Y == i) {
            Reference reference = bottomSheetBehavior.V;
            View scrollingChild;
            if (reference != null) {
                scrollingChild = (View) reference.get();
            } else {
                scrollingChild = null;
            }
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference viewReference = bottomSheetBehavior.U;
        // Otherwise the drag starts only when U refers to this very view.
        if (viewReference != null && viewReference.get() == view) {
            return true;
        }
        return false;
    }

    @Override
    public final int g(View view, int i) {
        return view.getLeft();
    }

    @Override
    public final int h(View view, int i) {
        // Vertical moves are passed to BitmapScaler.clamp with x() and u() as the bounds.
        return BitmapScaler.clamp(i, this.behavior.x(), u());
    }

    @Override
    public final int u() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        }
        return bottomSheetBehavior.G;
    }

    public BottomSheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }
}
