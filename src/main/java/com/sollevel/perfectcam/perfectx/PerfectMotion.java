/*
 * Shows a bitmap in a MotionTouchBase view and recomputes the base matrix on every layout. The
 * matrix fits the drawable, centred, into the view unless displayType is NONE, in which case it
 * stays identity; getImageViewMatrix() is then applied.
 */
package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.motion.DisplayType;
import app.motion.MotionTouchBase;

/**
 * The motion screen's photo view: shows its bitmap through the base matrix, which fits the
 * picture into the view (FIT_TO_SCREEN) or keeps its size (NONE).
 */
public class PerfectMotion extends MotionTouchBase {

    public PerfectMotion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap clears the drawable; both cases go through setImageDrawableInternal.
        setImageDrawableInternal(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        // Reset first, so with no drawable or with NONE the picture sits unscaled at the top-left.
        baseMatrix.reset();
        if (drawable != null && displayType != DisplayType.NONE) {
            // CENTER keeps the aspect: a 2000x1000 picture in a 1080x1080 view scales by 0.54 to
            // 1080x540 and shifts down 270.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(getImageViewMatrix());
    }
}
