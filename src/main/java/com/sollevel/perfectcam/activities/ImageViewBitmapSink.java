/*
 * Shows each bitmap it receives in the ImageView given at construction. The kind field is stored,
 * but every value, 0 through 7 and any other, makes the same setImageBitmap call.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.touch.BitmapCallback;

public final class ImageViewBitmapSink implements BitmapCallback {
    public final int kind;
    public final ImageView imageView;

    public ImageViewBitmapSink(ImageView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                this.imageView.setImageBitmap(bitmap);
                return;
            case 1:
                this.imageView.setImageBitmap(bitmap);
                return;
            case 2:
                this.imageView.setImageBitmap(bitmap);
                return;
            case 3:
                this.imageView.setImageBitmap(bitmap);
                return;
            case 4:
                this.imageView.setImageBitmap(bitmap);
                return;
            case 5:
                this.imageView.setImageBitmap(bitmap);
                return;
            case 6:
                this.imageView.setImageBitmap(bitmap);
                return;
            case 7:
                this.imageView.setImageBitmap(bitmap);
                return;
            default:
                this.imageView.setImageBitmap(bitmap);
                return;
        }
    }
}
