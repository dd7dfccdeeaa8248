package com.huawei.hms.mlsdk.mlvision;

public class a_2 {
    /**
     * Create a builder for string creation
     *
     * @param text text handed to the builder
     * @return StringBuilder object
     */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
