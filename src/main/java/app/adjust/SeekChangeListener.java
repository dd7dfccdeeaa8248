package app.adjust;

import com.sollevel.perfectcam.activities.AdjustActivity;
import com.sollevel.perfectcam.activities.BlurActivity;
import com.sollevel.perfectcam.activities.BlurRunnable;
import com.sollevel.perfectcam.perfectx.BlurView;

import adjustment.AdjustItem;

/**
 * Listener of the TwoLineSeekBars; kind selects the job and the type target is cast to.
 * 15: BlurActivity's strength bar, n is the selected effect; on release effect 0 is recomputed
 * as a blur and effect 1 as a mosaic (BlurRunnable). 17: row n of a SeekBarFragment, which sets
 * the item's value and shows the adjustment. 26: BlurActivity's brush size bar.
 */
public final class SeekChangeListener implements SeekListener {
    public final Object target;
    public final int n;
    public final int kind;

    public SeekChangeListener(Object target, int n, int kind) {
        this.target = target;
        this.n = n;
        this.kind = kind;
    }

    @Override
    public void onValueChanged(float value) {
        // Kind 15 ignores drags because its work runs on release, and every kind other than 15 and
        // 17 is handled as the brush size bar.
        switch (kind) {
            case 15:
                return;
            case 17:
                SeekBarFragment fragment = (SeekBarFragment) target;
                AdjustItem item = (AdjustItem) fragment.adjustState.items.get(n);
                item.setProgress(value);
                ((SeekRow) fragment.rows.get(n)).valueView.setText(String.valueOf((int) value));
                ((AdjustActivity) fragment.requireActivity()).applyFilter(fragment.adjustState);
                return;
            default:
                BlurView blurView = BlurActivity.blurView;
                // The bar value is divided by BlurView.scale, so with a scale of 2 a value of 40
                // gives a brushSize of 20.
                blurView.brushSize = value / BlurView.scale;
                blurView.updateBrush();
                return;
        }
    }

    @Override
    public void onValueReleased(float value) {
        // Only effects 0 and 1 are recomputed, so any other n does nothing on release.
        if (kind == 15 && (n == 0 || n == 1)) {
            BlurActivity activity = (BlurActivity) target;
            activity.runOnUiThread(new BlurRunnable(activity, n));
        }
    }
}
