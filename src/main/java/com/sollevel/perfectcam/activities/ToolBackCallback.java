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

    public ToolBackCallback(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 9: // Cropper; 16 Frame, 20 Mirror, 26 Pix: the discard dialog
            case 16:
            case 20:
            case 26:
                com.sollevel.perfectcam.constants.Config.closing((android.app.Activity) target, true);
                return;
            case 2: // Art; 11 Drip, 13 Erase, 29 Silhouette: the discard dialog
            case 11:
            case 13:
            case 29:
                com.sollevel.perfectcam.constants.Config.closing((android.app.Activity) target, true);
                return;
            case 14: // Exposure; 22 Motion, 23 Neon, 25 Pattern: the discard dialog
            case 22:
            case 23:
            case 25:
                com.sollevel.perfectcam.constants.Config.closing((android.app.Activity) target, true);
                return;
            case 1: // Adjust; 8 Color, 10 Dessy, 15 Filter, 17 Glitch, 18 HSL, 21 Mosaic, 24 Overlay: the discard dialog
            case 8:
            case 10:
            case 15:
            case 17:
            case 18:
            case 21:
            case 24:
                com.sollevel.perfectcam.constants.Config.closing((android.app.Activity) target, true);
                return;
            case 19: ((HomeActivity) target).handleBack(); return;
            case 27: ((ProfileActivity) target).finish(); return;
            default:
                // kinds not written yet do nothing
                return;
        }
    }
}
