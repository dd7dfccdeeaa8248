/*
 * Moves paint paths between the undo and redo stacks of the activity's MosaicView: mode 0 undoes,
 * and any other mode redoes. Each move also updates the drawn paths list and invalidates the view.
 * An empty source stack leaves everything unchanged.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;

import app.motion.PaintPath;
import com.sollevel.perfectcam.perfectx.MosaicView;

import java.util.Stack;

public final class MosaicUndoRedoListener implements android.view.View.OnClickListener {
    public final int mode;
    public final MosaicActivity activity;

    public MosaicUndoRedoListener(MosaicActivity mosaicActivity, int i) {
        this.mode = i;
        this.activity = mosaicActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MosaicView mosaicView = activity.mosaicView;
                Stack stack = mosaicView.undoStack;
                if (!stack.empty()) {
                    // The popped path goes onto the redo stack and is removed from paths through
                    // an equals lookup, so it stops being drawn.
                    PaintPath paintPath = (PaintPath) stack.pop();
                    mosaicView.redoStack.push(paintPath);
                    mosaicView.paths.remove(paintPath);
                    mosaicView.invalidate();
                }
                stack.empty();
                return;
            }
            default: {
                MosaicView mosaicView = activity.mosaicView;
                Stack stack = mosaicView.redoStack;
                if (!stack.empty()) {
                    PaintPath paintPath = (PaintPath) stack.pop();
                    // Redo appends the path to the end of paths, not to the position it held
                    // before the undo, and makes it undoable again.
                    mosaicView.paths.push(paintPath);
                    mosaicView.undoStack.push(paintPath);
                    mosaicView.invalidate();
                }
                stack.empty();
                return;
            }
        }
    }
}
