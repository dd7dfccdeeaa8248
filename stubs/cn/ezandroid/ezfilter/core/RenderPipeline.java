// Stand-in for the EZFilter rendering library (cn.ezandroid, not served): the input picture and the
// filter renders; output hands a copy of the picture at the asked size to the callback.
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;
import cn.ezandroid.ezfilter.core.output.BitmapOutput;
import java.util.ArrayList;
import java.util.List;

public class RenderPipeline {
    private Bitmap input;
    private final List<FilterRender> filterRenders = new ArrayList<>();

    public void setInput(Bitmap input) {
        this.input = input;
    }

    public Bitmap getInput() {
        return input;
    }

    public void addFilterRender(FilterRender render) {
        filterRenders.add(render);
    }

    public List<FilterRender> getFilterRenders() {
        return filterRenders;
    }

    public int getWidth() {
        return input == null ? 0 : input.getWidth();
    }

    public int getHeight() {
        return input == null ? 0 : input.getHeight();
    }

    public void clean() {
        filterRenders.clear();
    }

    public void output(BitmapOutput.BitmapOutputCallback callback, int width, int height, boolean isFullRender) {
        if (input == null) return;
        callback.bitmapOutput(Bitmap.createScaledBitmap(input, width, height, true));
    }
}
