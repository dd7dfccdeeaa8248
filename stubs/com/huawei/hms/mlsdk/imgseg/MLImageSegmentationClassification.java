// Stand-in for Huawei ML Kit's class ids of a multiclass (IMAGE_SEG) mask (not served).
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationClassification {
    public static final int TYPE_BACKGOURND = 0;
    public static final int TYPE_HUMAN = 1;
    public static final int TYPE_SKY = 2;
}
