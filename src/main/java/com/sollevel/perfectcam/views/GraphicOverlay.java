package com.sollevel.perfectcam.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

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
	public int previewWidth;
	public int previewHeight;
	public boolean frontFacing;

	/**
	 * Size of the analysed picture: the scales map its coordinates onto this view.
	 */
	public void setCameraInfo(int width, int height, boolean frontFacing) {
		synchronized (lock) {
			this.previewWidth = width;
			this.previewHeight = height;
			this.frontFacing = frontFacing;
			if (width > 0 && height > 0 && getWidth() > 0) {
				widthScale = (float) getWidth() / width;
				heightScale = (float) getHeight() / height;
			}
		}
		postInvalidate();
	}

	/**
	 * Redraws the overlay for the first detection on the new picture.
	 */
	public void setFirstFace() {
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
		// No graphic type is added by this app, so there is nothing to draw over the picture.
		Iterator iterator = graphics.iterator();
		while (iterator.hasNext()) {
			iterator.next();
		}
	}
	public GraphicOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
