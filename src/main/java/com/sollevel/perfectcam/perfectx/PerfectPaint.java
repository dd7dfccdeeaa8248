package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import views.PaintStroke;

/**
 * Freehand painting over the image: strokes go into a layer bitmap of the view's size, drawn on
 * top of the picture. Brush type 1 is a plain round brush, type 0 a soft (blurred) one. Undo
 * rebuilds the layer from the kept strokes (onSizeChanged); redo draws the stroke again.
 */
public class PerfectPaint extends AppCompatImageView {
    public final ArrayList<PaintStroke> strokes = new ArrayList<>();
    public final ArrayList<PaintStroke> undoneStrokes = new ArrayList<>();
    public boolean isUndoing;
    public int viewWidth, viewHeight;
    public Bitmap layerBitmap;
    public Canvas canvas;
    public Path path = new Path();
    public int brushColor = Color.RED;
    public int brushOpacity = 255;
    public float strokeWidth = 12.0f;
    public MaskFilter maskFilter;

    public PerfectPaint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushType(int type) {
        // Type 0 is the soft brush; every other type gets no mask filter.
        maskFilter = type == 0 ? new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL) : null;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    public void setBrushOpacity(int opacity) {
        brushOpacity = opacity;
    }

    public void setBrushStrokeWidth(float width) {
        strokeWidth = width;
    }

    /** The paint of the current brush. */
    public Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(brushColor);
        paint.setAlpha(brushOpacity);
        paint.setStrokeWidth(strokeWidth);
        if (maskFilter != null) paint.setMaskFilter(maskFilter);
        return paint;
    }

    /** A new layer of the given size, with the kept strokes drawn again. */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // At zero size no layer is made and the previous layer, if any, stays.
        if (w <= 0 || h <= 0) return;
        layerBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(layerBitmap);
        // Strokes are redrawn with their own colour, width and mask. setColor also replaces the
        // alpha, and the stored colour was read after setAlpha, so it already carries the stroke's
        // opacity.
        for (PaintStroke stroke : strokes) {
            Paint paint = createPaint();
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.strokeWidth);
            paint.setMaskFilter(stroke.maskFilter);
            canvas.drawPath(stroke.path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // Before the first size change canvas is null. The stroke is still kept and is
                // drawn when onSizeChanged builds the layer.
                if (canvas != null) canvas.drawPath(path, createPaint());
                Paint paint = createPaint();
                // The stored colour includes the current opacity as its alpha.
                strokes.add(new PaintStroke(path, paint.getColor(), strokeWidth, maskFilter));
                // A new stroke ends the undo chain: what was undone can't come back.
                if (isUndoing) {
                    undoneStrokes.clear();
                    isUndoing = false;
                }
                // The stored stroke keeps this Path object, so a fresh one is needed to leave it
                // unchanged.
                path = new Path();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (layerBitmap != null) c.drawBitmap(layerBitmap, 0, 0, null);
        // This draws the stroke in progress over the layer; after ACTION_UP the path is empty.
        c.drawPath(path, createPaint());
    }
}
