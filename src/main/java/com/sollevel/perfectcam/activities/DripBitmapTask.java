/*
 * Builds a textured drip image from a source bitmap and a level. It stores the image in
 * results[0], or null on failure, and then dismisses the progress dialog.
 * DripActivity.getBorderBitmaps supplies two outline bitmaps for the level. The shared texture is
 * stretched to the source size and composited into those outlines on two canvases the size of the
 * source.
 */
package com.sollevel.perfectcam.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class DripBitmapTask implements Runnable {
    public final DripActivity activity;
    public final Bitmap[] results;
    public final Bitmap source;
    public final int level;
    public final ProgressDialog progressDialog;

    public DripBitmapTask(DripActivity dripActivity, Bitmap[] bitmapArr, Bitmap bitmap, int level, ProgressDialog progressDialog) {
        this.activity = dripActivity;
        this.results = bitmapArr;
        this.source = bitmap;
        this.level = level;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.source;
        int level = this.level;
        Bitmap bitmap2 = DripActivity.pendingResult;
        Bitmap bitmap3 = null;
        try {
            // Fill the second outline with the texture, then clip that into the first outline.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            // The filter flag is false, so the texture is stretched without smoothing to exactly
            // the source size. For example, a 512x512 texture on a 1080x1920 source becomes
            // 1080x1920.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(DripActivity.textureBitmap, bitmap.getWidth(), bitmap.getHeight(), false);
            Bitmap[] mapBitmaps = DripActivity.getBorderBitmaps(bitmap, level);
            Canvas canvas = new Canvas();
            canvas.setBitmap(createBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(mapBitmaps[1], 0.0f, 0.0f, paint);
            // SRC_IN keeps the texture's pixels only where the outline already drawn has alpha, so
            // the texture takes the outline's shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(createScaledBitmap, 0.0f, 0.0f, paint);
            Bitmap createBitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas2 = new Canvas();
            canvas2.setBitmap(createBitmap2);
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            canvas2.drawBitmap(mapBitmaps[0], 0.0f, 0.0f, paint2);
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The second pass repeats SRC_IN, so the final image keeps texture only where both
            // outlines are opaque.
            canvas2.drawBitmap(createBitmap, 0.0f, 0.0f, paint2);
            bitmap3 = createBitmap2;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            bitmap3 = null;
        }
        // The slot is filled before dismiss is called. A dismiss listener that reads this array,
        // such as DripDismissListener, sees the new value only because of that order.
        this.results[0] = bitmap3;
        this.progressDialog.dismiss();
    }
}
