package com.sollevel.perfectcam.perfectx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the splash brush while a bar moves: a filled circle whose size follows the size bar
 * (sizeMode) or whose alpha follows the opacity bar. A ratio up to 1 is a part of the view's
 * width; a larger value is the brush size in pixels.
 */
public class SplashBrushView extends View {
    public static final class Brush {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final Brush brush = new Brush();
    public boolean sizeMode = true;
    public float radiusRatio = 0.5f;

    public SplashBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brush.paint.setColor(Color.WHITE);
    }

    public void setShapeRadiusRatio(float ratio) {
        radiusRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A ratio of 0.5 in a 400 px wide view gives radius 100, and a ratio of 60 gives radius
        // 30. Either way the radius is capped at half the smaller side.
        float radius = radiusRatio <= 1.0f ? radiusRatio * getWidth() / 2.0f : radiusRatio / 2.0f;
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(radius, Math.min(getWidth(), getHeight()) / 2.0f), brush.paint);
    }
}
