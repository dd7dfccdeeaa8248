package com.sollevel.perfectcam.activities;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of the tool screens (next to BackPressCallback, which keeps kinds 0-3).
 * kind selects the activity target is cast to. Kinds by creator: 1 Adjust, 2 Art, 8 Color,
 * 9 Cropper, 10 Dessy, 11 Drip, 13 Erase, 14 Exposure, 15 Filter, 16 Frame, 17 Glitch, 18 HSL,
 * 19 Home, 20 Mirror, 21 Mosaic, 22 Motion, 23 Neon, 24 Overlay, 25 Pattern, 26 Pix, 27 Profile,
 * 29 Silhouette.
 */
public final class ToolBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    /**
     * enabled goes to OnBackPressedCallback. While it is true, the dispatcher hands the back press
     * to this callback instead of its default handling.
     */
    public ToolBackCallback(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        // While the callback is enabled, a kind that reaches the default branch still consumes the
        // back press and does nothing.
        switch (kind) {
            // Every tool screen (kinds above but 19 and 27): the discard dialog
            case 1:
            case 2:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 29:
                com.sollevel.perfectcam.constants.Config.closing((android.app.Activity) target, true);
                return;
            case 19: ((HomeActivity) target).handleBack(); return;
            // The profile screen finishes at once, without the discard dialog.
            case 27: ((ProfileActivity) target).finish(); return;
            default:
                // no other kind is created
                return;
        }
    }
}
