package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.sollevel.perfectcam.activities.BlurActivity;

/**
 * Shows the photo and lets the finger paint the selected effect over it: brushPaint carries a
 * shader of the effect bitmap, and each finished stroke is drawn into resultBitmap (a copy of the
 * photo) in bitmap coordinates. The touch handling is TouchDispatcher kind 13.
 */
public class BlurView extends BrushImageView {
    /** Screen pixels per bitmap pixel of the current view matrix. */
    public static float scale = 1.0f;
    public static float strokeScale = 1.0f;

    public float intensity = 20.0f;
    public float brushSize = 120.0f;
    public int effectMode = 0;
    public Bitmap effectBitmap;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs, 13);
    }

    @Override
    protected void setScale(float value) {
        // scale is static, so every BlurView shares the last scale that was set.
        scale = value;
    }

    /** Starts from the photo in BlurActivity.sourceBitmap, which the eraser effect paints back. */
    public void prepare() {
        Bitmap source = BlurActivity.sourceBitmap;
        // The mutable copy takes the strokes, so sourceBitmap is never drawn on. The shader reads
        // the unchanged source, which is how painting brings the original back.
        resultBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(resultBitmap);
        effectBitmap = source;
        brushPaint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        setImageBitmap(resultBitmap);
        // fitMatrix sets scale before updateBrush reads it. For example, a brush of 120 at a fit
        // of 0.5 gives a stroke 60 screen pixels wide.
        fitMatrix();
        updateBrush();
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
        // The brush width on brushPaint is not changed here. updateBrush must run afterwards for
        // the reset size to show.
        mode = 0;
        fitMatrix();
    }
}
