/*
 * Touch handling keeps one handled sticker. ACTION_DOWN picks the topmost visible sticker under
 * the finger, or none, and later moves change only that sticker's matrix. Post-operations work in
 * view coordinates, so drags, scales and rotations stack on top of the placement addSticker set.
 * lastX/lastY and lastSpan/lastAngle carry the previous pointer state between events; they are
 * re-seeded when a second finger lands or a finger lifts. Subclasses draw their own content in
 * super.onDraw and handle taps on empty space through onEmptyTouch.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A view holding stickers above what a subclass draws: one finger drags the touched sticker, two
 * fingers scale and rotate it, a double tap asks to edit it. The handled sticker gets a frame.
 */
public class StickerView extends View {
    /**
     * List order is drawing order, so later stickers lie on top; findSticker walks the list
     * backwards to match.
     */
    public final ArrayList<StickerItem> stickers = new ArrayList<>();
    public StickerItem handlingSticker;
    /**
     * Holds the last non-null handled sticker, so it survives a tap on empty space that clears
     * handlingSticker.
     */
    public StickerItem lastHandlingSticker;
    public StickerActionListener listener;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private float lastX, lastY, lastSpan, lastAngle;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        // onTouchEvent feeds the detector before its own switch. A double tap therefore reports
        // the sticker selected by the first tap, before the second tap's ACTION_DOWN reselects.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (handlingSticker != null && listener != null) {
                    listener.onStickerEdited(handlingSticker);
                }
                return true;
            }
        });
    }

    public void setOnStickerActionListener(StickerActionListener listener) {
        this.listener = listener;
    }

    public ArrayList<StickerItem> getStickers() {
        return stickers;
    }

    public StickerItem getCurrentSticker() {
        return handlingSticker;
    }

    public StickerItem getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public void setHandlingSticker(StickerItem sticker) {
        handlingSticker = sticker;
        // null hides the frame but leaves lastHandlingSticker as it was.
        if (sticker != null) {
            lastHandlingSticker = sticker;
        }
        invalidate();
    }

    /** Adds the sticker centred, at most half the view's size, and makes it the handled one. */
    public void addSticker(StickerItem sticker) {
        // Before layout the width is 0; max(1, ..) keeps the divisions finite, and the scale falls
        // back to 1. Example: a 600x300 sticker in a 1000x800 view gets scale min(1, 500/600,
        // 400/300) = 0.833 and a translation of (250, 275).
        float w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        float scale = getWidth() == 0 ? 1f : Math.min(1f, Math.min(w / 2f / Math.max(1, sticker.getWidth()), h / 2f / Math.max(1, sticker.getHeight())));
        // setScale replaces any matrix the sticker already had. The translation is applied after
        // the scale, so it is in view pixels.
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((w - sticker.getWidth() * scale) / 2f, (h - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (listener != null) {
            listener.onStickerSelected(sticker);
        }
    }

    /** Draws every sticker, for the screen or for an export canvas. */
    public void drawStickers(Canvas canvas) {
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw runs first, so a subclass's content lies under the stickers.
        super.onDraw(canvas);
        drawStickers(canvas);
        if (handlingSticker != null && handlingSticker.visible) {
            // mapRect returns the axis-aligned box around the mapped bounds, so a rotated sticker
            // gets an upright frame. Flips are symmetric about the centre and don't change the
            // box.
            RectF frame = new RectF(0, 0, handlingSticker.getWidth(), handlingSticker.getHeight());
            handlingSticker.matrix.mapRect(frame);
            canvas.drawRect(frame, framePaint);
        }
    }

    private StickerItem findSticker(float x, float y) {
        // Topmost first; hidden stickers can't be picked.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).visible && stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Called with a tap on no sticker; subclasses use it for their own content. */
    protected void onEmptyTouch(float x, float y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Every new touch reselects; a touch that lands on no sticker sets null.
                setHandlingSticker(findSticker(lastX, lastY));
                if (listener != null) {
                    if (handlingSticker != null) {
                        listener.onStickerChanged(handlingSticker);
                    } else {
                        listener.onTextHidden();
                    }
                }
                if (handlingSticker == null) {
                    onEmptyTouch(lastX, lastY);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger seeds span and angle; a third finger leaves them
                // unchanged.
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                // The other finger of the pair is at index 1 if index 0 lifted, else at 0.
                // Re-seeding from it keeps the one-finger drag from jumping by the distance
                // between the fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return true;
                }
                // A pinch scales by the change in span and rotates by the change in angle, both
                // about the midpoint of the first two pointers. Example: a span going from 100 to
                // 120 scales by 1.2; an angle going from 10 to 25 rotates by 15 degrees.
                if (event.getPointerCount() >= 2) {
                    float span = span(event), angle = angle(event);
                    float cx = (event.getX(0) + event.getX(1)) / 2f, cy = (event.getY(0) + event.getY(1)) / 2f;
                    // lastSpan is 0 until a second finger seeds it, or when both fingers share a
                    // point; skipping the scale then avoids a division by zero.
                    if (lastSpan > 0) {
                        handlingSticker.matrix.postScale(span / lastSpan, span / lastSpan, cx, cy);
                    }
                    handlingSticker.matrix.postRotate(angle - lastAngle, cx, cy);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    // With one finger, the sticker moves by the change since the previous event,
                    // in view pixels.
                    handlingSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_UP and ACTION_CANCEL both report the end of the touch.
                if (listener != null) {
                    listener.onTouchEnded();
                }
                return true;
            // Every event is consumed; returning true on ACTION_DOWN is what keeps the rest of the
            // gesture coming to this view.
            default:
                return true;
        }
    }

    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        // The angle of the line from pointer 0 to pointer 1, in degrees from -180 to 180. Because
        // y grows downward, a rising angle turns clockwise on screen, the same direction as
        // postRotate.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
