package app.gesture;

import android.view.View;

/**
 * Receives MultiTouchDetector's gesture: its start, each update and its end.
 */
public abstract class ScaleGestureListener {
    /**
     * This is called for each move while two pointers stay down, and not on begin.
     */
    public abstract void onScale(View view, MultiTouchDetector detector);

    public abstract void onScaleBegin(MultiTouchDetector detector);

    public abstract void onScaleEnd();
}
