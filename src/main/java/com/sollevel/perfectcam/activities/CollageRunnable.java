/*
 * Runs deferred work for CollageActivity, chosen by mode. Mode 0 starts loading the selected
 * photos, mode 1 slides the bottom panel down, and any other mode makes the bottom panel fully
 * opaque.
 */
package com.sollevel.perfectcam.activities;

import com.bumptech.glide.Glide;

import java.util.ArrayList;


public final class CollageRunnable implements Runnable {
    public final int mode;
    public final CollageActivity activity;
    public CollageRunnable(CollageActivity collageActivity, int i) {
        this.mode = i;
        this.activity = collageActivity;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                ArrayList arrayList = new ArrayList<>();
                // Load at most one image per collage slot
                int min = Math.min(activity.imagePaths.size(), activity.collageLayout.getPhotoCount());
                for (int i = 0; i < min; i++) {
                    Glide.with(activity).asBitmap().load("file:///" + activity.imagePaths.get(i))
                            .into(new CollageLoadCallback(activity, arrayList, min));
                }
                break;
            case 1:
                this.activity.slideDown(activity.bottomPanel);
                break;
            default:
                this.activity.bottomPanel.setAlpha(1.0f);
                break;
        }
    }
}
