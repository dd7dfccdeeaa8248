/*
 * Handles clicks on EditorActivity's controls. Mode 0 slides the panel up, mode 1 opens the
 * collage editor, mode 2 steps back through PerfectView's bitmap history, and any other mode steps
 * forward. Undo and redo share PerfectView's history list and its undoIndex cursor, and each step
 * shows the selected entry through setUR.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.sollevel.perfectcam.perfectx.PerfectView;

import java.util.ArrayList;

import picker.CollageEditor;
import handlers.CollageCallback;

public final class EditorClickListener implements View.OnClickListener {
    public final int mode;
    public final EditorActivity activity;

    public EditorClickListener(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        EditorActivity editorActivity = this.activity;
        switch (mode) {
            case 0:
                editorActivity.slideUp(editorActivity.panelView);
                return;
            case 1: {
                int requestCode = EditorActivity.REQUEST_CODE;
                CollageEditor collageEditor = CollageEditor.show(editorActivity);
                CollageCallback collageCallback = new CollageCallback(editorActivity);
                // The callback is attached after show returns, to the collage editor that is
                // already displayed.
                collageEditor.callback = collageCallback;
                return;
            }
            case 2: {
                PerfectView perfectView = editorActivity.perfectView;
                Log.d("TAG", "undo: " + perfectView.undoIndex);
                int index = perfectView.undoIndex;
                // Undo stops at the first entry. From index 3 it moves to 2 and shows history[2];
                // at index 0 nothing changes.
                if (index > 0) {
                    ArrayList history = perfectView.history;
                    index--;
                    perfectView.undoIndex = index;
                    perfectView.setUR((Bitmap) history.get(index));
                }
                return;
            }
            default: {
                PerfectView perfectView = editorActivity.perfectView;
                Log.d("TAG", "redo: " + perfectView.undoIndex);
                int next = perfectView.undoIndex + 1;
                ArrayList history = perfectView.history;
                // Redo moves only while a later entry exists. With 4 entries and index 2 it shows
                // history[3]; at index 3 it does nothing. The pre-increment updates undoIndex
                // before the entry is read.
                if (next < history.size()) {
                    perfectView.setUR((Bitmap) history.get(++perfectView.undoIndex));
                }
                return;
            }
        }
    }
}
