/*
 * Consumer that applies a seek bar value to NeonActivity's views, chosen by kind. Kind 0 sets the
 * alpha of backView and fontPreview. Kind 1 sets a hue filter on both of them. Any other kind sets
 * a brightness filter on backgroundView only. For hue and brightness, 100 counts as neutral.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.util.ColorFilters;

import java.util.function.Consumer;

public final class NeonFilterConsumer implements Consumer {
    public final int kind;
    public final NeonActivity activity;

    public NeonFilterConsumer(NeonActivity neonActivity, int i) {
        this.kind = i;
        this.activity = neonActivity;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        NeonActivity neonActivity = this.activity;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                Bitmap bitmap = NeonActivity.baseBitmap;
                // The value is read as a percentage: 40 gives an alpha of 0.4 on both views.
                float intValue = num.intValue() * 0.01f;
                neonActivity.backView.setAlpha(intValue);
                NeonActivity.fontPreview.setAlpha(intValue);
                return;
            case 1:
                Integer num2 = (Integer) obj;
                Bitmap bitmap2 = NeonActivity.baseBitmap;
                // The ternary gives the same result as value − 100 for every input: 100 gives 0,
                // 150 gives 50, 30 gives −70. One hue is applied to both views so they stay
                // matched.
                int offset = num2.intValue() != 100 ? num2.intValue() - 100 : 0;
                float intValue2 = offset;
                NeonActivity.fontPreview.setColorFilter(ColorFilters.hue(intValue2));
                ImageView imageView = neonActivity.backView;
                imageView.setColorFilter(ColorFilters.hue(intValue2));
                return;
            default:
                Integer num3 = (Integer) obj;
                // Uses the same centring as the hue case: 120 gives brightness 20, and 80 gives
                // −20.
                neonActivity.backgroundView.setColorFilter(ColorFilters.brightness(num3.intValue() != 100 ? num3.intValue() - 100 : 0));
                return;
        }
    }
}
