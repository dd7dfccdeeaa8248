/*
 * Collects the bitmaps Glide delivers for a collage, resizing each through the activity, in a list
 * passed in by the caller. When the list reaches the expected count, the collected bitmaps go into
 * the activity's grid view, which is redrawn, and the loading state is cleared. If the activity
 * holds fewer image paths than the layout has photo slots, the first bitmap fills every slot
 * instead.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.sollevel.perfectcam.perfectx.PerfectGridView;

import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CollageLoadCallback extends CustomTarget<Bitmap> {
    public final CollageActivity activity;
    public final ArrayList bitmaps;
    public final int expectedCount;

    public CollageLoadCallback(CollageActivity activity, ArrayList list, int i) {
        this.activity = activity;
        this.bitmaps = list;
        this.expectedCount = i;
    }
    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ArrayList loaded = this.bitmaps;
        CollageActivity activity = this.activity;
        try {
            // A failed resize is only logged and adds nothing, so the list stays one short of
            // expectedCount for that image.
            loaded.add(activity.resizeBitmap(bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The test is equality, so the grid is filled only on the call that brings the size to
        // expectedCount.
        if (loaded.size() == this.expectedCount) {
            if (activity.imagePaths.size() < activity.collageLayout.getPhotoCount()) {
                // Example: one path and a four-photo layout give four copies of the first bitmap.
                for (int i = 0; i < activity.collageLayout.getPhotoCount(); i++) {
                    activity.gridView.addImage((Bitmap) bitmaps.get(0));
                }
                activity.gridView.postInvalidate();
                activity.setLoading(false);
                return;
            }
            PerfectGridView gridView = activity.gridView;
            Iterator it = loaded.iterator();
            // Bitmaps go in the order they finished loading, which need not match the order of the
            // paths.
            while (it.hasNext()) {
                gridView.addImage((Bitmap) it.next());
            }
            gridView.postInvalidate();
            activity.setLoading(false);
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
