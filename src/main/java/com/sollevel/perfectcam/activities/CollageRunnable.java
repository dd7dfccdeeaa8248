package com.sollevel.perfectcam.activities;

import com.google.android.gms.internal.measurement.u4_2;

import java.util.ArrayList;

import collage.CollageLayout;

/**
 * Runs one of three actions chosen by mode: 0 loads collage images, 1 slides the bottom panel
 * down, anything else shows it fully opaque.
 */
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
                this.activity.getClass();
                ArrayList arrayList = new ArrayList<>();
                // Load at most one image per collage slot
                int min = Math.min(activity.imagePaths.size(), ((CollageLayout) activity.collageLayout).getSlotCount());
                // Every request shares one list and the count min, so the callback can tell when
                // all min images have arrived; with no paths or no slots nothing is requested.
                for (int i = 0; i < min; i++) {
                    com.bumptech.glide.m_2 requestBuilder = com.bumptech.glide.b_2.b(activity)
                            .c(activity)
                            .c()
                            .S("file:///" + activity.imagePaths.get(i));
                    requestBuilder.K(new CollageLoadCallback(activity, arrayList, min), null, requestBuilder, u4_2.b);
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
