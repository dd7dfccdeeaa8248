package callbacks;

import android.content.Context;
import android.view.View;

import com.sollevel.perfectcam.activities.RatioActivity;
import com.sollevel.perfectcam.activities.RatioActivityCallback;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Datum;

import app.adapter.TabCallback;
import app.touch.BitmapCallback;

/**
 * Click on a texture of one ratio.json group: row 0 goes back to the list it was opened from, the
 * others load "resourceId/image.png" into target. In the ratio screen that is a
 * RatioActivityCallback of the given mode (tiled background).
 */
public class RingClickCallback implements TabCallback {
    public final Context context;
    public final View backList;
    public final View textureList;
    public final AdsCache adsCache;
    public final Datum group;
    public final BitmapCallback target;

    /**
     * index selects the ratio.json group. stickerList is the list row 0 returns to, and optionList
     * is the texture list it hides.
     */
    public RingClickCallback(RatioActivity activity, int index, int mode) {
        // Each callback gets its own RatioActivityCallback with the given mode.
        this(activity, activity.stickerList, activity.optionList, activity.adsCache,
                activity.ratioModel.getData().get(index), new RatioActivityCallback(activity, mode));
    }

    public RingClickCallback(Context context, View backList, View textureList, AdsCache adsCache, Datum group, BitmapCallback target) {
        this.context = context;
        this.backList = backList;
        this.textureList = textureList;
        this.adsCache = adsCache;
        this.group = group;
        this.target = target;
    }

    @Override
    public void onItemSelected(int position) {
        // Row 0 is the back entry, not a texture.
        if (position == 0) {
            backList.setVisibility(View.VISIBLE);
            textureList.setVisibility(View.GONE);
            return;
        }
        // position indexes the group's details directly, so detail 0 is never loaded from here.
        // The details must have an entry for every row shown.
        Config.eGlide(context, adsCache.getResourceId() + "/" + group.getDetails().get(position).getImage() + ".png", target);
    }
}
