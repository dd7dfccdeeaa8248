/*
 * Handles touches for EditorActivity. Mode 0 slides a visible bottom panel down. Any other mode
 * gives zoomLayout a pinch-zoom touch listener. Every branch returns false, so the event is not
 * consumed and other handlers still receive it.
 */
package com.sollevel.perfectcam.activities;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.sollevel.perfectcam.views.ZoomLayout;

import gestures.ZoomTouchListener;

public final class EditorTouchListener implements View.OnTouchListener {
    public final int mode;
    public final EditorActivity activity;

    public EditorTouchListener(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        EditorActivity editorActivity = this.activity;
        switch (mode) {
            case 0:
                if (editorActivity.bottomPanel.getVisibility() == View.VISIBLE) {
                    editorActivity.slideDown(editorActivity.bottomPanel);
                    return false;
                }
                return false;
            default:
                ZoomLayout zoomLayout = editorActivity.zoomLayout;
                // Each touch creates a new ScaleGestureDetector with zoomLayout as its listener
                // and installs it as zoomLayout's touch handler. Later touches on zoomLayout then
                // go to ZoomTouchListener.
                ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(editorActivity, zoomLayout);
                zoomLayout.setOnTouchListener(new ZoomTouchListener(zoomLayout, scaleGestureDetector));
                return false;
        }
    }
}
