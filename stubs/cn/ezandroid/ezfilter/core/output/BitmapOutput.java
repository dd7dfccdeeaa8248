// Stand-in for the EZFilter rendering library (cn.ezandroid, not served): the export callback.
package cn.ezandroid.ezfilter.core.output;

import android.graphics.Bitmap;

public class BitmapOutput {
    public interface BitmapOutputCallback {
        void bitmapOutput(Bitmap bitmap);
    }
}
