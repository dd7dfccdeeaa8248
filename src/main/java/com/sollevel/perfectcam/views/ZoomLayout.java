package com.sollevel.perfectcam.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * A frame whose content is pinch-zoomed between 1x and 4x around the gesture's focus.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public float scale = 1f;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
        for (int i = 0; i < getChildCount(); i++) {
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
