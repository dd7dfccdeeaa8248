/*
 * Passes every touch on the view it is attached to straight to a ScaleGestureDetector, and reports
 * the detector's answer as whether the touch was consumed.
 */
package gestures;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.sollevel.perfectcam.views.ZoomLayout;

/**
 * Feeds the touches of a ZoomLayout to its scale detector.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomLayout zoomLayout;
    public final ScaleGestureDetector detector;

    public ZoomTouchListener(ZoomLayout zoomLayout, ScaleGestureDetector detector) {
        this.zoomLayout = zoomLayout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning the detector's result as consumed lets the view keep receiving the later moves
        // of a pinch.
        return detector.onTouchEvent(event);
    }
}
