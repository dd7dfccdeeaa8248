/*
 * Maps a float value in [min, max] to an x position on a track inset by the thumb radius, and back
 * again. setValue clamps the value and redraws. onDraw uses xOf to place the whole track, the
 * accent segment and the thumb. onTouchEvent turns the finger's x into a rounded value before it
 * notifies the listener. The range, the value and the listener are the only state, and setRange
 * re-clamps the current value.
 */
package com.sollevel.perfectcam.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sollevel.perfectcam.R;

import app.adjust.SeekListener;

/**
 * A horizontal slider over [min, max]: the track is drawn in two lines, the line from the
 * default point (0, or min when 0 is outside the range) to the thumb in the accent colour.
 * Dragging reports onValueChanged; lifting the finger reports onValueReleased.
 */
public class TwoLineSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    /**
     * setValue keeps this inside [min, max]. After a touch it is also a whole number, because
     * touches round it.
     */
    private float value = 0f;
    private SeekListener listener;

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.lineColor));
        trackPaint.setStrokeWidth(2 * density);
        activePaint.setColor(ContextCompat.getColor(context, R.color.mainColor));
        activePaint.setStrokeWidth(3 * density);
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current value into the new range, e.g. value 80 after setRange(-50, 50)
        // becomes 50.
        setValue(value);
    }

    public void setValue(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setOnSeekChangeListener(SeekListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float v) {
        // Both ends are inset by the thumb radius so the thumb never overhangs the padding. An
        // empty range puts every value at the left end instead of dividing by zero. Example: width
        // 300, no padding, density 1 gives radius 8, left 8 and a usable width of 284, so v = 50
        // in 0..100 lands at x 150.
        float left = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - left;
        return max == min ? left : left + width * (v - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is three thumb radii plus the vertical padding, e.g. 24 px at density 1, and
        // resolveSize lets the parent's spec override it.
        int height = (int) (radius() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(xOf(min), y, xOf(max), y, trackPaint);
        // Example: a range of -100..100 starts the accent line at 0, and a range of 10..50 starts
        // it at 10.
        float origin = (min <= 0 && 0 <= max) ? 0 : min;
        canvas.drawLine(xOf(origin), y, xOf(value), y, activePaint);
        canvas.drawCircle(xOf(value), y, radius(), activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = xOf(min);
        float right = xOf(max);
        // The fraction is not clamped here. setValue clamps it, so dragging past either end pins
        // the value to min or max. Example: touch x 150 on the 8..292 track in 0..100 gives 0.5,
        // so the value is 50.
        float fraction = right == left ? 0 : (event.getX() - left) / (right - left);
        setValue(Math.round(min + fraction * (max - min)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag once it has started on the
                // bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onValueChanged(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onValueReleased(value);
                }
                return true;
            default:
                return true;
        }
    }
}
