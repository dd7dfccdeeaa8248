/*
 * Callback that receives a Bitmap through its single onBitmap method.
 */
package app.touch;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
