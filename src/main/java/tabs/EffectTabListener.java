package tabs;

import com.google.android.material.tabs.TabLayout;
import com.sollevel.perfectcam.activities.ExtendedBlendMode;
import com.sollevel.perfectcam.activities.OverlayActivity;

/**
 * Blend mode tabs of the overlay screen: tab n (effect_titles) picks ExtendedBlendMode n and
 * redraws the preview. kind is the tab strip's number in the screen.
 */
public final class EffectTabListener implements TabLayout.OnTabSelectedListener {
    public final OverlayActivity activity;
    public final int kind;

    public EffectTabListener(OverlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs must be in ExtendedBlendMode declaration order. A position past the last value
        // throws.
        activity.blendMode = ExtendedBlendMode.values()[tab.getPosition()];
        activity.refreshPreview();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
