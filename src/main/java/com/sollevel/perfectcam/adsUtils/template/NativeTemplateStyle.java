/*
 * Style options for a native ad template, filled through the nested Builder and read by
 * TemplateView.setStyles.
 */
package com.sollevel.perfectcam.adsUtils.template;

import android.graphics.drawable.ColorDrawable;

/**
 * Look of a native template. A null background keeps the template's own.
 */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        /**
         * The Builder writes into this one instance and build returns that same object, so builder
         * calls made after build still change it.
         */
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
