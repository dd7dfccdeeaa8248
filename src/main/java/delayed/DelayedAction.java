package delayed;

import android.content.Intent;

import com.sollevel.perfectcam.activities.HomeActivity;
import com.sollevel.perfectcam.activities.StartingActivity;

/**
 * Runs when the splash delay is over: opens the home screen and closes the splash, so back from
 * Home leaves the app.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final StartingActivity activity;

    public DelayedAction(StartingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // finish comes after startActivity, so Home is already on its way when the splash leaves
        // the stack.
        activity.finish();
    }
}
