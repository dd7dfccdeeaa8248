package com.sollevel.perfectcam.activities;

/**
 * What a list pick on the pattern screen changes: nothing yet, the pattern image (BG) or the
 * gradient background (DEG).
 */
public enum PatternMode {
    /**
     * NONE is the state before either BG or DEG is chosen.
     */
    NONE,
    BG,
    DEG
}
