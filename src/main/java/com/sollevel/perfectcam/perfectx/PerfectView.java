package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;

import sticker.StickerView;

/**
 * The editor's picture: shown fitted and centred, with stickers on top. Each new image source
 * is one step of history; undo/redo move undoIndex and show a step through setUR.
 */
public class PerfectView extends StickerView {
    /**
     * Holds Bitmaps, the oldest first; undoIndex points at the one shown.
     */
    public final ArrayList history = new ArrayList();
    public int undoIndex = -1;
    private Bitmap bitmap;
    private final Matrix imageMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PerfectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new picture: drops redo steps after undoIndex, records it, and clears the stickers. */
    public void setImageSource(Bitmap source) {
        // For example, with 4 steps and undoIndex 1, steps 2 and 3 are dropped and the new one
        // becomes step 2.
        while (history.size() > undoIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(source);
        undoIndex = history.size() - 1;
        stickers.clear();
        setHandlingSticker(null);
        setUR(source);
    }

    /** Shows a history step without changing the history. */
    public void setUR(Bitmap source) {
        bitmap = source;
        updateMatrix();
        invalidate();
    }

    /** The shown picture at full size with the stickers drawn in. */
    public Bitmap getCurrentBitmap() {
        if (bitmap == null) {
            return null;
        }
        // The copy is at the bitmap's own size. The inverse of the fit matrix takes sticker
        // positions from view to bitmap coordinates. For example, a 2000 px wide bitmap in a 1000
        // px view doubles each sticker.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!stickers.isEmpty()) {
            Canvas canvas = new Canvas(result);
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            canvas.concat(inverse);
            drawStickers(canvas);
        }
        return result;
    }

    private void updateMatrix() {
        imageMatrix.reset();
        // Before layout the size is 0 and the matrix stays identity; onSizeChanged computes it
        // again.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, paint);
        }
        // Stickers are drawn over the picture.
        super.onDraw(canvas);
    }
}
