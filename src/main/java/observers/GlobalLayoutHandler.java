package observers;

import android.view.ViewTreeObserver;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.activities.MotionActivity;
import com.sollevel.perfectcam.constants.Config;

import app.touch.DismissCallback;

/**
 * Waits for a screen's first layout; kind selects the screen target is cast to. Kind 4:
 * MotionActivity, which shows the fitted photo and cuts the person out of the photo for the
 * trail once its views are sized.
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener, DismissCallback {
    public final Object target;
    public final int kind;

    public GlobalLayoutHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        // target must be a MotionActivity whatever kind holds, or this cast throws
        // ClassCastException.
        MotionActivity activity = (MotionActivity) target;
        // Once is enough: later layouts must not start another segmentation.
        activity.motionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The view shows the fitted motionBitmap, while the cut-out below runs on originalBitmap.
        activity.motionView.setImageBitmap(MotionActivity.motionBitmap);
        // This handler is also the DismissCallback, so the segmentation result comes back to
        // onSegmentation below.
        Config.removeBg(activity, null, MotionActivity.originalBitmap, this);
    }

    @Override
    public void onSegmentation(MLImageSegmentation segmentation) {
        ((MotionActivity) target).setOverlay(segmentation.getForeground());
    }
}
