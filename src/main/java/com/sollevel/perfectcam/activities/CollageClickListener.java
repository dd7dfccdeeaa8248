/*
 * Handles two buttons of CollageActivity, chosen by mode. Mode 0 opens the text editor over the
 * collage and keeps a reference to it in the activity. Any other mode swaps the toolbar for the
 * sticker panel, the reverse of what CollageConsumer does after a sticker is added.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;

import app.wrapper.TaggedWrapper;
import picker.CollageEditor;

public final class CollageClickListener implements View.OnClickListener {
    public final int mode;
    public final CollageActivity activity;

    public CollageClickListener(CollageActivity collageActivity, int i) {
        this.mode = i;
        this.activity = collageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Deselects any sticker on the grid before the editor opens.
                this.activity.gridView.setHandlingSticker(null);
                CollageEditor collageEditor = CollageEditor.show(this.activity);
                this.activity.collageEditor = collageEditor;
                // Editor results go through TaggedWrapper kind 28, whose apply adds the text sticker.
                collageEditor.callback = new TaggedWrapper(this.activity, 28);
                break;
            default:
                this.activity.toolbarLayout.setVisibility(View.GONE);
                this.activity.stickerPanel.setVisibility(View.VISIBLE);
                break;
        }
    }
}
