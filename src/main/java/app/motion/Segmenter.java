package app.motion;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

/**
 * One still-picture segmentation: holds the analyzer built from the setting, the picture and the
 * view the result is shown in. The caller starts the analysis on analyzer and stops transactor
 * when the screen closes.
 */
public final class Segmenter implements OnFailureListener {
    public final MLImageSegmentationAnalyzer analyzer;
    public final MLImageSegmentationAnalyzer transactor;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public Segmenter(MLImageSegmentationSetting setting, Bitmap bitmap, ImageView imageView) {
        this.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // transactor is the same analyzer object, so stopping it stops the analyzer the analysis
        // runs on.
        this.transactor = analyzer;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(Exception e) {
        // A failure is only logged. imageView is not touched.
        Log.e("Segmenter", "Segmentation failed: " + e.getMessage());
    }
}
