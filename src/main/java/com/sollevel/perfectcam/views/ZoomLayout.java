/*
 * Scales every child view about the pinch focus each time onScale is called, and keeps the shared
 * factor in scale, clamped to 1..4. onInterceptTouchEvent claims multi-finger gestures from the
 * children.
 */
package com.sollevel.perfectcam.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import sticker.StickerView;

/**
 * A frame whose content is pinch-zoomed between 1x and 4x around the gesture's focus.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public float scale = 1f;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Two fingers zoom unless they hold a sticker of the child view. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getPointerCount() > 1 && !(getChildAt(0) instanceof StickerView && ((StickerView) getChildAt(0)).getCurrentSticker() != null);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Factors multiply, so a factor of 2.0 at scale 3 gives 6 and is clamped to 4. Shrinking
        // below 1 pins the scale at 1.
        scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
        for (int i = 0; i < getChildCount(); i++) {
            // Each child pivots on the current focus, so a pinch whose focus moves also shifts the
            // zoom centre.
            getChildAt(i).setPivotX(detector.getFocusX());
            getChildAt(i).setPivotY(detector.getFocusY());
            getChildAt(i).setScaleX(scale);
            getChildAt(i).setScaleY(scale);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
