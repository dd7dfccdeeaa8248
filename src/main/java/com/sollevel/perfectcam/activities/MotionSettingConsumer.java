/*
 * Consumer that writes one motion setting into MotionActivity, chosen by kind, and then redraws
 * with drawMotionFrame(0, 0). Kind 0 sets baseAngle, converting degrees to radians. Kind 1 stores
 * angleOffset unchanged. Kind 2 sets copyCount, with negative values clamped to 0. Every other
 * kind sets alphaValue from a percentage.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import java.util.function.Consumer;

public final class MotionSettingConsumer implements Consumer {
    public final MotionActivity activity;
    public final int kind;

    public MotionSettingConsumer(MotionActivity motionActivity, int i) {
        this.kind = i;
        this.activity = motionActivity;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                Bitmap bitmap = MotionActivity.cachedBitmap;
                // For example, 90 degrees becomes about 1.5708 radians.
                this.activity.baseAngle = Math.toRadians(num.intValue());
                this.activity.drawMotionFrame(0.0f, 0.0f);
                return;
            case 1:
                Integer num2 = (Integer) obj;
                Bitmap bitmap2 = MotionActivity.cachedBitmap;
                this.activity.angleOffset = num2;
                this.activity.drawMotionFrame(0.0f, 0.0f);
                return;
            case 2:
                Integer num3 = (Integer) obj;
                Bitmap bitmap3 = MotionActivity.cachedBitmap;
                // The value is stored first and then reset to 0 if it was negative. No upper limit
                // is applied.
                if ((this.activity.copyCount = num3) < 0) {
                    this.activity.copyCount = 0;
                }
                this.activity.drawMotionFrame(0.0f, 0.0f);
                return;
            default:
                // The alpha arithmetic is integer and truncates: 50 gives 12750 / 100 = 127, and
                // 100 gives 255. Only negative results are clamped, so 120 would give 306.
                Integer num4 = (Integer) obj;
                Bitmap bitmap4 = MotionActivity.cachedBitmap;
                // percent to a 0..255 alpha value
                if ((this.activity.alphaValue = num4.intValue() * 255 / 100) < 0) {
                    this.activity.alphaValue = 0;
                }
                this.activity.drawMotionFrame(0.0f, 0.0f);
                return;
        }
    }
}
