package tabs;

import com.google.android.material.tabs.TabLayout;
import com.sollevel.perfectcam.activities.BlendMode;
import com.sollevel.perfectcam.activities.ExposureActivity;

/**
 * Tab listener of the blend-mode tabs; kind selects the screen target is cast to. Kind 2:
 * ExposureActivity, where the tab position is the BlendMode ordinal (R.array.exposure is in the
 * same order) and the blend is redrawn.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // target must be an ExposureActivity whatever kind holds, or this cast throws.
        ExposureActivity activity = (ExposureActivity) target;
        // Reordering BlendMode or R.array.exposure breaks the tab-to-mode mapping. Extra tabs
        // throw.
        activity.blendMode = BlendMode.values()[tab.getPosition()];
        activity.applyFilter();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
