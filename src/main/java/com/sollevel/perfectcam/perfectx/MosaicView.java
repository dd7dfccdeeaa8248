/*
 * Lays the photo over an effect and lets the finger erase it with soft DST_OUT strokes, so the
 * effect underneath shows through. Each gesture builds a Path in view coordinates; on ACTION_UP it
 * is wrapped with erasePaint into a PaintPath, pushed onto both paths and undoStack, and redoStack
 * is cleared. onDraw replays every kept stroke plus the live one inside a saved layer, and
 * createResult replays the same strokes on a copy of the source, mapped to bitmap pixels, and lays
 * that copy over the effect.
 */
package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Stack;

import app.motion.PaintPath;

/**
 * The photo on top of the effect view: the finger erases it (DST_OUT strokes) so the effect
 * below shows. paths holds the strokes drawn; undoStack and redoStack move them out and back.
 * mosaicMode tells which effect lies below (1 blur, 2 mosaic, 3 sketch, 4 texture).
 */
public class MosaicView extends AppCompatImageView {
    /**
     * The strokes that onDraw and createResult replay, oldest first.
     */
    public final Stack<PaintPath> paths = new Stack<>();
    public final Stack<PaintPath> undoStack = new Stack<>();
    public final Stack<PaintPath> redoStack = new Stack<>();
    public Path path = new Path();
    public boolean drawing;
    public final Paint erasePaint = new Paint();
    public final Paint drawPaint = new Paint();
    public int brushSize = 50;
    public int brushAlpha = 255;
    public int mosaicMode = 1;
    public Bitmap textureBitmap;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // The view draws in software, where the blur mask filter and DST_OUT mode of erasePaint
        // are applied to its own pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brushSize);
        // A blur of radius 15 softens each stroke's edge so the erased area fades into the photo.
        erasePaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        // DST_OUT removes the photo's alpha wherever the stroke lands, punching holes in it.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setMosaicMode(int mode, Bitmap texture) {
        mosaicMode = mode;
        textureBitmap = texture;
    }

    public void setSize(int size) {
        brushSize = size;
        erasePaint.setStrokeWidth(size);
    }

    public void setBrushOpacity(int opacity) {
        brushAlpha = opacity;
        // Opacity becomes the paint alpha, so a lower value erases only part of the photo.
        erasePaint.setAlpha(opacity);
        drawPaint.setAlpha(opacity);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // The raw action is compared, so a second finger's events fall into default and are not
        // consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture gets a fresh Path so the stroke pushed on ACTION_UP isn't extended
                // by the next gesture.
                path = new Path();
                path.moveTo(x, y);
                drawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    path.lineTo(x, y);
                    PaintPath paintPath = new PaintPath(path, erasePaint);
                    paths.push(paintPath);
                    undoStack.push(paintPath);
                    redoStack.clear();
                }
                // A fresh Path after the push leaves the live preview empty.
                path = new Path();
                drawing = false;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer makes DST_OUT erase only the photo drawn into it, not what lies
        // behind the view; restoreToCount composites it back.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        for (PaintPath paintPath : paths) {
            canvas.drawPath(paintPath.path, paintPath.paint);
        }
        if (drawing) canvas.drawPath(path, erasePaint);
        canvas.restoreToCount(layer);
    }

    /**
     * The saved picture at the source's size: the effect, with the photo drawn over it except
     * where it was erased. Strokes are mapped from view to bitmap coordinates.
     */
    public Bitmap createResult(Bitmap source, Bitmap effect) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap top = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas topCanvas = new Canvas(top);
        Matrix toBitmap = new Matrix();
        // Same fit as FIT_CENTER, inverted to map view points to bitmap pixels: a 2000x1000 source
        // in a 1000x1000 view has scale 0.5 and y offset 250, so view point (500,500) maps to
        // (1000,500), and stroke widths double with it.
        toBitmap.setRectToRect(new RectF(0, 0, w, h), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        toBitmap.invert(toBitmap);
        topCanvas.concat(toBitmap);
        for (PaintPath paintPath : paths) {
            topCanvas.drawPath(paintPath.path, paintPath.paint);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The effect is stretched, with filtering, to the source's size.
        canvas.drawBitmap(effect, null, new RectF(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        // Where the photo copy was erased it is transparent and the effect below shows.
        canvas.drawBitmap(top, 0, 0, null);
        return result;
    }
}
