package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.sollevel.perfectcam.views.CornerLayout;

/**
 * The outline CornerLayout clips to: its bounds with its corner radius (square corners while the
 * radius is unset). kind 2 is the CornerLayout outline, the only one the app creates.
 */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final CornerLayout layout;
    public final int kind;

    public ClipOutlineProvider(CornerLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius is clamped at 0, so an unset or negative radius gives square corners. The
        // size comes from the view passed in.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Math.max(0f, layout.cornerRadius));
    }
}
