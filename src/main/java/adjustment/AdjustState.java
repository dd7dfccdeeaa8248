/*
 * Holds one adjustment's bar items and turns their current values into a GPUImage filter. Callers
 * read a bar's value by position through value(i). Each createFilter call builds a fresh filter of
 * the type's class, stores it in adjuster and returns it, so adjuster refers to the filter from
 * the latest call. items must contain AdjustItem objects, at least as many as the type's filter
 * reads.
 */
package adjustment;

import android.graphics.PointF;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * One adjustment: its type picks the GPUImage filter (0 contrast, 1 emboss, 2 brightness,
 * 3 highlights/shadows, 4 hue, 5 RGB, 6 saturation, 7 sharpen, 8 vibrance, 9 vignette,
 * 10 white balance), items hold the bar values, titles name the bars. index is the tool's position.
 */
public class AdjustState {
    public final int type;
    public int index;
    /**
     * Raw list: value(i) casts each entry to AdjustItem, so an entry of any other type throws
     * ClassCastException when it is read.
     */
    public final ArrayList items;
    public final ArrayList titles = new ArrayList();
    /**
     * Stays null until createFilter first runs, and is replaced by every later call.
     */
    public GPUImageFilter adjuster;

    public AdjustState(int type, ArrayList items) {
        this.type = type;
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException when the type reads more items than were supplied; for
     * example, type 5 reads indices 0, 1 and 2, so it needs three items.
     */
    public float value(int i) {
        return ((AdjustItem) items.get(i)).value;
    }

    /** A new filter of this type with the items' values; it becomes the adjuster. */
    public GPUImageFilter createFilter() {
        switch (type) {
            case 0: adjuster = new GPUImageContrastFilter(value(0)); break;
            case 1: adjuster = new GPUImageEmbossFilter(value(0)); break;
            case 2: adjuster = new GPUImageBrightnessFilter(value(0)); break;
            // The two values are passed in reverse order: item 1 goes first and item 0 goes
            // second.
            case 3: adjuster = new GPUImageHighlightShadowFilter(value(1), value(0)); break;
            case 4: adjuster = new GPUImageHueFilter(value(0)); break;
            case 5: adjuster = new GPUImageRGBFilter(value(0), value(1), value(2)); break;
            case 6: adjuster = new GPUImageSaturationFilter(value(0)); break;
            case 7: adjuster = new GPUImageSharpenFilter(value(0)); break;
            case 8: adjuster = new GPUImageVibranceFilter(value(0)); break;
            // Centre fixed at (0.5, 0.5) with an all-zero colour; items 0 and 1 supply the last
            // two arguments.
            case 9: adjuster = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, value(0), value(1)); break;
            // Any type not listed, not only 10, lands here and yields a white balance filter that
            // reads items 0 and 1.
            default: adjuster = new GPUImageWhiteBalanceFilter(value(0), value(1)); break;
        }
        return adjuster;
    }
}
