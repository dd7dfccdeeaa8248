/*
 * Consumer whose action depends on kind, with target cast to match. Kind 0 sets the opacity of
 * EditorActivity's current sticker. Kind 1 sets MosaicActivity's brush opacity. Any other kind
 * appends the received File to an ArrayList target. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package com.sollevel.perfectcam.activities;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;

public final class EditorResultConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public EditorResultConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) obj2;
                Integer num = (Integer) obj;
                // With no sticker selected, the opacity value is dropped.
                if (editorActivity.perfectView.getCurrentSticker() != null) {
                    editorActivity.perfectView.getCurrentSticker().setOpacity(num);
                    return;
                }
                return;
            case 1:
                ((MosaicActivity) obj2).mosaicView.setBrushOpacity((Integer) obj);
                return;
            default:
                ((ArrayList) obj2).add((File) obj);
                return;
        }
    }
}
