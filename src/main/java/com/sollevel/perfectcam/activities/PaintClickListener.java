/*
 * Implements the undo and redo buttons of PaintActivity's PerfectPaint view by moving strokes
 * between its strokes and undoneStrokes lists. Undo (mode 0) moves the newest stroke to
 * undoneStrokes and calls onSizeChanged. Redo (any other mode) moves the newest undone stroke back
 * and draws only that stroke onto the view's canvas. Each does nothing when its source list is
 * empty.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.sollevel.perfectcam.perfectx.PerfectPaint;

import java.util.ArrayList;
import java.util.Objects;

import views.PaintStroke;

public final class PaintClickListener implements View.OnClickListener {
    public final int mode;
    public final PaintActivity activity;
    public PaintClickListener(PaintActivity paintActivity, int i) {
        this.mode = i;
        this.activity = paintActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                // Undo: move the last stroke to the redo list
                PerfectPaint paintView = this.activity.paintView;
                try {
                    paintView.isUndoing = true;
                    if (paintView.strokes.size() > 0) {
                        ArrayList<PaintStroke> list = paintView.undoneStrokes;
                        ArrayList<PaintStroke> list2 = paintView.strokes;
                        list.add(list2.remove(list2.size() - 1));
                        PerfectPaint perfectPaint = paintView;
                        // Undo draws nothing itself, unlike redo; it calls onSizeChanged with the
                        // current width and height as both the new and the old size, then
                        // invalidates the view.
                        perfectPaint.onSizeChanged(perfectPaint.viewWidth, perfectPaint.viewHeight, perfectPaint.viewWidth, perfectPaint.viewHeight);
                        paintView.strokes.isEmpty();
                        paintView.invalidate();
                    }
                    break;
                } catch (Exception exception) {
                    Log.e("onUndo", Objects.requireNonNull(exception.getMessage()));
                    break;
                }
            default:
                // Redo: move the stroke back and draw it again
                PerfectPaint paintView2 = this.activity.paintView;
                if (paintView2.undoneStrokes.size() > 0) {
                    ArrayList<PaintStroke> list3 = paintView2.undoneStrokes;
                    // The stroke is read before it is removed, so its color, width and optional
                    // mask filter can set up the paint. For example, with three undone strokes,
                    // the one at index 2 is restored and two remain.
                    PaintStroke stroke = list3.get(list3.size() - 1);
                    paintView2.strokes.add(list3.remove(list3.size() - 1));
                    Paint e2 = paintView2.createPaint();
                    e2.setColor(stroke.color);
                    e2.setStrokeWidth(stroke.strokeWidth);
                    MaskFilter maskFilter = stroke.maskFilter;
                    if (maskFilter != null) {
                        e2.setMaskFilter(maskFilter);
                    }
                    paintView2.canvas.drawPath(stroke.path, e2);
                    list3.isEmpty();
                    paintView2.invalidate();
                    break;
                }
                break;
        }
    }
}
