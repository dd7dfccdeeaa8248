/*
 * Drags a touched view with one finger and passes every event to a MultiTouchDetector, whose
 * mode-0 ViewTransformListener scales and rotates the view. When enabled is true in a
 * NeonActivity, each event first moves NeonActivity.fontPreview in the same way and then the
 * touched view, and both passes share lastX, lastY and activePointerId.
 */
package app.touch;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.sollevel.perfectcam.activities.NeonActivity;

import app.gesture.MultiTouchDetector;

public final class OnImageTouchListener implements View.OnTouchListener {
    /**
     * Unboxed in onTouch, so it must not be null.
     */
    public final Boolean enabled;
    public float lastX;
    public float lastY;
    public final Activity activity;
    public final MultiTouchDetector gestureHelper;
    /**
     * -1 means no finger is being tracked.
     */
    public int activePointerId;

    public OnImageTouchListener(Activity activity, Boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
        this.activePointerId = -1;
        this.gestureHelper = new MultiTouchDetector(new ViewTransformListener(this, 0));
    }

    /**
     * getMatrix includes scale and rotation, and mapVectors ignores translation, so a local delta
     * becomes a parent delta: at scale 2, a move of (5, 0) shifts the view by (10, 0).
     */
    public static void translateView(View view, float deltaX, float deltaY) {
        float[] deltas = new float[]{deltaX, deltaY};
        view.getMatrix().mapVectors(deltas);
        view.setTranslationX(view.getTranslationX() + deltas[0]);
        view.setTranslationY(view.getTranslationY() + deltas[1]);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int maskedAction;
        if (this.enabled && this.activity instanceof NeonActivity) {
            View fontPreview = NeonActivity.fontPreview;
            this.gestureHelper.onTouchEvent(fontPreview, event);
            int action = event.getAction();
            // getActionMasked already drops the pointer index bits, so the AND equals it; 0, 1, 2,
            // 3 and 6 are DOWN, UP, MOVE, CANCEL and POINTER_UP.
            int maskedAction2 = action & event.getActionMasked();
            if (maskedAction2 == 6) {
                // Bits 8 to 15 hold the index of the lifting pointer: action 0x0106 gives index 1.
                int newPointerIndex = (action & 65280) >> 8;
                if (event.getPointerId(newPointerIndex) == this.activePointerId) {
                    int newPointerIndex2;
                    // When the tracked finger lifts, tracking moves to the other of index 0 or 1,
                    // and lastX and lastY restart there so the next move does not jump.
                    if (newPointerIndex == 0) {
                        newPointerIndex2 = 1;
                    } else {
                        newPointerIndex2 = 0;
                    }
                    this.lastX = event.getX(newPointerIndex2);
                    this.lastY = event.getY(newPointerIndex2);
                    this.activePointerId = event.getPointerId(newPointerIndex2);
                }
            } else if (maskedAction2 == 0) {
                this.lastX = event.getX();
                this.lastY = event.getY();
                new Rect(fontPreview.getLeft(), fontPreview.getTop(), fontPreview.getRight(), fontPreview.getBottom());
                this.activePointerId = event.getPointerId(0);
            } else if (maskedAction2 == 1) {
                this.activePointerId = -1;
            } else if (maskedAction2 == 2) {
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                // findPointerIndex gives -1 when the tracked pointer is not in this event.
                if (pointerIndex != -1) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    // While the detector reports a gesture in progress, scaling and rotation own
                    // the view, so dragging pauses.
                    if (!this.gestureHelper.inProgress) {
                        translateView(fontPreview, x - this.lastX, y - this.lastY);
                    }
                }
            } else if (maskedAction2 == 3) {
                this.activePointerId = -1;
            }
        }

        // The same tracking then runs for the touched view; lastX and lastY change only on down
        // and pointer-up, so move deltas are measured from those points.
        this.gestureHelper.onTouchEvent(view, event);
        int action2 = event.getAction();
        int maskedAction3 = action2 & event.getActionMasked();
        if (maskedAction3 == 6) {
            maskedAction = (action2 & 65280) >> 8;
            if (event.getPointerId(maskedAction) == this.activePointerId) {
                int newPointerIndex;
                if (maskedAction == 0) {
                    newPointerIndex = 1;
                } else {
                    newPointerIndex = 0;
                }
                this.lastX = event.getX(newPointerIndex);
                this.lastY = event.getY(newPointerIndex);
                this.activePointerId = event.getPointerId(newPointerIndex);
            }
        } else if (maskedAction3 == 0) {
            this.lastX = event.getX();
            this.lastY = event.getY();
            new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            this.activePointerId = event.getPointerId(0);
        } else if (maskedAction3 == 1) {
            this.activePointerId = -1;
        } else if (maskedAction3 == 2) {
            maskedAction = event.findPointerIndex(this.activePointerId);
            if (maskedAction != -1) {
                float x = event.getX(maskedAction);
                float y = event.getY(maskedAction);
                if (!this.gestureHelper.inProgress) {
                    translateView(view, x - this.lastX, y - this.lastY);
                }
            }
        } else if (maskedAction3 == 3) {
            this.activePointerId = -1;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }
}
