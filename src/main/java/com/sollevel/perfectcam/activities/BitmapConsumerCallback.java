/*
 * Adapts a CollageConsumer to the BitmapCallback interface by passing each delivered bitmap
 * straight to the consumer's accept. The mode field is stored, but both switch branches forward
 * the bitmap the same way, so its value has no effect.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;

import java.util.function.Consumer;

import app.touch.BitmapCallback;

public final class BitmapConsumerCallback implements BitmapCallback {
    public final int mode;
    public final Consumer consumer;

    public BitmapConsumerCallback(CollageConsumer collageConsumer, int i) {
        this.mode = i;
        this.consumer = collageConsumer;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                this.consumer.accept(bitmap);
                break;
            default:
                this.consumer.accept(bitmap);
                break;
        }
    }
}
