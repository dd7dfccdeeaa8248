/*
 * An image view locked to MATRIX scaling that draws with the product of a base matrix and a
 * supplementary matrix, as built by getImageViewMatrix. Resources, bitmaps and drawables all go
 * through setImageDrawable to setImageDrawableInternal, and only when the view already has a
 * nonzero width. Each new drawable resets the cached maximum scale to -1 and requests layout, so
 * getMaxScale recomputes it lazily from the new drawable and the current view size.
 */
package app.motion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public abstract class MotionTouchBase extends AppCompatImageView {
    // Members

    public final int imageWidth;
    public final int imageHeight;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix resultMatrix = new Matrix();
    public float maxScale = -1;
    public DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    public final Matrix suppMatrix = new Matrix();


    // C'tors
    public MotionTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.imageWidth = -1;
        this.imageHeight = -1;
        this.setScaleType(ImageView.ScaleType.MATRIX);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        configuration.getScaledTouchSlop();
    }


    // S or G.

    public float getMaxScale() {
        // -1 marks an unset cache; for example a 2000x1000 drawable in a 500x500 view gives max(4,
        // 2) * 8 = 32, and no drawable gives 1.
        if (maxScale == -1) {
            Drawable drawable = getDrawable();
            maxScale = drawable == null ? 1.0f : Math.max((float) drawable.getIntrinsicWidth() / getWidth(),
                    (float) drawable.getIntrinsicHeight() / getHeight()) * 8.0f;
        }
        return maxScale;
    }

    public void setDisplayType(DisplayType displayType) {
        if (displayType != this.displayType) {
            this.displayType = displayType;
            requestLayout();
        }
    }

    public Matrix getImageViewMatrix() {
        Matrix matrix = suppMatrix;
        Matrix resultMatrix = this.resultMatrix;
        // The shared resultMatrix is overwritten on each call, with suppMatrix applied after
        // baseMatrix, so a caller must copy it to keep it.
        resultMatrix.set(baseMatrix);
        resultMatrix.postConcat(matrix);
        return resultMatrix;
    }

    @Override
    @SuppressLint("Override")
    public float getRotation() {
        // Reports zero rotation on every call.
        return 0;
    }

    // Methods for overriding.

    public void setImageDrawableInternal(Drawable drawable) {
        // If we're changing the bitmap, we need to reset the matrices.
        if (drawable != null) super.setImageDrawable(drawable);
        else {
            // Only baseMatrix is cleared here; suppMatrix keeps its value.
            baseMatrix.reset();
            super.setImageDrawable(null);
        }
        // Make sure we re calculate the scale range.
        maxScale = -1;
        requestLayout();
    }


    ////////////////////////////////       SIMPLE OVERRIDEN     ///////////////////////////////////////////////////

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void setImageResource(int resId) {
        Context context = getContext();
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Routed through setImageDrawable, so the nonzero-width rule applies to resources too.
        setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (getWidth() > 0)
            setImageDrawableInternal(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (getWidth() > 0)
            setImageDrawableInternal(drawable);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Other scale types are logged and ignored, keeping the view in the MATRIX mode that its
        // matrices depend on.
        if (scaleType == ImageView.ScaleType.MATRIX)
            super.setScaleType(scaleType);
        else Log.w("MotionViewTouchBase", "Unsupported scaletype. Only MATRIX can be used");
    }
}
