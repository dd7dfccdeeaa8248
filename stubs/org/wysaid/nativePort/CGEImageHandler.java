// Stand-in for the CGE image-filter engine (org.wysaid, native code, not served). A renderer is not
// rebuilt: the handler keeps the filter configuration it is given and its result is a copy of the
// input picture.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap source;
    private String config;

    public boolean initWithBitmap(Bitmap bitmap) {
        source = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
        this.config = config;
    }

    public String getFilterConfig() {
        return config;
    }

    /**
     * Empty here; the real engine filters the image.
     */
    public void processFilters() {
    }

    public Bitmap getResultBitmap() {
        return source == null ? null : source.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void release() {
        source = null;
    }
}
