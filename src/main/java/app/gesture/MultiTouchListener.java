package app.gesture;

import android.view.MotionEvent;
import android.view.View;

import app.touch.ViewTransformListener;

/**
 * Moves the touched view with one finger and scales it (between minScale and maxScale) with two.
 */
public final class MultiTouchListener implements View.OnTouchListener {
    public float minScale = 0.5f;
    public float maxScale = 10.0f;
    public final MultiTouchDetector detector = new MultiTouchDetector(new ViewTransformListener(this));
    public float lastX;
    public float lastY;

    /** Moves the view by a delta given in its own (scaled, rotated) frame. */
    public static void translateView(View view, float deltaX, float deltaY) {
        float[] deltas = {deltaX, deltaY};
        // mapVectors ignores translation, so only the view's scale and rotation turn the delta. At
        // scale 2, a 5 px move becomes 10.
        view.getMatrix().mapVectors(deltas);
        view.setTranslationX(view.getTranslationX() + deltas[0]);
        view.setTranslationY(view.getTranslationY() + deltas[1]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(view, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE && !detector.inProgress && event.getPointerCount() == 1) {
            translateView(view, event.getX() - lastX, event.getY() - lastY);
        }
        return true;
    }
}
