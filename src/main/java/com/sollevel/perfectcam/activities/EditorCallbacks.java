/*
 * Collects EditorActivity's callbacks in one class that implements several listener interfaces. An
 * int mode chooses the behaviour wherever a method branches. The RxJava roles split the image
 * work: apply prepares images, subscribe saves the current PerfectView bitmap and emits its path,
 * and accept handles a result or an error on the activity. onActivityResult takes an edited bitmap
 * from AppState. The dismiss and done callbacks either close the editor or return to the page held
 * in pageId.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import app.util.ImageFiles;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;

import app.adapter.OnPositionSelectedListener;
import app.touch.ActionCallback;
import app.touch.AdDismissListener;
import app.touch.BitmapCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import state.AppState;
import stickers.DrawableSticker;

public final class EditorCallbacks implements AdDismissListener, ObservableOnSubscribe, ActivityResultCallback, OnPositionSelectedListener, Function, ActionCallback, Consumer, BitmapCallback {
    /**
     * Chooses the branch in accept, apply and onDismiss. onDone runs the same action for every
     * value. onPositionSelected, onBitmap, subscribe and onActivityResult ignore it.
     */
    public final int mode;
    public final EditorActivity activity;

    public EditorCallbacks(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    @Override
    public final void onPositionSelected(int position) {
        EditorActivity editorActivity = this.activity;
        // Styles are read only from the first Datum's details, indexed by position. A position
        // outside that list makes get throw.
        Details details = (Details) ((Datum) editorActivity.styleData.getData().get(0)).getDetails().get(position);
        // selectedIndex is set before the ad check, so it already holds this position while the
        // reward ad is shown.
        editorActivity.selectedIndex = position;
        // An ad-flagged detail is applied only once adUnlocked is set. Until then the reward ad is
        // shown and nothing is applied. Details without the flag are always applied.
        if (details.getAd()) {
            if (!editorActivity.adUnlocked) {
                editorActivity.rewardAd.show();
            } else {
                editorActivity.adPanel.setVisibility(View.GONE);
                editorActivity.applyDetail(editorActivity.selectedIndex);
            }
        } else {
            editorActivity.adPanel.setVisibility(View.GONE);
            editorActivity.applyDetail(editorActivity.selectedIndex);
        }
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        EditorActivity editorActivity = this.activity;
        switch (mode) {
            // Modes 9 and 13 handle success. A non-null bitmap replaces PerfectView's source and
            // the preview is refreshed. A null bitmap is ignored.
            case 9: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    editorActivity.perfectView.setImageSource(bitmap);
                    editorActivity.refreshPreview();
                }
                return;
            }
            // Modes 10 and 14 handle errors. The Throwable is not inspected; only the import-error
            // toast is shown.
            case 10: {
                Throwable error = (Throwable) obj;
                int requestCode = EditorActivity.REQUEST_CODE;
                Config.iToast(editorActivity, editorActivity.getString(R.string.import_error));
                return;
            }
            case 13: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    editorActivity.perfectView.setImageSource(bitmap);
                    editorActivity.refreshPreview();
                }
                return;
            }
            case 14: {
                Throwable error = (Throwable) obj;
                int requestCode = EditorActivity.REQUEST_CODE;
                Config.iToast(editorActivity, editorActivity.getString(R.string.import_error));
                return;
            }
            // In mode 21, a non-null value is handed to a ToolRunnable of mode 23 on the main
            // thread after 3000 ms. A null value gets an immediate long toast instead.
            case 21: {
                int requestCode = EditorActivity.REQUEST_CODE;
                if (obj != null) {
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new ToolRunnable(editorActivity, 23, obj), 3000L);
                } else {
                    Toast.makeText(editorActivity.getApplicationContext(),
                            editorActivity.getResources().getString(R.string.Something_went_wrong), 1).show();
                }
                return;
            }
            default: {
                // Any other mode treats the value as an error and shows the generic long toast.
                Throwable error = (Throwable) obj;
                int requestCode = EditorActivity.REQUEST_CODE;
                Toast.makeText(editorActivity.getApplicationContext(),
                        editorActivity.getResources().getString(R.string.Something_went_wrong), 1).show();
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        Bitmap bitmap = null;
        EditorActivity editorActivity = this.activity;
        switch (mode) {
            case 7: {
                Bitmap source = (Bitmap) obj;
                int requestCode = EditorActivity.REQUEST_CODE;
                if (source != null) {
                    try {
                        // Downscale so neither side exceeds 2440 px
                        float width = source.getWidth();
                        float height = source.getHeight();
                        // The factor is the larger of the two side ratios against 2440. For
                        // 4880x3000 it is max(2.0, 1.23) = 2.0, giving 2440x1500. For 2000x1500 it
                        // is 0.82, so the source is returned unchanged.
                        float max = Math.max(width / 2440.0f, height / 2440.0f);
                        if (max > 1.0f) {
                            // The int casts truncate toward zero, and the false argument turns off
                            // filtering while scaling.
                            bitmap = Bitmap.createScaledBitmap(source, (int) (width / max), (int) (height / max), false);
                        } else {
                            bitmap = source;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return bitmap;
            }
            case 11: {
                String path = (String) obj;
                int requestCode = EditorActivity.REQUEST_CODE;
                try {
                    // Blocks until the image has been loaded
                    Bitmap loaded = Glide.with(editorActivity).asBitmap().load(path).submit().get();
                    // The loaded bitmap gets the same 2440 px cap as mode 7. A load failure is
                    // caught below and yields null.
                    if (loaded != null) {
                        float width = loaded.getWidth();
                        float height = loaded.getHeight();
                        float max = Math.max(width / 2440.0f, height / 2440.0f);
                        if (max > 1.0f) {
                            bitmap = Bitmap.createScaledBitmap(loaded, (int) (width / max), (int) (height / max), false);
                        } else {
                            bitmap = loaded;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
            // Any other mode passes the value through unchanged, cast to Bitmap.
            default: {
                Bitmap source = (Bitmap) obj;
                int requestCode = EditorActivity.REQUEST_CODE;
                return source;
            }
        }
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        EditorActivity editorActivity = this.activity;
        // The bitmap is wrapped as a new DrawableSticker on PerfectView. The panel is then slid
        // down and the done button shown.
        editorActivity.perfectView.addSticker(new DrawableSticker(new BitmapDrawable(editorActivity.getResources(), bitmap)));
        editorActivity.slideDown(editorActivity.panelView);
        editorActivity.doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDone() {
        // The listed modes and the default all return to the page stored in pageId.
        switch (this.mode) {
            case 15:
                this.activity.showPage(this.activity.pageId);
                return;
            case 16:
                this.activity.showPage(this.activity.pageId);
                return;
            case 18:
                this.activity.showPage(this.activity.pageId);
                return;
            case 19:
                this.activity.showPage(this.activity.pageId);
                return;
            default:
                this.activity.showPage(this.activity.pageId);
                return;
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int requestCode = EditorActivity.REQUEST_CODE;
        EditorActivity editorActivity = this.activity;
        try {
            // The file is named with a random UUID, so each save creates a new file rather than
            // replacing an earlier one.
            File file = ImageFiles.save(editorActivity, editorActivity.perfectView.getCurrentBitmap(), UUID.randomUUID().toString());
            // On success the emitter gets exactly one path and then completes. A null file becomes
            // an IOException, so subscribers see an error rather than an empty stream.
            if (file != null) {
                emitter.onNext(file.getAbsolutePath());
                emitter.onComplete();
            } else {
                emitter.onError(new IOException("Saved file is null"));
            }
        } catch (IOException e) {
            emitter.onError(e);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int requestCode = EditorActivity.REQUEST_CODE;
        EditorActivity editorActivity = this.activity;
        // Results that are not OK, or that carry no intent, are ignored without any message.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            Intent data = activityResult.getData();
            // Only the extra "done" with the value "done" applies AppState.currentBitmap. Any
            // other OK result shows the generic error.
            if ("done".equals(data.getStringExtra("done"))) {
                Bitmap pendingBitmap = AppState.currentBitmap;
                // If AppState.currentBitmap is null, the image stays as it was and no message is
                // shown.
                if (pendingBitmap != null) {
                    editorActivity.perfectView.setImageSource(pendingBitmap);
                    editorActivity.refreshPreview();
                }
                return;
            }
            Toast.makeText(editorActivity, editorActivity.getResources().getString(R.string.Something_went_wrong), 1).show();
        }
    }

    @Override
    public final void onDismiss() {
        // Modes 0 to 4 close the editor. Every other mode, listed or default, returns to the page
        // in pageId.
        switch (this.mode) {
            case 0:
                this.activity.closeEditor();
                return;
            case 1:
                this.activity.closeEditor();
                return;
            case 2:
                this.activity.closeEditor();
                return;
            case 3:
                this.activity.closeEditor();
                return;
            case 4:
                this.activity.closeEditor();
                return;
            case 17:
                this.activity.showPage(this.activity.pageId);
                return;
            case 24:
                this.activity.showPage(this.activity.pageId);
                return;
            case 25:
                this.activity.showPage(this.activity.pageId);
                return;
            case 27:
                this.activity.showPage(this.activity.pageId);
                return;
            default:
                this.activity.showPage(this.activity.pageId);
                return;
        }
    }
}
