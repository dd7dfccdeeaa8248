package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.sollevel.perfectcam.activities.BlurActivity;

import app.ui.endicon.TouchDispatcher;

/**
 * Shows the photo and lets the finger paint the selected effect over it: brushPaint carries a
 * shader of the effect bitmap, and each finished stroke is drawn into resultBitmap (a copy of the
 * photo) in bitmap coordinates. The touch handling is TouchDispatcher kind 13. Mode 0 paints,
 * mode 1 moves the picture, mode 2 is a pinch in progress.
 */
public class BlurView extends AppCompatImageView {
    /** Screen pixels per bitmap pixel of the current view matrix. */
    public static float scale = 1.0f;
    public static float strokeScale = 1.0f;

    public float intensity = 20.0f;
    public float brushSize = 120.0f;
    public int mode = 0;
    public int effectMode = 0;
    public Bitmap effectBitmap, resultBitmap;
    public Canvas drawCanvas;
    public final Matrix viewMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ScaleGestureDetector gestureDetector;
    public int pointerCount, lastPointerCount;
    public PointF touchPoint = new PointF();
    public final PointF lastPoint = new PointF(), startPoint = new PointF();
    public float bitmapX, bitmapY;
    public boolean isDrawing;
    public final Path cursorPath = new Path(), drawPath = new Path(), screenPath = new Path();

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStrokeWidth(3.0f);
        gestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (mode == 0) mode = 2;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                viewMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                viewMatrix.getValues(matrixValues);
                scale = matrixValues[Matrix.MSCALE_X];
                return true;
            }
        });
        setOnTouchListener(new TouchDispatcher(this, 13));
    }

    /** Starts from the photo in BlurActivity.sourceBitmap, which the eraser effect paints back. */
    public void prepare() {
        Bitmap source = BlurActivity.sourceBitmap;
        resultBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(resultBitmap);
        effectBitmap = source;
        brushPaint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        setImageBitmap(resultBitmap);
        fitMatrix();
        updateBrush();
    }

    /** Fits the bitmap into the view, centred. */
    public void fitMatrix() {
        if (resultBitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float fit = Math.min((float) getWidth() / resultBitmap.getWidth(), (float) getHeight() / resultBitmap.getHeight());
        viewMatrix.setScale(fit, fit);
        viewMatrix.postTranslate((getWidth() - resultBitmap.getWidth() * fit) / 2.0f, (getHeight() - resultBitmap.getHeight() * fit) / 2.0f);
        viewMatrix.getValues(matrixValues);
        scale = fit;
        setImageMatrix(viewMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitMatrix();
    }

    public void updateBrush() {
        brushPaint.setStrokeWidth(brushSize * scale);
    }

    public void updatePreview() {
        invalidate();
    }

    public void redraw() {
        setImageMatrix(viewMatrix);
        invalidate();
    }

    /** Drops every stroke and the zoom, and brings the bars' values back to their defaults. */
    public void reset() {
        if (BlurActivity.sourceBitmap != null) {
            resultBitmap = BlurActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            drawCanvas = new Canvas(resultBitmap);
            setImageBitmap(resultBitmap);
        }
        intensity = 20.0f;
        brushSize = 120.0f;
        mode = 0;
        fitMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawing) {
            canvas.drawPath(screenPath, brushPaint);
            canvas.drawPath(cursorPath, cursorPaint);
        }
    }
}
