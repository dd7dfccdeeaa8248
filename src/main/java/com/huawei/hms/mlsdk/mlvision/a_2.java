package com.huawei.hms.mlsdk.mlvision;

import com.google.android.gms.internal.ads.sz;

public class a_2 {
    /**
     * Create a builder for string creation
     *
     * @param text text handed to the builder
     * @return StringBuilder object
     */
    public static StringBuilder a(String text) {
        // Delegates straight to sz.j and returns its builder unchanged.
        return sz.j(text);
    }
}
