/*
 * Collects every callback PatternActivity uses: segmentation results, pattern or gradient bitmaps,
 * tab selection, picker results, color picks and dismissals. Tab selection sets activity.mode, and
 * onBitmap reads that mode to decide whether a bitmap replaces bgView's image or becomes
 * squareLayout's background. Color and gradient choices clear bgView first. The mode field of this
 * object only matters in onActivityResult, and every onDismiss branch resets the activity.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import java.io.FileNotFoundException;
import java.io.InputStream;

import app.adapter.ColorCallback;
import app.adapter.ColorValue;
import app.adapter.ImageAdapter;
import app.adapter.IntCallback;
import app.touch.AdDismissListener;
import app.touch.BitmapCallback;
import app.touch.DismissCallback;

public final class PatternCallbacks implements ActivityResultCallback<ActivityResult>, IntCallback, AdDismissListener, BitmapCallback, DismissCallback, ColorCallback {
    public final int mode;
    public final PatternActivity activity;

    public PatternCallbacks(PatternActivity patternActivity, int i) {
        mode = i;
        activity = patternActivity;
    }

    @Override
    public final void onSegmentation(MLImageSegmentation mask) {
        PatternActivity activity = this.activity;
        // The SilhouetteRunnable is posted through a main-Looper Handler, so it runs on the UI
        // thread after Config.DURATION milliseconds, whichever thread delivered the mask.
        new Handler(Looper.getMainLooper()).postDelayed(new SilhouetteRunnable(activity, 0, mask), Config.DURATION);
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        PatternActivity activity = this.activity;
        // Any mode other than DEG or BG leaves the views unchanged.
        if (activity.mode == PatternMode.DEG) {
            // The pattern image lies over the layout's background, so it is cleared for the
            // gradient to show.
            activity.bgView.setImageDrawable(null);
            activity.squareLayout.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        } else if (activity.mode == PatternMode.BG) {
            activity.bgView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onPositionSelected(int i) {
        PatternActivity activity = this.activity;
        // Tab 0 shows bgRecycler, tabs 1 and 2 show colorRecycler with a color or gradient
        // adapter, and tab 3 swaps rLayer for iSet; any other position changes nothing.
        if (i == 0) {
            activity.mode = PatternMode.BG;
            activity.colorRecycler.setVisibility(View.GONE);
            activity.bgRecycler.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.rLayer).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.iSet).setVisibility(View.GONE);
            return;
        }
        // The color tab does not change activity.mode, so a bitmap that arrives later is still
        // handled by the previous mode. The new adapter reports picks to a PatternCallbacks whose
        // onColorSelected paints squareLayout.
        if (i == 1) {
            activity.bgRecycler.setVisibility(View.GONE);
            activity.colorRecycler.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.rLayer).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.iSet).setVisibility(View.GONE);
            activity.colorRecycler.setAdapter(new ImageAdapter(activity, true, new PatternCallbacks(activity, 10)));
            return;
        }
        if (i == 2) {
            activity.mode = PatternMode.DEG;
            // Unlike tab 1, which builds a new adapter on each selection, this tab reuses the
            // activity's degradeAdapter.
            activity.colorRecycler.setAdapter(activity.degradeAdapter);
            activity.bgRecycler.setVisibility(View.GONE);
            activity.colorRecycler.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.rLayer).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.iSet).setVisibility(View.GONE);
            return;
        }
        if (i != 3) {
            activity.getClass();
        } else {
            activity.findViewById(R.id.iSet).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.rLayer).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Mode 0 handles a gallery pick for the background. Any other mode handles a result that
        // left its bitmap in the static PatternActivity.patternBitmap.
        int i = mode;
        PatternActivity activity = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = obj;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        InputStream inputStream = null;
                        if (data != null) {
                            try {
                                // With no Uri, the stream stays null and decodeStream returns
                                // null, so bgView's image is cleared.
                                inputStream = activity.getContentResolver().openInputStream(data);
                            } catch (FileNotFoundException exception) {
                                // A Uri that can no longer be opened is ignored.
                                return;
                            }
                        }
                        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                        activity.bgView.setImageBitmap(decodeStream);
                    }
                }
                break;
            default:
                ActivityResult activityResult2 = obj;
                // The result is read from the static patternBitmap, not the intent, so it is
                // applied only when both OK and set.
                if (activityResult2.getResultCode() == Activity.RESULT_OK && PatternActivity.patternBitmap != null) {
                    activity.imageView.setImageBitmap(PatternActivity.patternBitmap);
                    // iFrom is copied from this activity's own launching intent and is false when
                    // the extra is absent.
                    Config.iFrom = activity.getIntent().getBooleanExtra("iFrom", false);
                }
                break;
        }
    }

    @Override
    public final void onColorSelected(ColorValue colorInfo, int position) {
        // Clearing bgView first keeps its image from hiding the new background color.
        this.activity.bgView.setImageDrawable(null);
        this.activity.squareLayout.setBackgroundColor(colorInfo.color);
    }

    @Override
    public final void onDismiss() {
        // Cases 3 to 6 and the default all call resetToDefault, so every dismissal resets the
        // activity.
        switch (mode) {
            case 3:
                this.activity.resetToDefault();
                return;
            case 4:
                this.activity.resetToDefault();
                return;
            case 5:
                this.activity.resetToDefault();
                return;
            case 6:
                this.activity.resetToDefault();
                return;
            default:
                this.activity.resetToDefault();
                return;
        }
    }
}
