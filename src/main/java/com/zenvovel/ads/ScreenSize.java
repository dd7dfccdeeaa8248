/*
 * Value object for screen height and width, serialised by Gson under height and width. Equality
 * compares both ints, and toString labels it Screen.
 */
package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;

public final class ScreenSize {

    @SerializedName("height")
    private final int height;
    @SerializedName("width")
    private final int width;

    public ScreenSize(int height, int width) {
        this.height = height;
        this.width = width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenSize)) {
            return false;
        } else {
            ScreenSize size = (ScreenSize)other;
            if (this.height != size.height) {
                return false;
            } else {
                return this.width == size.width;
            }
        }
    }

    @Override
    public int hashCode() {
        // The height hash times 31, plus the width hash. For example, height 1920 and width 1080
        // give 1920*31+1080 = 60600.
        return Integer.hashCode(this.height) * 31 + Integer.hashCode(this.width);
    }

    @Override
    public String toString() {
        return "Screen(height=" + this.height + ", width=" + this.width + ")";
    }
}
