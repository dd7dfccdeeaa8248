/*
 * Edit text that catches Back before the soft keyboard does: it hides the keyboard, asks the
 * collage editor's callback, if one is set, to discard, and then dismisses that editor. The editor
 * comes in through setFrag, and the key hook reads it directly.
 */
package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import picker.CollageEditor;
import picker.EditorCallback;

public class TextEditor extends AppCompatEditText {

    public CollageEditor frag;

    /**
     * Must be called before a Back press reaches onKeyPreIme, which dereferences frag without a
     * null check.
     */
    public void setFrag(CollageEditor frag) {
        this.frag = frag;
    }

    public TextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);

            EditorCallback callback = frag.callback;
            if (callback != null) {
                callback.discard();
            }
            frag.dismiss();
        }
        // Returning false lets the key event continue through normal dispatch.
        return false;
    }


}
