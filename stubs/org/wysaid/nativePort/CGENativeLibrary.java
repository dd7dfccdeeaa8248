// Stand-in for the CGE image-filter engine (org.wysaid, native code, not served). A renderer is not
// rebuilt: the last effect asked for is kept, and the result is a copy of the input picture.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    public static String lastConfig;
    public static float lastIntensity;

    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        lastConfig = config;
        lastIntensity = intensity;
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
