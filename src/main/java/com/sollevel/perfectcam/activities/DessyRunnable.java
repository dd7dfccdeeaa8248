package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

public final class DessyRunnable implements Runnable {
    public final int mode;
    public final DessyActivity activity;

    public DessyRunnable(DessyActivity dessyActivity, int n) {
        this.mode = n;
        this.activity = dessyActivity;
    }

    @Override
    public final void run() {
        // Mode 0 posts mode 3, the default branch, onto the view queue so it runs after layout.
        int n = this.mode;
        DessyActivity dessyActivity = this.activity;
        switch (n) {
            default: {
                // scales the source image once and starts processing it in the background
                if (!dessyActivity.enabled) break;
                Bitmap bitmap = dessyActivity.sourceBitmap;
                if (bitmap == null) break;
                dessyActivity.enabled = false;
                // The source is scaled to the 1024-by-1024 bounds before filtering.
                bitmap = app.util.BitmapScaler.scaleToFit(bitmap, 1024, 1024);
                dessyActivity.selectedBitmap = bitmap;
                new Thread(new DessyRunnable(dessyActivity, 4)).start();
                break;
            }
            case 2: {
                dessyActivity.imageView.setImageBitmap(dessyActivity.selectedBitmap);
                break;
            }
            case 1: {
                // filters a copy of the pixels and shows the result on the UI thread
                int[] pixels = (int[])dessyActivity.pixels.clone();
                int n4 = dessyActivity.hardness;
                n = dessyActivity.red;
                int n2 = dessyActivity.scale;
                int n3 = dessyActivity.brightness;
                int n5 = dessyActivity.blue;
                int n6 = dessyActivity.green;
                int n7 = dessyActivity.displayMode;
                int n8 = dessyActivity.offset;
                DessyActivity.blackAndWhite(pixels, n4, n, n2, n3, n5, n6, n7, n8);
                Bitmap bitmap = dessyActivity.selectedBitmap;
                n4 = dessyActivity.red;
                // The setPixels stride and width come from red and the height from hardness. Those
                // values must match the bitmap size, or setPixels throws.
                bitmap.setPixels(pixels, 0, n4, 0, 0, n4, dessyActivity.hardness);
                // The view is updated only on the UI thread, through mode 2.
                dessyActivity.runOnUiThread(new DessyRunnable(dessyActivity, 2));
                break;
            }
            case 0: {
                dessyActivity.imageView.post(new DessyRunnable(dessyActivity, 3));
                break;
            }
            case 4: {
                // On a worker thread: keeps a mutable copy and its pixels, with the width in red
                // and the height in hardness (where the filter call reads them), then filters it.
                Bitmap bitmap = dessyActivity.selectedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                dessyActivity.selectedBitmap = bitmap;
                dessyActivity.red = bitmap.getWidth();
                dessyActivity.hardness = bitmap.getHeight();
                dessyActivity.pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(dessyActivity.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                new DessyRunnable(dessyActivity, 1).run();
                break;
            }
        }
    }
}
