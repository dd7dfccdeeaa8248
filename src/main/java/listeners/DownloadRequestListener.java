/*
 * Glide calls exactly one of these two callbacks when the request ends. Both return false, so
 * Glide still hands the bitmap or the failure on to the request's own target after this listener
 * has run.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ProgressBar;

import app.adjust.ProgressRegistry;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Closes the download dialog when the picture at url has loaded or failed; a failure also
 * unregisters the progress bar.
 */
public final class DownloadRequestListener implements RequestListener<Bitmap> {
    public final String url;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final Activity activity;

    public DownloadRequestListener(String url, ProgressBar progressBar, Dialog dialog, Activity activity) {
        this.url = url;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Only the failure path takes url's entry out of the shared registry map.
        ProgressRegistry.listeners.remove(url);
        dialog.dismiss();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // progressBar may be null; in that case success just closes the dialog.
        if (progressBar != null) {
            // Fills the bar to 100 on success, whatever progress was last reported.
            progressBar.setProgress(100);
        }
        dialog.dismiss();
        return false;
    }
}
