/*
 * Color matrix with saturation set to zero, so filtered colors come out gray.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.ColorMatrix;

public final class GrayscaleColorMatrix
extends ColorMatrix {
    public GrayscaleColorMatrix() {
        this.setSaturation(0.0f);
    }
}
