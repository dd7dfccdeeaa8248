package loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for a bitmap load: subclasses get the bitmap in onBitmapLoaded and the cleared
 * placeholder in onPlaceholder.
 */
public abstract class BitmapTarget extends CustomTarget<Bitmap> {

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onBitmapLoaded(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        onPlaceholder(placeholder);
    }

    public abstract void onBitmapLoaded(Object bitmap);

    public void onPlaceholder(Drawable placeholder) {
    }
}
