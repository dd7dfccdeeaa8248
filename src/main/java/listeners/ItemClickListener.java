package listeners;

import android.view.View;

import app.adapter.ImageListAdapter;
import app.adapter.ThumbnailAdapter;
import com.sollevel.perfectcam.model.ImageModel;

import picker.ImagePickerFragment;
import picker.PickerClickListener;
import picker.PickerResultCallback;

/**
 * Picture taps of the in-app picker. Kind 1 (photo grid, ThumbnailAdapter) adds the picture to the
 * selection, up to the most allowed; in single mode that picture is handed over at once, as Done
 * would. Kind 2 (selection strip, ImageListAdapter) takes the picture out of the selection again.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final ImageModel model;

    public ItemClickListener(Object adapter, int kind, ImageModel model) {
        this.adapter = adapter;
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            // The adapter's adsCache must be the picker fragment here, or the cast throws.
            ImagePickerFragment fragment = (ImagePickerFragment) ((ThumbnailAdapter) adapter).adsCache;
            // A full selection ignores the tap without adding anything.
            if (fragment.selectedItems.size() >= fragment.maxCount) {
                return;
            }
            fragment.selectedItems.add(model);
            fragment.updateSelection();
            if (fragment.viewMode == 1) {
                // Runs the Done handler (kind 1) at once, so single mode hands the picture over
                // after one pick.
                new PickerClickListener(fragment, 1).onClick(view);
            }
        } else {
            ImagePickerFragment fragment = ((PickerResultCallback) ((ImageListAdapter) adapter).listener).fragment;
            fragment.selectedItems.remove(model);
            fragment.updateSelection();
        }
    }
}
