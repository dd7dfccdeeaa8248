/*
 * Callback that receives an MLImageSegmentation result from the Huawei ML Kit.
 */
package app.touch;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

public interface DismissCallback {
    void onSegmentation(MLImageSegmentation segmentation);
}
