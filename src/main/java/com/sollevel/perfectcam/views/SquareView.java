package com.sollevel.perfectcam.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import imaging.ImageBlender;

/**
 * The shaped picture of the square screen: its image is kept only where the shape's mask is
 * opaque, and the shape's frame is drawn over it. Mode 1 fits the shape into the view keeping its
 * proportions; any other mode stretches it over the view.
 */
public class SquareView extends ImageView {
    public ImageBlender source;
    public int mode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setSource(ImageBlender source, int mode) {
        this.source = source;
        this.mode = mode;
        invalidate();
    }

    private RectF shapeRect(Bitmap shape) {
        float w = getWidth(), h = getHeight();
        if (mode != 1) return new RectF(0, 0, w, h);
        // For example, a 1000x800 view with a 500x500 shape gives scale 1.6, an 800x800 rect and
        // 100 px left and right.
        float scale = Math.min(w / shape.getWidth(), h / shape.getHeight());
        float sw = shape.getWidth() * scale, sh = shape.getHeight() * scale;
        return new RectF((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) {
            super.onDraw(canvas);
            return;
        }
        if (source.mask != null) {
            // The image and mask go into an offscreen layer, so DST_IN trims only the image and
            // not what lies beneath the view.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            super.onDraw(canvas);
            // DST_IN keeps the image only where the mask is opaque, scaled by the mask's alpha.
            canvas.drawBitmap(source.mask, null, shapeRect(source.mask), maskPaint);
            canvas.restoreToCount(layer);
        } else {
            super.onDraw(canvas);
        }
        // The frame is drawn after the layer is restored, so the mask does not cut it.
        if (source.frame != null) canvas.drawBitmap(source.frame, null, shapeRect(source.frame), paint);
    }
}
