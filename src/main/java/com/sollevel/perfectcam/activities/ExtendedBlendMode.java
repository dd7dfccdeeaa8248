/*
 * Names nineteen blend modes with no data or behavior. Their order differs from BlendMode, so
 * ordinals do not match between the two enums.
 */
package com.sollevel.perfectcam.activities;

public enum ExtendedBlendMode {
    NORMAL,
    SCREEN,
    MULTIPLY,
    LIGHTEN,
    DARKEN,
    OVERLAY,
    ADD,
    DIFFERENCE,
    HARD_LIGHT,
    EXCLUSION,
    DODGE,
    DIVIDE,
    LINEAR_BURN,
    SOFT_LIGHT,
    DISSOLVE,
    COLOR_BURN,
    COLOR,
    HUE,
    SATURATION;

    private ExtendedBlendMode() {
    }
}
