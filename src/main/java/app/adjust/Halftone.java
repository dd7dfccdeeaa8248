/*
 * Renders a halftone copy of a bitmap into a new ARGB_8888 bitmap of the same size. For each
 * parameter set in turn, it walks a grid of cells and samples the source colour at each cell
 * centre. It then draws a circle, a 45-degree diamond or a square there, with alpha scaled by the
 * layer's opacity. Layers draw onto one canvas, so later ones paint over earlier ones.
 */
package app.adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import util.SwitchIndexer;

public abstract class Halftone {
    /**
     * Dividing a size by this makes the rotated square's diagonal equal that size, so the diamond
     * spans the same width as the circle.
     */
    public static final float SQRT2 = (float) Math.sqrt(2);

    public static Bitmap applyHalftone(Bitmap bitmap, HalftoneParams... paramsArray) {
        Bitmap processedBitmap =
                Bitmap.createBitmap(
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        Rect destRect = new Rect(0, 0, processedBitmap.getWidth(), processedBitmap.getHeight());
        Canvas canvas = new Canvas(processedBitmap);

        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();

        // The destination has the source's size, so both scales are 1 and the translate moves by
        // 0; drawing coordinates equal source pixel coordinates.
        float scaleX = (float) destRect.width() / sourceWidth;
        float scaleY = (float) destRect.height() / sourceHeight;

        canvas.save();
        canvas.clipRect(destRect);
        canvas.translate(destRect.left, destRect.top);
        canvas.scale(scaleX, scaleY);

        for (HalftoneParams params : paramsArray) {
            // sizeOverride changes only the drawn size; grid spacing below always uses cellSize.
            float size = params.sizeOverride != null ? params.sizeOverride : params.cellSize;
            // Width 100 with cellSize 16 gives 7, and the inclusive loop then makes 8 columns with
            // centres from -8 to 104, covering both edges.
            int cellsX = (int) (sourceWidth / params.cellSize + 1);
            int cellsY = (int) (sourceHeight / params.cellSize + 1);

            float halfSize = size / 2;
            float rotatedHalfSize = size / SQRT2 / 2;

            for (int y = 0; y <= cellsY; y++) {
                float cy = params.offsetY + (y - 0.5f) * params.cellSize;
                // Sample inside the bitmap, but draw at the unclamped cell centre
                float sampleY = Math.max(Math.min(cy, sourceHeight - 1), 0);

                for (int x = 0; x <= cellsX; x++) {
                    float cx = params.offsetX + (x - 0.5f) * params.cellSize;
                    float sampleX = Math.max(Math.min(cx, sourceWidth - 1), 0);

                    // The float sample coordinates are truncated to whole pixels.
                    int color = bitmap.getPixel((int) sampleX, (int) sampleY);
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    // Source alpha 255 at opacity 0.5 gives alpha 127.
                    paint.setColor(Color.argb((int) (Color.alpha(color) * params.opacity), red, green, blue));

                    int shape = params.shape;

                    // An index other than 0, 1 or 2 draws nothing for the cell.
                    switch (SwitchIndexer.ordinal(shape)) {
                        case 0:
                            canvas.drawCircle(cx, cy, halfSize, paint);
                            break;
                        case 1:
                            // save and restore keep the per-cell translate and rotate from
                            // affecting later cells.
                            canvas.save();
                            canvas.translate(cx, cy);
                            canvas.rotate(45);
                            canvas.drawRect(-rotatedHalfSize, -rotatedHalfSize, rotatedHalfSize, rotatedHalfSize, paint);
                            canvas.restore();
                            break;
                        case 2:
                            canvas.drawRect(cx - halfSize, cy - halfSize, cx + halfSize, cy + halfSize, paint);
                            break;
                    }
                }
            }
        }

        canvas.restore();

        return processedBitmap;
    }
}
