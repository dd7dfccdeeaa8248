/*
 * Applies a bitmap that has finished loading to CollageActivity, and the mode fixed at
 * construction decides where it goes. CollageCallbacks creates it with mode 3 for stickers and
 * mode 2 for patterns, and BitmapConsumerCallback wraps it where a BitmapCallback is needed. Every
 * branch casts the argument to Bitmap, so passing anything else throws ClassCastException.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.sollevel.perfectcam.constants.Config;

import java.util.function.Consumer;

import stickers.ImageSticker;

/**
 * Receives a loaded bitmap; modes 0 to 2 set the sticker view background (blurred, plain, tiled),
 * 4 shows it as the overlay, and any other mode adds it as a sticker.
 */
public final class CollageConsumer implements Consumer {
    public final int mode;
    public final CollageActivity activity;
    public CollageConsumer(CollageActivity collageActivity, int i) {
        this.mode = i;
        this.activity = collageActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch(this.mode) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // The blurred copy returned by Config.blur, not the original bitmap, becomes the
                // background; 3.0f is the blur argument passed.
                this.activity.gridView.setBackground(new BitmapDrawable(this.activity.getResources(), Config.blur(bitmap, 3.0f)));
                this.activity.gridView.setBackgroundResourceMode(1);
                break;
            case 1:
                Bitmap bitmap2 = (Bitmap) obj;
                this.activity.gridView.setBackground(new BitmapDrawable(this.activity.getResources(), bitmap2));
                this.activity.gridView.setBackgroundResourceMode(1);
                break;
            case 2:
                Bitmap bitmap3 = (Bitmap) obj;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.activity.getResources(), bitmap3);
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                // REPEAT on both axes tiles the pattern bitmap across the whole view.
                bitmapDrawable.setTileModeXY(tileMode, tileMode);
                this.activity.gridView.setBackground(bitmapDrawable);
                this.activity.gridView.setBackgroundResourceMode(1);
                break;
            case 4:
                this.activity.overlayImage.setImageBitmap((Bitmap) obj);
                this.activity.overlayImage.setVisibility(View.VISIBLE);
                break;
            default:
                Bitmap bitmap4 = (Bitmap) obj;
                // Mode 3, used for stickers, lands here: the bitmap is wrapped in a new
                // ImageSticker, then the sticker panel is hidden and the toolbar shown, undoing
                // what CollageClickListener's non-zero mode did.
                this.activity.gridView.addSticker(new ImageSticker(new BitmapDrawable(this.activity.getResources(), bitmap4)));
                this.activity.stickerPanel.setVisibility(View.GONE);
                this.activity.toolbarLayout.setVisibility(View.VISIBLE);
                this.activity.slideDown(this.activity.stickerPanel);
                break;
        }
    }
}
