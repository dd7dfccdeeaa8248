package handlers;

import com.sollevel.perfectcam.activities.MosaicActivity;
import com.sollevel.perfectcam.activities.MosaicCallbacks;

import callbacks.RingClickCallback;

/**
 * Click on a texture of ratio.json list index in the mosaic screen: row 0 goes back to the effect
 * list, the others load the texture revealed under the photo (mode is the MosaicCallbacks kind
 * that receives it).
 */
public final class StyleOptionListener extends RingClickCallback {
    public StyleOptionListener(MosaicActivity activity, int index, int mode) {
        // The entry is read from ratioModel when the listener is built, so index must already be
        // in range of its data.
        super(activity, activity.iconRecycler, activity.styleRecycler, activity.adsCache,
                activity.ratioModel.getData().get(index), new MosaicCallbacks(activity, mode));
    }
}
