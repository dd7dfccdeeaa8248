package callbacks;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sollevel.perfectcam.activities.MotionActivity;

/**
 * Result of a screen opened for a result; kind selects the screen target is cast to. Kind 28:
 * MotionActivity's eraser, whose refined cut-out (MotionActivity.cachedBitmap) becomes the
 * trail's overlay.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only an accepted result with a cut-out still held in the static cache changes the
        // overlay. A cancelled eraser leaves the trail as it was. kind is not checked.
        if (result.getResultCode() == Activity.RESULT_OK && MotionActivity.cachedBitmap != null) {
            ((MotionActivity) target).setOverlay(MotionActivity.cachedBitmap);
        }
    }
}
