/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served; it needs Play services, WebView and a device). No fill. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banners are the full width and about a seventh of it high, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 7)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
