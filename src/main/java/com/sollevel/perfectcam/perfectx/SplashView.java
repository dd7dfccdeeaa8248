package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.sollevel.perfectcam.activities.ColorActivity;

import java.util.ArrayList;

import app.ui.endicon.TouchDispatcher;

/**
 * Colour splash: shows a grey copy of the photo and paints colour back with brushPaint, whose
 * shader is shaderBitmap (the photo or a tinted copy). Brush mode 1 erases, painting grey again.
 * Finished strokes go into resultBitmap in bitmap coordinates; the touch handling is
 * TouchDispatcher kind 14, and a magnified view of the finger's area shows while drawing.
 */
public class SplashView extends AppCompatImageView {
    public static float brushSize = 60.0f;
    /** Screen pixels per bitmap pixel of the current view matrix. */
    public static float scale = 1.0f;

    public int brushOpacity = 255;
    public int brushMode = 0;
    public int mode = 0;
    public Bitmap shaderBitmap, greyBitmap, resultBitmap;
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
    public ArrayList points = new ArrayList();
    public final Path cursorPath = new Path(), drawPath = new Path(), screenPath = new Path();
    public final Bitmap zoomBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    public final Canvas zoomCanvas = new Canvas(zoomBitmap);
    public final Rect zoomRect = new Rect(0, 0, 200, 200);
    public final Paint zoomPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint zoomBackgroundPaint = new Paint();

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStrokeWidth(3.0f);
        zoomBackgroundPaint.setColor(Color.BLACK);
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
        setOnTouchListener(new TouchDispatcher(this, 14));
    }

    /** Greys ColorActivity.sourceBitmap for the picture and brushes the photo's colours back. */
    public void setup() {
        Bitmap source = ColorActivity.sourceBitmap;
        greyBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        new Canvas(greyBitmap).drawBitmap(source, 0, 0, paint);
        shaderBitmap = source;
        resetPaths();
        redraw();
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
        brushPaint.setAlpha(Math.min(brushOpacity, 255));
    }

    /** Puts the brush's source back (grey while erasing) and repaints. */
    public void redraw() {
        Bitmap source = brushMode == 1 ? greyBitmap : shaderBitmap;
        if (source != null) {
            brushPaint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        setImageMatrix(viewMatrix);
        invalidate();
    }

    /** Back to the plain colour brush at the fitted zoom. */
    public void reset() {
        brushMode = 0;
        mode = 0;
        shaderBitmap = ColorActivity.sourceBitmap;
        fitMatrix();
    }

    /** Drops every stroke: the picture is grey again. */
    public void resetPaths() {
        resultBitmap = greyBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(resultBitmap);
        setImageBitmap(resultBitmap);
        setImageMatrix(viewMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawing) {
            canvas.drawPath(screenPath, brushPaint);
            canvas.drawPath(cursorPath, cursorPaint);
            canvas.drawBitmap(zoomBitmap, null, zoomRect, zoomPaint);
        }
    }
}
