/*
 * Holds lookup tables, filled once when the class loads, that turn positions into small case
 * numbers. $SwitchMap$com$sollevel$perfectcam$tools$iType stores 1 for LAYER through 15 for NONE
 * at each constant's ordinal. fiveValueSwitchMap maps indices 0 to 4 to 1 to 5, and
 * threeValueSwitchMap maps 1 and 2 to themselves. Any slot never assigned keeps 0. Each assignment
 * has its own try, so a constant missing from iType at run time raises NoSuchFieldError and skips
 * only its own slot.
 */
package com.sollevel.perfectcam.activities;

import com.sollevel.perfectcam.tools.iType;


public abstract class ToolSwitchMap {
    /**
     * Sized by iType.values().length so every ordinal has a slot, whatever order the constants are
     * declared in.
     */
    public static final int[] $SwitchMap$com$sollevel$perfectcam$tools$iType = new int[iType.values().length];
    public static final int[] fiveValueSwitchMap;
    public static final int[] threeValueSwitchMap;

    static {
        try {
            // Lookup example: indexing with iType.TEXT.ordinal() yields 4 wherever TEXT sits in
            // the enum.
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.LAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.PADDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.RATIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.STICKER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.GRADIENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.REPLACE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.H_FLIP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.V_FLIP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.ROTATE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.LEFT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.CROP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.EDIT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.COLLAGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Any iType constant not listed keeps 0 in its slot.
            $SwitchMap$com$sollevel$perfectcam$tools$iType[iType.NONE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        // These indices are fixed ordinals 0 to 4, not looked-up constants, so they depend on the
        // order of an unboxed enum of five values. An array shorter than 5 throws
        // ArrayIndexOutOfBoundsException, which these catches do not handle.
        fiveValueSwitchMap = new int[5];
        try {
            fiveValueSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveValueSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveValueSwitchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveValueSwitchMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveValueSwitchMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Index 0 is never assigned and keeps 0.
        threeValueSwitchMap = new int[3];
        try {
            threeValueSwitchMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            threeValueSwitchMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
