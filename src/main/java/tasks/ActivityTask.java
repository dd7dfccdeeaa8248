package tasks;

import com.sollevel.perfectcam.activities.PatternActivity;
import com.sollevel.perfectcam.activities.PatternCallbacks;
import com.sollevel.perfectcam.constants.Config;

/**
 * Start-up work a screen runs off the main thread; kind selects the screen target is cast to.
 * Kind 9: PatternActivity, whose person is cut out of the photo once the views are laid out
 * (the result comes to PatternCallbacks).
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        PatternActivity activity = (PatternActivity) target;
        // post() moves the call onto the view's UI thread, queued behind pending layout. The
        // result reaches PatternCallbacks kind 9.
        activity.imageView.post(() -> Config.removeBg(activity, null, PatternActivity.originalBitmap, new PatternCallbacks(activity, 9)));
    }
}
