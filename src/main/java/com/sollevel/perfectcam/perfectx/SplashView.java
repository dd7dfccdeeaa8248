package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.sollevel.perfectcam.activities.ColorActivity;

import java.util.ArrayList;

/**
 * Colour splash: shows a grey copy of the photo and paints colour back with brushPaint, whose
 * shader is shaderBitmap (the photo or a tinted copy). Brush mode 1 erases, painting grey again.
 * Finished strokes go into resultBitmap in bitmap coordinates; the touch handling is
 * TouchDispatcher kind 14, and a magnified view of the finger's area shows while drawing.
 */
public class SplashView extends BrushImageView {
    /**
     * These are static, so every SplashView shares one brush size and one scale.
     */
    public static float brushSize = 60.0f;
    /** Screen pixels per bitmap pixel of the current view matrix. */
    public static float scale = 1.0f;

    public int brushOpacity = 255;
    public int brushMode = 0;
    public Bitmap shaderBitmap, greyBitmap;
    public ArrayList points = new ArrayList();
    /**
     * This is a 200x200 px magnifier drawn at the view's top-left corner.
     */
    public final Bitmap zoomBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    public final Canvas zoomCanvas = new Canvas(zoomBitmap);
    public final Rect zoomRect = new Rect(0, 0, 200, 200);
    public final Paint zoomPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint zoomBackgroundPaint = new Paint();

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs, 14);
        zoomBackgroundPaint.setColor(Color.BLACK);
    }

    @Override
    protected void setScale(float value) {
        scale = value;
    }

    /** Greys ColorActivity.sourceBitmap for the picture and brushes the photo's colours back. */
    public void setup() {
        Bitmap source = ColorActivity.sourceBitmap;
        // The grey copy matches the source's size, so bitmap coordinates line up between the two.
        greyBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        new Canvas(greyBitmap).drawBitmap(source, 0, 0, paint);
        // The brush shader is the photo itself. Painting at a bitmap point puts back that point's
        // own colour.
        shaderBitmap = source;
        // resetPaths copies greyBitmap, so it must come after the grey copy is made.
        resetPaths();
        redraw();
        fitMatrix();
        updateBrush();
    }

    public void updateBrush() {
        // The width is in screen pixels. For example, a brush size of 60 at scale 0.5 draws 30 px
        // wide.
        brushPaint.setStrokeWidth(brushSize * scale);
        // Opacity is capped at 255.
        brushPaint.setAlpha(Math.min(brushOpacity, 255));
    }

    /** Puts the brush's source back (grey while erasing) and repaints. */
    public void redraw() {
        // In erase mode the shader is the grey copy, so strokes paint grey back over colour.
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
        // The stroke target is a copy, which keeps greyBitmap unchanged for erasing and later
        // resets.
        resultBitmap = greyBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(resultBitmap);
        setImageBitmap(resultBitmap);
        setImageMatrix(viewMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawing) {
            // The magnifier shows only while a stroke is being drawn.
            canvas.drawBitmap(zoomBitmap, null, zoomRect, zoomPaint);
        }
    }
}
