package handlers;

import android.view.View;

import com.sollevel.perfectcam.activities.EditorActivity;
import com.sollevel.perfectcam.activities.EditorListener;

import app.motion.TextSticker;
import picker.EditorCallback;
import sticker.StickerItem;
import textstate.EditState;

/**
 * The text editor's result in the editor: a new text becomes a sticker; an edited text (listener
 * set) replaces the sticker being edited through the listener. A discard shows the hidden sticker
 * again.
 */
public final class CollageCallback implements EditorCallback {
    public final EditorActivity activity;
    public final EditorListener listener;

    public CollageCallback(EditorActivity activity) {
        // Without a listener, apply() adds a new sticker instead of replacing one.
        this(activity, null);
    }

    public CollageCallback(EditorActivity activity, EditorListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void apply(EditState state) {
        TextSticker sticker = new TextSticker(activity, state);
        if (listener == null) {
            activity.perfectView.addSticker(sticker);
        } else {
            listener.onStickerSelected(sticker);
        }
        activity.doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void discard() {
        // Only a hidden sticker is shown again; a visible one or none leaves the view as it is.
        StickerItem sticker = activity.perfectView.lastHandlingSticker;
        if (sticker != null && !sticker.visible) {
            sticker.visible = true;
            activity.perfectView.invalidate();
        }
    }
}
