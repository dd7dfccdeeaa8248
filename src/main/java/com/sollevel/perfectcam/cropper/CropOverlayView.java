/*
 * Keeps a crop rectangle inside the picture's on-screen bounds and lets the finger move or resize
 * it. setFixedAspectRatio and setBounds always end in resetCropWindow, and the ratio setters do so
 * only while the ratio is fixed, so any of these discards the user's window. onTouchEvent picks a
 * grab target on ACTION_DOWN, then each ACTION_MOVE either shifts the window by the finger's
 * delta, clamped to bounds, or hands the clamped finger point to resizeCorner. onDraw dims
 * everything outside the window and draws its border and an optional grid of thirds.
 */
package com.sollevel.perfectcam.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over the picture of CropImageView. It stays inside bounds (the picture's
 * rectangle on screen); a drag inside it moves it, a drag near a corner resizes it, keeping
 * aspectRatioX:aspectRatioY when the ratio is fixed.
 */
public class CropOverlayView extends View {
    public final RectF cropRect = new RectF();
    public final RectF bounds = new RectF();
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixedAspectRatio;
    public boolean guidelines;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * Grab target: -1 nothing, 0 to 3 a corner, 4 the whole window; set on ACTION_DOWN and cleared
     * by any action other than down or move.
     */
    private int corner = -1;
    /**
     * Position of the previous event, stored after every event, so a move's delta is measured from
     * the last event rather than from the gesture's start.
     */
    private float lastX, lastY;

    public CropOverlayView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
        // Semi-transparent black (alpha 0x99) that dims the picture outside the window.
        shadePaint.setColor(0x99000000);
    }

    public void setAspectRatioX(int x) {
        aspectRatioX = x;
        if (fixedAspectRatio) resetCropWindow();
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = y;
        if (fixedAspectRatio) resetCropWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropWindow();
    }

    public void setBounds(RectF rect) {
        bounds.set(rect);
        resetCropWindow();
    }

    /** The whole picture, or the largest centred window of the fixed ratio. */
    public void resetCropWindow() {
        cropRect.set(bounds);
        if (fixedAspectRatio && !bounds.isEmpty()) {
            // The float cast keeps the ratio exact; for 4:3 in 800x400 bounds, w=800 gives h=600,
            // which is too tall, so h=400 and w=533.3, centred.
            float ratio = (float) aspectRatioX / aspectRatioY;
            float w = bounds.width(), h = w / ratio;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * ratio;
            }
            cropRect.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the window has an area, as before setBounds with a non-empty
        // rectangle.
        if (cropRect.isEmpty()) return;
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        // The side strips span only between top and bottom so they don't overlap the full-width
        // strips and darken those areas twice.
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
        if (guidelines) {
            for (int i = 1; i < 3; i++) {
                // i of 1 and 2 put lines at one third and two thirds of the window's width and
                // height.
                float x = cropRect.left + cropRect.width() * i / 3, y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, borderPaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // corners 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; 4 moves the window
                float touch = 48 * getResources().getDisplayMetrics().density;
                float[][] points = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                        {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
                // A touch inside defaults to moving; the corner test below overrides it, so a
                // corner within reach wins even just outside the window, and when two corners are
                // both in reach the later index wins.
                corner = cropRect.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(points[i][0] - x) < touch && Math.abs(points[i][1] - y) < touch) corner = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner == 4) {
                    // Clamped so the window never leaves bounds: with its left edge 10px from
                    // bounds.left, a 30px drag to the left moves it only 10px.
                    float dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, x - lastX));
                    float dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (corner >= 0) {
                    // The finger point is clamped into bounds before resizing, so the dragged
                    // corner stops at the edge.
                    resizeCorner(Math.max(bounds.left, Math.min(bounds.right, x)), Math.max(bounds.top, Math.min(bounds.bottom, y)));
                }
                invalidate();
                break;
            default:
                corner = -1;
        }
        lastX = x;
        lastY = y;
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void resizeCorner(float x, float y) {
        // Smallest side length, 40dp in pixels.
        float min = 40 * getResources().getDisplayMetrics().density;
        boolean left = corner == 0 || corner == 3, top = corner == 0 || corner == 1;
        // The corner opposite the dragged one is the anchor and stays put.
        float ax = left ? cropRect.right : cropRect.left, ay = top ? cropRect.bottom : cropRect.top;
        float maxW = left ? ax - bounds.left : bounds.right - ax, maxH = top ? ay - bounds.top : bounds.bottom - ay;
        // Each side is held between the minimum and the room from the anchor to the bounds; maxW
        // is applied last, so with too little room it wins over min.
        float w = Math.min(maxW, Math.max(min, left ? ax - x : x - ax)), h = Math.min(maxH, Math.max(min, top ? ay - y : y - ay));
        if (fixedAspectRatio) {
            // With a fixed ratio the height follows the width; if that exceeds the room, the
            // height is capped and the width recomputed from it.
            h = w * aspectRatioY / aspectRatioX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectRatioX / aspectRatioY;
            }
        }
        cropRect.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
