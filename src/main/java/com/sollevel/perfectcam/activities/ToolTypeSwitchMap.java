/*
 * Holds static lookup tables filled once, when the class is initialised. The first table maps each
 * iType constant's ordinal to its 1-based place in the list below, from TEXT as 1 to NONE as 34,
 * so a switch on these numbers does not depend on the order of the enum's constants. indexMap maps
 * slots 0, 1 and 2 to 1, 2 and 3. The class is abstract and every member is static, so no instance
 * is needed.
 */
package com.sollevel.perfectcam.activities;

import com.sollevel.perfectcam.tools.iType;


public abstract class ToolTypeSwitchMap {
    /**
     * Its length is iType.values().length, so every ordinal is a valid index. Ordinals not set
     * below keep Java's default 0, which no listed constant uses.
     */
    public static final int[] $SwitchMap$com$sollevel$perfectcam$tools$iType = new int[iType.values().length];

    /**
     * Package-private. Once the static block has run, slot k holds k + 1.
     */
    static final int[] indexMap;

    static {
        // If a constant is absent from iType, naming it throws NoSuchFieldError. The empty catch
        // skips only that entry, and its slot stays 0 while the later ones are still filled: if
        // STICKER were absent, TEXT would still get 1 and E_TOOLS 3.
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The numbers follow list order, not ordinal order: whatever STICKER's ordinal is,
            // that slot holds 2.
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.E_TOOLS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.CROP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.FILTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.ADJUST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.DESSY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.HSL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.EXPOSURE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.BLUR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.RATIO.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.BODY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.MIRROR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.SQUARE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.DRIP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.EFFECT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.NEON.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.SKETCH.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.GLITCH.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.MOTION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.BG.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.SPLASH.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.SILHOUETTE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.FRAME.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.PROFILE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.PIXLAB.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.MOSAIC.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.PATTERN.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.ART.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.DRAW.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.DROP.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.SKY.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.CUTOUT.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            // NONE gets 34 like any other constant, so it stays distinct from the 0 left in unset
            // slots.
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.NONE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        // Sized 3 (an unboxed enum of three values). Slots 0 to 2 are written, so that length must
        // be at least 3. A shorter array throws ArrayIndexOutOfBoundsException, which the
        // NoSuchFieldError handlers do not catch.
        indexMap = new int[3];
        try {
            indexMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            indexMap[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
