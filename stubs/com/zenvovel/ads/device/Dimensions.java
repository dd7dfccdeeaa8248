package com.zenvovel.ads.device;

/**
 * Stand-in for the bundled ad SDK's internal display dimensions (not shipped with the app): only the members its
 * own files call.
 */
public final class Dimensions {

    private final int height;
    private final int width;

    public Dimensions(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
