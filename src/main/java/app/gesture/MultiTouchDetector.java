package app.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector: while two pointers are down it reports, to its listener, the focus
 * point between them, the vector from the first to the second (spanVector) and how much that
 * vector's length changed since the last report (getScaleFactor).
 */
public final class MultiTouchDetector {
    public final ScaleGestureListener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    public final PointF spanVector = new PointF();
    public float previousSpan;
    public float currentSpan;

    public MultiTouchDetector(ScaleGestureListener listener) {
        this.listener = listener;
    }

    public float getScaleFactor() {
        // This returns 1 unless the earlier span is positive, so a zero-length start never divides
        // by zero.
        return previousSpan > 0 ? currentSpan / previousSpan : 1.0f;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Any pointer lifting ends the gesture, even if two remain. The next event with two
        // pointers starts a new gesture.
        if (inProgress && (event.getPointerCount() < 2 || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP)) {
            inProgress = false;
            listener.onScaleEnd();
            return true;
        }
        if (event.getPointerCount() < 2) {
            return false;
        }
        // Only pointers 0 and 1 are used, and a third finger is ignored.
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        spanVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        float span = spanVector.length();
        if (!inProgress) {
            inProgress = true;
            // Both spans are set equal, so the scale factor starts at 1.
            previousSpan = currentSpan = span;
            listener.onScaleBegin(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            previousSpan = currentSpan;
            currentSpan = span;
            listener.onScale(view, this);
        }
        return true;
    }
}
