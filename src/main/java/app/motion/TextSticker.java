/*
 * Builds one StaticLayout in the constructor from the EditState's text, size, colour, typeface,
 * shadow and alignment, and reports its size as that layout plus padding on each side. drawContent
 * paints an optional rounded background over that whole box, then the text shifted by the padding,
 * both faded by the sticker's opacity. Text, font and size are fixed at construction, while
 * padding, background and alpha are read from state on every call.
 */
package app.motion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import sticker.StickerItem;
import textstate.EditState;

/**
 * A sticker that draws an EditState: the text with its colour, alpha, size and alignment over an
 * optional rounded background with padding.
 */
public final class TextSticker extends StickerItem {
    public final EditState state;
    public int highlightColor = Color.WHITE;
    private final float density;
    private final StaticLayout layout;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public TextSticker(Context context, EditState state) {
        this.state = state;
        density = context.getResources().getDisplayMetrics().density;
        // The text size is multiplied by scaledDensity so it follows the font scale setting, while
        // padding and corner radius use plain density.
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(state.textSize * scaled);
        paint.setColor(Color.argb(state.textAlpha, Color.red(state.textColor), Color.green(state.textColor), Color.blue(state.textColor)));
        paint.setShader(state.textShader);
        paint.setTypeface(Typeface.create(EditState.FONTS[state.fontPosition], Typeface.NORMAL));
        if (state.shadowRadius > 0) {
            paint.setShadowLayer(state.shadowRadius, state.shadowDx, state.shadowDy, state.shadowColor);
        }
        String text = state.text == null ? "" : state.text;
        // Lines never wrap because the layout width is the widest line's measured width, rounded
        // up; empty text measures 0, so the width is clamped to 1.
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
        // textAlign 2 gives start alignment, 3 gives end alignment, and any other value centres.
        Layout.Alignment align = state.textAlign == 2 ? Layout.Alignment.ALIGN_NORMAL
                : state.textAlign == 3 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width)).setAlignment(align).build();
    }

    private int padX() {
        return Math.round(state.paddingHorizontal * density);
    }

    private int padY() {
        return Math.round(state.paddingVertical * density);
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * padX();
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * padY();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (state.backgroundEnabled) {
            Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The opacity scales the background alpha, for example 200 * 128 / 255 = 100 with
            // integer division.
            bg.setColor(Color.argb(state.backgroundAlpha * opacity / 255, Color.red(state.backgroundColor), Color.green(state.backgroundColor), Color.blue(state.backgroundColor)));
            float r = state.backgroundRadius * density;
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, bg);
        }
        // This replaces the alpha set in the constructor on every draw, so opacity changes show
        // without rebuilding the layout.
        paint.setAlpha(state.textAlpha * opacity / 255);
        canvas.save();
        canvas.translate(padX(), padY());
        layout.draw(canvas);
        canvas.restore();
    }
}
