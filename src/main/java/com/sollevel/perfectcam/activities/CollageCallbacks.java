/*
 * Reacts to a position chosen in a sticker or pattern list by looking up that item's image name in
 * the activity's loaded data and loading the bitmap. Mode 0 reads stickerData and hands the result
 * to a CollageConsumer whose mode 3 falls into its add-sticker branch. Any other mode reads
 * patternData and uses the tiled-background branch, except that position 0 hides patternView
 * instead of loading anything.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;

import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;

import app.adapter.OnPositionSelectedListener;

public final class CollageCallbacks implements OnPositionSelectedListener {
    public final int mode;
    public final CollageActivity activity;
    public final int index;
    public CollageCallbacks(CollageActivity collageActivity, int i, int i2) {
        mode = i2;
        activity = collageActivity;
        index = i;
    }

    @Override
    public final void onPositionSelected(int i) {
        switch(this.mode) {
            case 0:
                // index picks the category in the data list and the selected position i picks the
                // item inside it; a value past either list's end makes get throw
                // IndexOutOfBoundsException.
                String image = ((Details) ((Datum) this.activity.stickerData.getData().get(this.index)).getDetails().get(i)).getImage();
                CollageActivity collageActivity = this.activity;
                collageActivity.loadBitmap(collageActivity.resourceConfig.getResourceId() + image, new CollageConsumer(collageActivity, 3));
                break;
            default:
                if (i == 0) {
                    this.activity.patternView.setVisibility(View.GONE);
                    break;
                } else {
                    String image2 = ((Details) ((Datum) this.activity.patternData.getData().get(this.index)).getDetails().get(i)).getImage();
                    CollageActivity collageActivity2 = this.activity;
                    collageActivity2.loadBitmap(collageActivity2.resourceConfig.getResourceId() + "/" + image2, new CollageConsumer(collageActivity2, 2));
                    break;
                }
        }
    }
}
