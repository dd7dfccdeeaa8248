package app.adapter;

import app.adjust.AspectRatio;

/**
 * Receives the aspect ratio chosen in a RatioAdapter row.
 */
public interface OnRatioSelectListener {
    void onRatioSelected(AspectRatio ratio);
}
