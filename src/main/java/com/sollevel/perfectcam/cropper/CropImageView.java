/*
 * Crop view that keeps the source bitmap with its rotation and flips, fits the turned picture into
 * the view through a matrix and places the crop window over it. setImageBitmap, rotateImage and a
 * layout size change rebuild the matrices and put the window back over the whole picture.
 * getCroppedImage maps the window from view coordinates back to turned-picture pixels with the
 * stored scale and offsets.
 */
package com.sollevel.perfectcam.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import crop.CropScaleMode;
import crop.CropShapeMode;
import crop.GuidelineMode;

/**
 * Crop view of the cropper screen: the picture, turned by degreesRotated and flipped, fitted in the
 * view (FIT_CENTER), with the crop window b on top. getCroppedImage() cuts the window out of the
 * turned picture at full resolution.
 */
public class CropImageView extends FrameLayout {
    public final ImageView imageView;
    /** The crop window. */
    public final CropOverlayView b;
    public Bitmap bitmap;
    public int degreesRotated;
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    public boolean autoZoomEnabled;
    public CropScaleMode scaleType = CropScaleMode.FIT_CENTER;
    public CropShapeMode cropShape = CropShapeMode.RECTANGLE;
    /** Bitmap to turned picture, and turned picture to screen. */
    private final Matrix orientMatrix = new Matrix();
    private final Matrix imageMatrix = new Matrix();
    /**
     * Written by applyImageMatrix and read by getCroppedImage to undo the screen mapping.
     */
    private float scale, offsetX, offsetY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        b = new CropOverlayView(context);
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new bitmap drops the previous rotation and flips.
        degreesRotated = 0;
        flippedHorizontally = flippedVertically = false;
        imageView.setImageBitmap(bitmap);
        // Before layout the size is 0, so this returns early and onLayout does the fit once the
        // size is known.
        applyImageMatrix(getWidth(), getHeight(), true, false);
    }

    public void setGuidelines(GuidelineMode mode) {
        b.guidelines = mode == GuidelineMode.ON;
        b.invalidate();
    }

    public void setCropShape(CropShapeMode shape) {
        cropShape = shape;
    }

    public void setScaleType(CropScaleMode type) {
        scaleType = type;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    public void setFixedAspectRatio(boolean fixed) {
        b.setFixedAspectRatio(fixed);
    }

    public void rotateImage(int degrees) {
        // Keeps the angle in 0 to 359 for negative steps too: 0 plus -90 gives -90 % 360 = -90,
        // plus 360 = 270, % 360 = 270.
        degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
        applyImageMatrix(getWidth(), getHeight(), true, false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a size change refits the picture, and it resets the crop window.
        if (changed) applyImageMatrix(right - left, bottom - top, true, false);
    }

    /** Returns the turned picture's size after building orientMatrix. */
    private RectF orient() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        orientMatrix.reset();
        // Rotation and flips turn about the bitmap's center, so the mapped rectangle can start off
        // the origin; a 400 x 300 bitmap at 90 degrees maps to 300 x 400.
        orientMatrix.postRotate(degreesRotated, rect.centerX(), rect.centerY());
        orientMatrix.postScale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, rect.centerX(), rect.centerY());
        orientMatrix.mapRect(rect);
        // The translate moves the turned picture to (0, 0), so the returned rectangle is its size
        // alone.
        orientMatrix.postTranslate(-rect.left, -rect.top);
        rect.offsetTo(0, 0);
        return rect;
    }

    /**
     * Fits the turned picture into width x height; with center the crop window starts over the
     * whole picture again. The picture is not animated.
     */
    public void applyImageMatrix(float width, float height, boolean center, boolean animate) {
        if (bitmap == null || width <= 0 || height <= 0) return;
        RectF picture = orient();
        // Fit-center example: a 300 x 400 turned picture in a 600 x 600 view gives scale min(2,
        // 1.5) = 1.5, drawn 450 x 600, offsetX 75, offsetY 0.
        scale = Math.min(width / picture.width(), height / picture.height());
        offsetX = (width - picture.width() * scale) / 2;
        offsetY = (height - picture.height() * scale) / 2;
        imageMatrix.set(orientMatrix);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(offsetX, offsetY);
        imageView.setImageMatrix(imageMatrix);
        if (center) {
            // The window starts as the drawn picture's bounds in view coordinates.
            b.setBounds(new RectF(offsetX, offsetY, offsetX + picture.width() * scale, offsetY + picture.height() * scale));
        }
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        orient();
        // A full-resolution turned copy, filtered, which the window is then cut from.
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), orientMatrix, true);
        RectF window = b.cropRect;
        // Before any fit, or with an empty window, the whole turned picture is returned.
        if (scale <= 0 || window.isEmpty()) return turned;
        // View to pixel: with scale 1.5 and offsetX 75, a window left of 150 gives (150 - 75) /
        // 1.5 = 50; each edge is clamped to the picture.
        int left = Math.max(0, Math.round((window.left - offsetX) / scale));
        int top = Math.max(0, Math.round((window.top - offsetY) / scale));
        int right = Math.min(turned.getWidth(), Math.round((window.right - offsetX) / scale));
        int bottom = Math.min(turned.getHeight(), Math.round((window.bottom - offsetY) / scale));
        // A window that collapses after clamping gives the whole turned picture.
        if (right <= left || bottom <= top) return turned;
        return Bitmap.createBitmap(turned, left, top, right - left, bottom - top);
    }
}
