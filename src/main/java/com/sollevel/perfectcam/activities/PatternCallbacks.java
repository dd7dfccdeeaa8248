package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import java.io.FileNotFoundException;
import java.io.InputStream;

import adapters.ColorAdapter;
import adapters.ColorInfo;
import adapters.IntCallback;
import adapters.OnStyleSelectListener;
import app.touch.AdDismissListener;
import app.touch.BitmapCallback;
import app.touch.DismissCallback;

/**
 * Shared callback for the pattern screen; patternMode decides where a ready bitmap goes, and mode
 * only selects the result branch in f.
 */
public final class PatternCallbacks implements e.b_2, IntCallback, AdDismissListener, BitmapCallback, DismissCallback, OnStyleSelectListener {
    public final int mode;
    public final PatternActivity activity;

    public PatternCallbacks(PatternActivity patternActivity, int i) {
        mode = i;
        activity = patternActivity;
    }

    @Override
    public final void onSegmentationResult(MLImageSegmentation mask) {
        PatternActivity activity = this.activity;
        activity.getClass();
        new Handler(Looper.getMainLooper()).postDelayed(new SilhouetteRunnable(activity, 0, mask), Config.DURATION);
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // In any other pattern mode the ready bitmap is dropped.
        PatternActivity activity = this.activity;
        if (activity.patternMode == PatternMode.DEG) {
            activity.backgroundLayout.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        } else if (activity.patternMode == PatternMode.BG) {
            activity.backgroundImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onOptionSelected(int i) {
        PatternActivity activity = this.activity;
        if (i == 0) {
            activity.patternMode = PatternMode.BG;
            activity.colorList.setVisibility(View.GONE);
            activity.backgroundList.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.rLayer).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.iSet).setVisibility(View.GONE);
            return;
        }
        // Option 1 leaves patternMode as it was, so a later bitmap still goes to the previous
        // target.
        if (i == 1) {
            activity.backgroundList.setVisibility(View.GONE);
            activity.colorList.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.rLayer).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.iSet).setVisibility(View.GONE);
            // A new colour adapter is built on every selection, using mode 10 for colour picks.
            activity.colorList.setAdapter(new ColorAdapter(activity, true, new PatternCallbacks(activity, 10)));
            return;
        }
        if (i == 2) {
            // DEG routes later bitmaps to the layout background, which is where gradient drawables
            // appear.
            activity.patternMode = PatternMode.DEG;
            activity.colorList.setAdapter(activity.gradientAdapter);
            activity.backgroundList.setVisibility(View.GONE);
            activity.colorList.setVisibility(View.VISIBLE);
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
    public final void f(Object obj) {
        int i = mode;
        PatternActivity activity = this.activity;
        switch (i) {
            // Mode 0 handles a picked background image; other modes handle a returned foreground
            // result.
            case 0:
                e.a_2 activityResult = (e.a_2) obj;
                activity.getClass();
                // -1 is Activity.RESULT_OK
                if (activityResult.a == -1) {
                    Intent intent = activityResult.b;
                    if (intent != null) {
                        Uri data = intent.getData();
                        InputStream inputStream = null;
                        if (data != null) {
                            try {
                                inputStream = activity.getContentResolver().openInputStream(data);
                            } catch (FileNotFoundException exception) {
                                throw new RuntimeException(exception);
                            }
                        }
                        // With no data URI the stream stays null and is still passed to
                        // decodeStream.
                        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                        activity.backgroundImage.setImageBitmap(decodeStream);
                    }
                }
                break;
            default:
                e.a_2 activityResult2 = (e.a_2) obj;
                activity.getClass();
                // The result is read from the static resultBitmap, not the intent, so it is
                // applied only when both OK and set.
                if (activityResult2.a == -1 && PatternActivity.resultBitmap != null) {
                    activity.foregroundImage.setImageBitmap(PatternActivity.resultBitmap);
                    // iFrom defaults to false when the launching intent lacks the extra.
                    Config.iFrom = activity.getIntent().getBooleanExtra("iFrom", false);
                }
                break;
        }
    }

    @Override
    public final void onColorSelected(ColorInfo colorInfo) {
        this.activity.backgroundLayout.setBackgroundColor(colorInfo.color);
    }

    @Override
    public final void onDismiss() {
        switch (mode) {
            case 3:
                this.activity.loadImage();
                return;
            case 4:
                this.activity.loadImage();
                return;
            case 5:
                this.activity.loadImage();
                return;
            case 6:
                this.activity.loadImage();
                return;
            default:
                this.activity.loadImage();
                return;
        }
    }
}
