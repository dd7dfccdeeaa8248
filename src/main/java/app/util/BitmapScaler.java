package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Bitmap sizing helpers shared by the tools.
 */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    /**
     * Scales the bitmap to the largest size that fits inside width x height, keeping its aspect.
     * A 1000x500 bitmap in 400x400 gives 400x200.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        // The smaller factor keeps both sides inside the bounds.
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Very thin bitmaps could round to 0, which createScaledBitmap rejects, so 1 is the floor.
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Decodes a drawable resource, subsampled near the target size, and scales it to exactly
     * width x height.
     */
    public static Bitmap decodeScaledResource(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sample = 1;
        // The sample doubles while the halved picture still covers the target. 4000x3000 for
        // 1000x700 gives 4, decoding 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resId, options);
        // The result is exactly width x height, so a different aspect is stretched.
        return Bitmap.createScaledBitmap(decoded, Math.max(1, width), Math.max(1, height), true);
    }

    /**
     * Keeps the original's pixels where the mask is opaque: the result has the original's size
     * and the mask's alpha.
     */
    public static Bitmap applyMask(Bitmap original, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the picture's pixels scaled by the mask's alpha: 0 clears and 255 keeps.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The mask is stretched to the picture's size so the two line up pixel for pixel.
        canvas.drawBitmap(Bitmap.createScaledBitmap(mask, original.getWidth(), original.getHeight(), true), 0, 0, paint);
        return result;
    }
}
