package com.sollevel.perfectcam.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.internal.ads.sz;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphicOverlay extends View {
	/**
	 * Guards every access to the graphics list.
	 */
	public final Object lock = new Object();
	public float widthScale = 1.0f;
	public float heightScale = 1.0f;
	public final ArrayList graphics = new ArrayList<>();
	public final void clearGraphics() {
		synchronized (lock) {
			graphics.clear();
		}
		// postInvalidate lets this be called from threads other than the UI thread.
		postInvalidate();
	}
	public float getHeightScaleValue() {
		return heightScale;
	}
	public float getWidthScaleValue() {
		return widthScale;
	}
	/**
	 * Always reports 0, whatever camera is in use.
	 */
	public int getCameraFacing() {
		return 0;
	}
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Iterator iterator = graphics.iterator();
		if (iterator.hasNext()) {
			sz.w(iterator.next());
			throw null;
		}
	}
	public GraphicOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
