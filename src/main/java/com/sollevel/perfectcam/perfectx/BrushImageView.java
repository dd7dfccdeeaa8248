package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.endicon.TouchDispatcher;

/**
 * A photo that the finger paints over (BlurView, SplashView): the fitted view matrix with pinch
 * zoom, the brush and cursor paints and the stroke state that TouchDispatcher's kind (touchKind)
 * reads and writes. Finished strokes go into resultBitmap in bitmap coordinates. Mode 0 paints,
 * mode 1 moves the picture, mode 2 is a pinch in progress.
 */
public abstract class BrushImageView extends AppCompatImageView {
    public int mode = 0;
    public Bitmap resultBitmap;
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

    public BrushImageView(Context context, AttributeSet attrs, int touchKind) {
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
                // A pinch only enters mode 2 from painting. In move mode (1) the mode stays 1
                // while zooming.
                if (mode == 0) mode = 2;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Zoom is centred on the fingers' focus point and applied on top of the current
                // matrix.
                viewMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                viewMatrix.getValues(matrixValues);
                // MSCALE_X equals the zoom because this matrix is only ever scaled and translated,
                // never rotated. Only viewMatrix changes here, so setImageMatrix is still needed
                // for the picture to follow.
                setScale(matrixValues[Matrix.MSCALE_X]);
                return true;
            }
        });
        // Touches go to TouchDispatcher, which gets this view and touchKind.
        setOnTouchListener(new TouchDispatcher(this, touchKind));
    }

    /** Stores the screen pixels per bitmap pixel of the current view matrix (each view's static scale). */
    protected abstract void setScale(float scale);

    /** Fits the bitmap into the view, centred. */
    public void fitMatrix() {
        // This is skipped before the first layout or while there is no bitmap. onSizeChanged calls
        // it again once the size is known.
        if (resultBitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // For example, a 1080x1920 view with a 2160x2880 bitmap gives min(0.5, 0.667) = 0.5, so
        // the picture is 1080x1440 with offset (0, 240).
        float fit = Math.min((float) getWidth() / resultBitmap.getWidth(), (float) getHeight() / resultBitmap.getHeight());
        viewMatrix.setScale(fit, fit);
        viewMatrix.postTranslate((getWidth() - resultBitmap.getWidth() * fit) / 2.0f, (getHeight() - resultBitmap.getHeight() * fit) / 2.0f);
        // matrixValues must mirror viewMatrix after every change.
        viewMatrix.getValues(matrixValues);
        setScale(fit);
        setImageMatrix(viewMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The live stroke and the cursor are drawn in screen coordinates over the picture, and
        // only while a stroke is in progress.
        if (isDrawing) {
            canvas.drawPath(screenPath, brushPaint);
            canvas.drawPath(cursorPath, cursorPaint);
        }
    }
}
