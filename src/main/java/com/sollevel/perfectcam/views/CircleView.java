/*
 * Draws a round badge centred in its box: a filled background disc, a smaller filled inner circle,
 * and a stroked ring on top. The constructor reads the colours, the ring width and the
 * inner-circle ratio from XML attributes. The setters later update these values and request a
 * redraw. onMeasure stores the smaller side in size, and onDraw sizes every shape from it, so
 * drawing depends on a measure pass having run first.
 */
package com.sollevel.perfectcam.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sollevel.perfectcam.AttrIds;
import com.sollevel.perfectcam.R;

public class CircleView extends View {
   public Paint fillPaint;
   public int strokeColor = -65536;
   public Paint strokePaint;
   public int backgroundColor = -1;
   public Paint backgroundPaint;
   public int fillColor = -16776961;
   public float strokeWidth = 5.0F;
   /**
    * Multiplier on half of size that sets the inner circle's radius; the constructor reads it from
    * cv_fillRadius.
    */
   public float scale = 0.9F;
   public RectF bounds;
   /**
    * Smaller of the measured width and height, set only in onMeasure; it stays 0 until then.
    */
   public int size;

   /**
    * Pushes all three colour fields into their paints at once, so each colour setter only needs to
    * store its field and call this.
    */
   public final void updatePaints() {
      this.backgroundPaint.setColor(this.backgroundColor);
      this.strokePaint.setColor(this.strokeColor);
      this.fillPaint.setColor(this.fillColor);
      this.invalidate();
   }

   public int getFillColor() {
      return this.fillColor;
   }

   public int getStrokeColor() {
      return this.strokeColor;
   }

   public float getStrokeWidth() {
      return this.strokeWidth;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      this.bounds.set(0.0F, 0.0F, (float)this.size, (float)this.size);
      // Centres the square with integer division, e.g. a 120x96 view with size 96 is offset by
      // (12, 0).
      this.bounds.offset((float)((this.getWidth() - this.size) / 2), (float)((this.getHeight() - this.size) / 2));
      // Half the ring width, rounded to the nearest pixel: a width of 5 gives (int)(2.5 + 0.5) =
      // 3, so the ring's outer edge stays inside the square.
      int halfStroke = (int)(this.strokePaint.getStrokeWidth() / 2.0F + 0.5F);
      this.bounds.inset((float)halfStroke, (float)halfStroke);
      float centerX = this.bounds.centerX();
      float centerY = this.bounds.centerY();
      // A full 360-degree sweep with useCenter true fills a disc with the background paint.
      canvas.drawArc(this.bounds, 0.0F, 360.0F, true, this.backgroundPaint);
      // With size 96, scale 0.9 and width 5, the radius is 48 * 0.9 + 0.5 - 5 = 38.7.
      canvas.drawCircle(centerX, centerY, (float)(this.size / 2) * this.scale + 0.5F - this.strokePaint.getStrokeWidth(), this.fillPaint);
      // Drawn last, so the ring covers the edges of both filled shapes.
      canvas.drawOval(this.bounds, this.strokePaint);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // 96 is used only when the parent leaves the size unconstrained.
      int width = resolveSize(96, widthMeasureSpec);
      int height = resolveSize(96, heightMeasureSpec);
      this.size = Math.min(width, height);
      this.setMeasuredDimension(width, height);
   }

   /**
    * Changes the paint directly rather than through updatePaints, and requests its own redraw.
    */
   public void setStrokeWidth(float strokeWidth) {
      this.strokeWidth = strokeWidth;
      this.strokePaint.setStrokeWidth(strokeWidth);
      this.invalidate();
   }

   @Override
   public void setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      this.updatePaints();
   }

   public void setFillColor(int fillColor) {
      this.fillColor = fillColor;
      this.updatePaints();
   }

   public void setStrokeColor(int strokeColor) {
      this.strokeColor = strokeColor;
      this.updatePaints();
   }

   public CircleView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The defaults are opaque white, red and blue.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, AttrIds.circleView, 0, 0);
      this.backgroundColor = array.getColor(R.styleable.CircleView_cv_backgroundColor, -1);
      this.strokeColor = array.getColor(R.styleable.CircleView_cv_strokeColor, -65536);
      this.fillColor = array.getColor(R.styleable.CircleView_cv_fillColor, -16776961);
      this.strokeWidth = array.getFloat(R.styleable.CircleView_cv_strokeWidth, 5.0F);
      this.scale = array.getFloat(R.styleable.CircleView_cv_fillRadius, 0.9F);
      array.recycle();
      this.strokePaint = new Paint();
      this.strokePaint.setFlags(1);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setColor(this.strokeColor);
      this.strokePaint.setStrokeWidth(this.strokeWidth);
      this.backgroundPaint = new Paint();
      this.backgroundPaint.setFlags(1);
      this.backgroundPaint.setStyle(Paint.Style.FILL);
      this.backgroundPaint.setColor(this.backgroundColor);
      this.fillPaint = new Paint();
      this.fillPaint.setFlags(1);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setColor(this.fillColor);
      this.bounds = new RectF();
   }
}
