/*
 * Names nine blend modes; the constants carry no data or behavior.
 */
package com.sollevel.perfectcam.activities;

public enum BlendMode {
    NORMAL,
    SCREEN,
    LIGHTEN,
    DARKEN,
    OVERLAY,
    ADD,
    LIGHT,
    MULTIPLY,
    DISSOLVE;

    private BlendMode() {
    }
}
