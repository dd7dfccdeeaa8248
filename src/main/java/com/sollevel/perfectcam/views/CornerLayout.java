/*
 * Frame layout that paints an optional background colour under its children and a stroked
 * rounded-rectangle border over them. On every dispatchDraw the border path is rebuilt from the
 * current size, and the stroke paint is reloaded from the fields. Because the setters only store
 * values, a change shows on the next draw. The constructor turns on outline clipping, and each
 * requestLayout also refreshes the outline.
 */
package com.sollevel.perfectcam.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sollevel.perfectcam.AttrIds;
import com.sollevel.perfectcam.R;

import outline.ClipOutlineProvider;

public class CornerLayout extends FrameLayout {
   public int strokeColor;
   /**
    * Default for both colours; a background colour of 0 means no background is painted.
    */
   public static final int DEFAULT_INT;
   public Paint strokePaint;
   public float cornerRadius;
   public float strokeWidth;
   public Path outlinePath;
   public int backgroundColor;

   @Override
   public final void dispatchDraw(Canvas canvas) {
      int width = this.getWidth();
      int height = this.getHeight();
      this.outlinePath.rewind();
      // All eight radii are the same, so the four corners share one radius.
      this.outlinePath.addRoundRect(new RectF(0.0F, 0.0F, (float)width, (float)height), new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius}, Path.Direction.CW);
      boolean hasRadius;
      if (this.cornerRadius >= 0.0F) {
         hasRadius = true;
      } else {
         hasRadius = false;
      }

      // The path clip is applied only while cornerRadius is negative, which happens when the
      // attribute is absent (-1), because the setter rejects negatives.
      if (!hasRadius) {
         canvas.clipPath(this.outlinePath);
      }

      if(this.backgroundColor != 0) {
         canvas.drawColor(this.backgroundColor);
      }

      // The children draw after the background and before the border, so the stroke always lies on
      // top of them.
      super.dispatchDraw(canvas);
      this.strokePaint.setColor(strokeColor);
      this.strokePaint.setStrokeWidth(strokeWidth);
      canvas.drawPath(this.outlinePath, this.strokePaint);
   }

   /**
    * Negative values are ignored, and the new radius is used on the next draw.
    */
   public void setCornerRadius(int cornerRadius) {
      if(cornerRadius >= 0) {
         this.cornerRadius = cornerRadius;
      }
   }

   public void setStrokeColor(int strokeColor) {
      this.strokeColor = strokeColor;
   }

   public void setStrokeWidth(int strokeWidth) {
      if(strokeWidth >= 0) {
         this.strokeWidth = strokeWidth;
      }
   }

   @Override
   public final void requestLayout() {
      super.requestLayout();
      // Invalidates the outline so it is computed again after every layout request.
      this.invalidateOutline();
   }

   public CornerLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.cornerLayout);
      this.backgroundColor = ta.getColor(R.styleable.CornerLayout_cl_backgroundColor, DEFAULT_INT);
      this.strokeColor = ta.getColor(R.styleable.CornerLayout_cl_strokeColor, DEFAULT_INT);
      this.strokeWidth = ta.getDimension(R.styleable.CornerLayout_cl_strokeWidth, 0.0f);
      this.cornerRadius = ta.getDimension(R.styleable.CornerLayout_cl_cornerRadius, -1);
      // A negative dimension from XML is clamped to 0.
      this.strokeWidth = Math.max(0f, strokeWidth);
      ta.recycle();
      this.outlinePath = new Path();
      new RectF();
      this.strokePaint = new Paint(1);
      this.strokePaint.setStyle(Paint.Style.STROKE);

      this.setOutlineProvider(new ClipOutlineProvider(this, 2));
      this.setClipToOutline(true);
   }

   static {
      DEFAULT_INT = 0;
   }
}
