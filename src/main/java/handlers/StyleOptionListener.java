package handlers;

import com.sollevel.perfectcam.activities.MosaicActivity;
import com.sollevel.perfectcam.activities.MosaicCallbacks;
import com.sollevel.perfectcam.constants.Config;

import app.adapter.TabCallback;

/**
 * Click on a texture of ratio.json list index in the mosaic screen: row 0 goes back to the effect
 * list, the others load "resourceId/image.png" as the texture revealed under the photo (mode is
 * the MosaicCallbacks kind that receives it).
 */
public final class StyleOptionListener implements TabCallback {
    public final MosaicActivity activity;
    public final int index;
    public final int mode;

    public StyleOptionListener(MosaicActivity activity, int index, int mode) {
        this.activity = activity;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            activity.iconRecycler.setVisibility(0);
            activity.styleRecycler.setVisibility(8);
            return;
        }
        Config.eGlide(activity, activity.adsCache.getResourceId() + "/"
                + activity.ratioModel.getData().get(index).getDetails().get(position).getImage() + ".png",
                new MosaicCallbacks(activity, mode));
    }
}
