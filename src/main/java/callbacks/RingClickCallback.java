package callbacks;

import com.sollevel.perfectcam.activities.RatioActivity;
import com.sollevel.perfectcam.activities.RatioActivityCallback;
import com.sollevel.perfectcam.constants.Config;

import app.adapter.TabCallback;

/**
 * Click on a texture of ratio.json list index: row 0 goes back to the background list, the others
 * load "resourceId/image.png" into a RatioActivityCallback of the given mode (tiled background).
 */
public final class RingClickCallback implements TabCallback {
    public final RatioActivity activity;
    public final int index;
    public final int mode;

    public RingClickCallback(RatioActivity activity, int index, int mode) {
        this.activity = activity;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            activity.stickerList.setVisibility(0);
            activity.optionList.setVisibility(8);
            return;
        }
        Config.eGlide(activity, activity.adsCache.getResourceId() + "/"
                + activity.ratioModel.getData().get(index).getDetails().get(position).getImage() + ".png",
                new RatioActivityCallback(activity, mode));
    }
}
