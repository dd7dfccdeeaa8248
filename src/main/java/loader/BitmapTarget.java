package loader;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for a bitmap load: subclasses get the bitmap in onBitmapLoaded.
 */
public abstract class BitmapTarget extends CustomTarget<Bitmap> {

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onBitmapLoaded(resource);
    }

    /**
     * Takes Object, so implementations cast back; onResourceReady always passes the loaded Bitmap.
     */
    public abstract void onBitmapLoaded(Object bitmap);
}
