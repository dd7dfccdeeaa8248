package com.sollevel.perfectcam.model;

/**
 * One entry of the adjust tool list: its icon and its name.
 */
public final class AdjustModel {
    public final int iconRes;
    public final String text;

    public AdjustModel(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    /**
     * Only the name has a getter. The icon is read through the field.
     */
    public String getText() {
        return text;
    }
}
