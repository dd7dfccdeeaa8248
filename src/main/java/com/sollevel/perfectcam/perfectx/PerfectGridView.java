/*
 * Draws a collage: for each area of the CollageLayout, given as fractions of the view, it computes
 * a padded slot in pixels, clips to a rounded rectangle and draws the photo at that index scaled
 * to cover the slot, centred. Borders follow, then the stickers of StickerView on top. images is
 * indexed by slot, and setCollageLayout empties it, so photos must be added again for a new
 * layout. Touches reach StickerView only while touchEnable is set; onEmptyTouch picks the slot
 * under the point and reports it to slotListener, with -1 for none.
 */
package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

import app.touch.OnItemClickListener;
import collage.CollageLayout;
import sticker.StickerView;

/**
 * The collage: one photo per area of the layout, centre-cropped, inset by the padding and
 * rounded by the radian (both in px), with stickers on top. A tap on a photo selects its slot.
 */
public class PerfectGridView extends StickerView {
    public CollageLayout collageLayout;
    public final ArrayList<Bitmap> images = new ArrayList<>();
    public int collagePadding;
    public int collageRadian;
    /**
     * -1 means no slot; the selected slot gets a border even when needDrawLine is off.
     */
    public int selectedIndex = -1;
    public int backgroundResourceMode;
    public int lineColor = Color.WHITE;
    public int lineSize = 4;
    public boolean needDrawLine;
    public boolean needDrawOuterLine;
    public boolean touchEnable = true;
    public OnItemClickListener slotListener;
    /**
     * Bitmap filtering smooths the photos as they are scaled into their slots.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PerfectGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setCollageLayout(CollageLayout layout) {
        collageLayout = layout;
        images.clear();
        selectedIndex = -1;
        invalidate();
    }

    public void addImage(Bitmap bitmap) {
        images.add(bitmap);
        invalidate();
    }

    public void setImage(int index, Bitmap bitmap) {
        // The index must already hold an entry; ArrayList.set throws IndexOutOfBoundsException
        // otherwise.
        images.set(index, bitmap);
        invalidate();
    }

    public void setCollagePadding(int padding) {
        collagePadding = padding;
        invalidate();
    }

    public void setCollageRadian(int radian) {
        collageRadian = radian;
        invalidate();
    }

    public void setBackgroundResourceMode(int mode) {
        backgroundResourceMode = mode;
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setLineSize(int size) {
        lineSize = size;
    }

    public void setNeedDrawLine(boolean draw) {
        needDrawLine = draw;
    }

    public void setNeedDrawOuterLine(boolean draw) {
        needDrawOuterLine = draw;
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    /** The area of slot i in view pixels, inset by the padding. */
    public RectF getSlotRect(int i) {
        RectF unit = collageLayout.areas.get(i);
        // Fractions become pixels: area (0.5,0,1,0.5) in a 1000x800 view is (500,0,1000,400), and
        // padding 20 insets it to (510,10,990,390), so two neighbouring slots end up a full
        // padding apart.
        RectF rect = new RectF(unit.left * getWidth(), unit.top * getHeight(), unit.right * getWidth(), unit.bottom * getHeight());
        rect.inset(collagePadding / 2f, collagePadding / 2f);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (collageLayout != null) {
            // The line paint is refreshed from the fields on every draw, so the setters only need
            // to store values.
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineSize);
            for (int i = 0; i < collageLayout.getPhotoCount(); i++) {
                RectF rect = getSlotRect(i);
                // A slot without a photo, past the end of images or null, is left empty but can
                // still get a border.
                if (i < images.size() && images.get(i) != null) {
                    Bitmap bitmap = images.get(i);
                    canvas.save();
                    Path clip = new Path();
                    clip.addRoundRect(rect, collageRadian, collageRadian, Path.Direction.CW);
                    // The rounded clip cuts the photo's corners; save and restore drop the clip
                    // before the next slot.
                    canvas.clipPath(clip);
                    // The larger factor covers the slot: a 1000x500 photo in a 480x380 slot scales
                    // by 0.76 to 760x380, centred, with the sides clipped off.
                    float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
                    Matrix m = new Matrix();
                    m.setScale(scale, scale);
                    m.postTranslate(rect.centerX() - bitmap.getWidth() * scale / 2f, rect.centerY() - bitmap.getHeight() * scale / 2f);
                    canvas.drawBitmap(bitmap, m, paint);
                    canvas.restore();
                }
                if (needDrawLine || i == selectedIndex) {
                    canvas.drawRoundRect(rect, collageRadian, collageRadian, linePaint);
                }
            }
            if (needDrawOuterLine) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
            }
        }
        // Drawn last so the stickers lie over the photos and borders.
        super.onDraw(canvas);
    }

    @Override
    protected void onEmptyTouch(float x, float y) {
        selectedIndex = -1;
        // The loop doesn't stop at a hit, so where slots overlap the last one containing the point
        // wins.
        for (int i = 0; collageLayout != null && i < collageLayout.getPhotoCount(); i++) {
            if (getSlotRect(i).contains(x, y)) {
                selectedIndex = i;
            }
        }
        invalidate();
        if (slotListener != null) {
            // The listener also hears -1 when the touch hits no slot.
            slotListener.onItemClick(selectedIndex);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the base class is skipped and false is returned, so the touch is not
        // consumed.
        return touchEnable && super.onTouchEvent(event);
    }
}
