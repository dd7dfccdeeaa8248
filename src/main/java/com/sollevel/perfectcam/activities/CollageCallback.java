/*
 * Bundles every callback the collage screen needs into one class: the mode fixed at construction
 * picks the branch each interface method takes, and every branch works on the shared fields of the
 * given CollageActivity. A picked photo travels from onActivityResult through an RxJava chain
 * built from further instances. Mode 20 prepares the bitmap and mode 21 passes it on, both on the
 * io scheduler. Then mode 22 adds it on the main thread, or mode 23 reports an import error.
 * subscribe instead emits the file path of a saved snapshot of the grid with its overlay.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import app.util.ImageFiles;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.tools.iType;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapter.ColorCallback;
import app.adapter.ColorValue;
import app.adapter.TabCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import state.AppState;
import app.touch.ActionCallback;
import app.touch.AdDismissListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public final class CollageCallback implements ActivityResultCallback, ColorCallback, AdDismissListener, ActionCallback, Function, Consumer, TabCallback, ObservableOnSubscribe {
    /**
     * Screen whose views and selection fields every branch reads and writes.
     */
    public final CollageActivity activity;
    /**
     * Fixed per instance, and the same number can mean different things in different methods: mode
     * 21 passes bitmaps through unchanged in apply, but as a Consumer it would fall to the
     * import-error branch of accept.
     */
    public final int mode;

    public CollageCallback(CollageActivity collageActivity, int i) {
        this.mode = i;
        this.activity = collageActivity;
    }

    /**
     * Mode 20 hands the bitmap to prepareBitmap, and every other mode returns it unchanged. Both
     * branches cast, so the input must be a Bitmap whatever the mode.
     */
    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap;
        Bitmap prepared;
        switch (this.mode) {
            case 20:
                prepared = this.activity.prepareBitmap((Bitmap) obj);
                return prepared;
            default:
                bitmap = (Bitmap) obj;
                return bitmap;
        }
    }

    /**
     * Mode 14 picks from the overlay list, mode 15 from the extra overlay list, and any other mode
     * picks a ring from ringModel.
     */
    @Override
    public final void onItemSelected(int i) {
        CollageActivity collage;
        switch (this.mode) {
            case 14:
                collage = this.activity;
                // Category 1 marks the overlay list, and the ring branch below sets 2.
                collage.selectedCategory = 1;
                // Position 0 only hides the overlay, so entry 0 of the details list is never
                // loaded by this branch.
                if (i == 0) {
                    collage.overlayImage.setVisibility(View.GONE);
                    return;
                }
                // The path is the resource id, a slash, the entry's image name and .png, so an id
                // r1 with image a7 gives r1/a7.png. Only the first Datum is read, and an i past
                // the end of its details throws IndexOutOfBoundsException.
                collage.loadOverlay(collage.resourceConfig.getResourceId() + "/" + ((Details) ((Datum) collage.overlayModel.getData().get(0)).getDetails().get(i)).getImage() + ".png", new CollageConsumer(collage, 4));
                return;
            // Same as mode 14, but reads extraOverlayModel and leaves selectedCategory unchanged.
            case 15:
                collage = this.activity;
                if (i == 0) {
                    collage.overlayImage.setVisibility(View.GONE);
                    return;
                }
                collage.loadOverlay(collage.resourceConfig.getResourceId() + "/" + ((Details) ((Datum) collage.extraOverlayModel.getData().get(0)).getDetails().get(i)).getImage() + ".png", new CollageConsumer(collage, 4));
                return;
            default:
                RingModel ringModel = this.activity.ringModel;
                CollageActivity collageActivity = this.activity;
                collageActivity.selectedCategory = 2;
                Details details = (Details) ((Datum) ringModel.getData().get(0)).getDetails().get(i);
                // Stored before the ad check, so the chosen index stays on the activity even when
                // the ad dialog is shown instead of the ring.
                collageActivity.selectedRingIndex = i;
                // Locked items need the ad first unless the reward was already earned
                if (details.getAd()) {
                    if (!collageActivity.rewardEarned) {
                        collageActivity.adDialog.show();
                        return;
                    } else {
                        collageActivity.ringPanel.setVisibility(View.GONE);
                        collageActivity.applyRing(collageActivity.selectedRingIndex);
                        return;
                    }
                }
                // Free items take the same path as ad items whose reward is already earned: the
                // panel closes and the ring is applied.
                collageActivity.ringPanel.setVisibility(View.GONE);
                collageActivity.applyRing(collageActivity.selectedRingIndex);
                return;
        }
    }

    /**
     * Mode 18 forwards a non-null value after a delay, mode 19 always reports failure, mode 22
     * adds the bitmap to the collage, and every other mode shows the import error.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 18:
                CollageActivity collageActivity = this.activity;
                if (obj != null) {
                    // Hands the value to ToolRunnable mode 21 on the main thread after 3000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new ToolRunnable(collageActivity, 21, obj), 3000L);
                    return;
                } else {
                    // Toast duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(collageActivity.getApplicationContext(), collageActivity.getResources().getString(R.string.Something_went_wrong), 1).show();
                    return;
                }
            case 19:
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.Something_went_wrong), 1).show();
                return;
            case 22:
                this.activity.addImage((Bitmap) obj);
                return;
            default:
                // Reached by mode 23, the error consumer of the picked-photo chain, and by any
                // other unlisted mode.
                Config.iToast(this.activity, this.activity.getString(R.string.import_error));
                return;
        }
    }

    /**
     * Modes 2 to 6 restore the main view. Every other mode, through each nested switch, opens
     * pendingTool, which is read at dismissal time and so must already be set when the ad closes.
     */
    @Override
    public final void onDismiss() {
        CollageActivity collageActivity;
        CollageActivity collageActivity2;
        switch (this.mode) {
            case 2:
                this.activity.restoreMainView();
                return;
            case 3:
                this.activity.restoreMainView();
                return;
            case 4:
                this.activity.restoreMainView();
                return;
            case 5:
                this.activity.restoreMainView();
                return;
            case 6:
                this.activity.restoreMainView();
                return;
            case 7:
                this.activity.openTool(this.activity.pendingTool);
                return;
            case 8:
                this.activity.openTool(this.activity.pendingTool);
                return;
            case 9:
                this.activity.openTool(this.activity.pendingTool);
                return;
            case 10:
                this.activity.openTool(this.activity.pendingTool);
                return;
            case 11:
                this.activity.openTool(this.activity.pendingTool);
                return;
            default:
                switch (this.mode) {
                    case 24:
                        collageActivity = this.activity;
                        collageActivity.openTool(collageActivity.pendingTool);
                        return;
                    case 25:
                        collageActivity = this.activity;
                        collageActivity.openTool(collageActivity.pendingTool);
                        return;
                    default:
                        switch (this.mode) {
                            case 27:
                                collageActivity2 = this.activity;
                                collageActivity2.openTool(collageActivity2.pendingTool);
                                return;
                            default:
                                collageActivity2 = this.activity;
                                collageActivity2.openTool(collageActivity2.pendingTool);
                                return;
                        }
                }
        }
    }

    /**
     * Ignores mode. Position 0 hides the overlay image but leaves the grid background as it was.
     */
    @Override
    public final void onColorSelected(ColorValue colorValue, int i) {
        switch (this.mode) {
            default:
                CollageActivity collageActivity = this.activity;
                if (i == 0) {
                    collageActivity.overlayImage.setVisibility(View.GONE);
                    return;
                }
                collageActivity.gridView.setBackgroundColor(colorValue.color);
                // Mode 0 goes with a plain color, while the blurred-photo branch of
                // onActivityResult sets 1.
                collageActivity.gridView.setBackgroundResourceMode(0);
                return;
        }
    }

    /**
     * Flattens what the grid shows into one bitmap, saves it, and emits the saved file's absolute
     * path.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Canvas canvas;
        CollageActivity collageActivity = this.activity;
        try {
            Bitmap snapshot = ImageFiles.snapshot(collageActivity.gridView);
            // The copy has the snapshot's exact size and is drawn into a RectF of that size, so
            // nothing is scaled: a 1080 by 1350 snapshot gives a 1080 by 1350 file.
            Bitmap createBitmap = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(createBitmap);
            canvas.drawBitmap(snapshot, null, new RectF(0.0f, 0.0f, snapshot.getWidth(), snapshot.getHeight()), null);
            // The overlay (or ring) lies over the grid on screen, so it is drawn over the copy too.
            if (collageActivity.overlayImage.getVisibility() == View.VISIBLE) {
                collageActivity.overlayImage.draw(canvas);
            }
            // Recycled only after it has been drawn into the copy, which now holds the pixels.
            // Recycling it earlier would break drawBitmap.
            snapshot.recycle();
            // A random UUID name gives each save a new file instead of overwriting the last one.
            File savedFile = ImageFiles.save(collageActivity, createBitmap, UUID.randomUUID().toString());
            // On success the emitter gets exactly one path and then completes, and a null file is
            // reported as an IOException instead.
            if (savedFile != null) {
                emitter.onNext(savedFile.getAbsolutePath());
                emitter.onComplete();
            } else {
                emitter.onError(new IOException("Saved file is null"));
            }
        } catch (IOException ex) {
            emitter.onError(ex);
        }
    }

    /**
     * Handles a finished picker or editor result, and does nothing unless the result code is
     * RESULT_OK.
     */
    @Override
    public final void onActivityResult(Object t) {
        InputStream inputStream;
        ActivityResult activityResult = (ActivityResult) t;
        CollageActivity collageActivity = this.activity;
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        // Reset before the null-intent check, so an OK result without data still clears the
        // current tool type.
        collageActivity.currentType = iType.NONE;
        Intent intent = activityResult.getData();
        if (intent != null) {
            // pickMode decides what the result is for. 2 adds AppState.currentBitmap, 3 sets a
            // blurred background, 1 adds a picked photo, and other values do nothing.
            int i2 = collageActivity.pickMode;
            if (i2 == 2) {
                // Calling equals on the literal means a missing extra counts as failure instead of
                // throwing.
                if (!"done".equals(intent.getStringExtra("done"))) {
                    Toast.makeText(collageActivity, collageActivity.getResources().getString(R.string.Something_went_wrong), 1).show();
                    return;
                }
                // Shared static bitmap written elsewhere. When it is null the result is dropped
                // without a message.
                Bitmap bitmap = AppState.currentBitmap;
                if (bitmap != null) {
                    collageActivity.addImage(bitmap);
                    return;
                }
                return;
            }
            InputStream inputStream2 = null;
            if (i2 == 3) {
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        inputStream2 = collageActivity.getContentResolver().openInputStream(data);
                    } catch (FileNotFoundException e) {
                        // A Uri that can no longer be opened is ignored.
                        return;
                    }
                }
                // With no Uri the stream stays null, and BitmapFactory.decodeStream returns null
                // for it.
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream2);
                collageActivity.gridView.setBackground(new BitmapDrawable(collageActivity.getResources(), Config.blur(decodeStream, 3.0f)));
                collageActivity.gridView.setBackgroundResourceMode(1);
                return;
            }
            if (i2 == 1) {
                Uri data2 = intent.getData();
                if (data2 != null) {
                    try {
                        inputStream = collageActivity.getContentResolver().openInputStream(data2);
                    } catch (FileNotFoundException e4) {
                        // A Uri that can no longer be opened is ignored.
                        return;
                    }
                } else {
                    inputStream = null;
                }
                // Process the picked bitmap asynchronously, then add it to the collage
                Bitmap picked = BitmapFactory.decodeStream(inputStream);
                // A missing or undecodable picture becomes an error Observable, so it skips modes
                // 20 and 21 and goes straight to the mode 23 consumer.
                Observable source = picked != null ? Observable.just(picked) : Observable.error(new IOException("Picked image could not be decoded"));
                CollageCallback collageCallback = new CollageCallback(this.activity, 20);
                Observable mapped = source.map(collageCallback);
                CollageCallback onError = new CollageCallback(this.activity, 21);
                Observable passThrough = mapped.map(onError);
                // prepareBitmap and the pass-through run on an io thread, and only the subscribers
                // below run on the main thread, where views may be touched.
                Observable observable = passThrough.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CollageCallback onSuccess = new CollageCallback(this.activity, 22);
                CollageCallback onFailure = new CollageCallback(this.activity, 23);
                // Mode 22 receives the prepared bitmap. Mode 23 receives any error, including the
                // decode failure above, and lands in the default branch of accept.
                observable.subscribe(onSuccess, onFailure);
            }
        }
    }

    /**
     * Every mode opens the tool stored in pendingTool.
     */
    @Override
    public final void onDone() {
        CollageActivity collage;
        switch (this.mode) {
            case 10:
                collage = this.activity;
                collage.openTool(collage.pendingTool);
                return;
            case 11:
                collage = this.activity;
                collage.openTool(collage.pendingTool);
                return;
            default:
                collage = this.activity;
                collage.openTool(collage.pendingTool);
                return;
        }
    }
}
