/*
 * Routes back presses for several screens through one callback class: kinds 0 to 3 finish the
 * sketch, sky, square or work activity held in target, and any other kind calls the picker
 * fragment's handleBack. target must be of the type its kind expects, or the cast throws.
 */
package com.sollevel.perfectcam.activities;

import androidx.activity.OnBackPressedCallback;

import picker.ImagePickerFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressCallback(int kind, Object target) {
        // Created enabled, so it intercepts back presses as soon as it is registered.
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: ((SketchActivity) target).finish(); return;
            case 1: ((SkyActivity) target).finish(); return;
            case 2: ((SquareActivity) target).finish(); return;
            case 3: ((WorkActivity) target).finish(); return;
            default: ((ImagePickerFragment) target).handleBack(); return;
        }
    }
}
