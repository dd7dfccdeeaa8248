/*
 * Predicate that accepts a File when the text after the last dot in its name matches, ignoring
 * case, one of 22 image extensions. The WorkActivity passed in is stored but not read by test.
 */
package com.sollevel.perfectcam.activities;

import java.io.File;
import java.util.function.Predicate;

public final class ImageFileFilter implements Predicate {
    public final WorkActivity activity;

    public ImageFileFilter(WorkActivity workActivity) {
        this.activity = workActivity;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        File file = (File) obj;
        int i = WorkActivity.zero;
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        // A name without a dot yields an empty extension, which matches nothing. "photo.JPG"
        // yields "JPG" and passes. "a.tar.png" is judged by "png" only.
        String substring = lastIndexOf != -1 ? name.substring(lastIndexOf + 1) : "";
        String[] strArr = {"jpg", "jpeg", "png", "webp", "gif", "ief", "jfif", "jpe", "tiff", "ras", "pnm", "pbm", "pgm", "ppm", "bmp", "svg", "svgz", "tif", "rgb", "xbm", "xpm", "xwd"};
        // The bound 22 is written out and equals the array length, so adding an extension also
        // requires raising it.
        for (int i2 = 0; i2 < 22; i2++) {
            if (substring.equalsIgnoreCase(strArr[i2])) {
                return true;
            }
        }
        return false;
    }
}
