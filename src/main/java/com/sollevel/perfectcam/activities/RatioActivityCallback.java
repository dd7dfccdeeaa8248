/*
 * Routes events from the ratio editor's lists, pickers and image loader into RatioActivity, and
 * the mode chosen at construction picks a branch where methods differ. Position and item
 * selections switch which of the crop, sticker and option lists or the oSet panel is visible.
 * Color and bitmap callbacks set backgrounds on ratioImage or saveLayout. A picked image is
 * scaled, stored as workBitmap and shown blurred in blurView. Mode 9 is created here for image
 * loads so that onBitmap can tell them apart from tiled textures.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class RatioActivityCallback implements app.touch.AdDismissListener, app.adapter.IntCallback, app.adapter.TabCallback, app.adapter.ColorCallback, ActivityResultCallback<ActivityResult>, app.touch.BitmapCallback {
    public final int mode;
    public final RatioActivity activity;

    public RatioActivityCallback(RatioActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    /**
     * Every mode unlocks the same way, through onAdUnlocked.
     */
    @Override
    public final void onDismiss() {
        int n = this.mode;
        RatioActivity ratioActivity = this.activity;
        switch (n) {
            default: {
                ratioActivity.onAdUnlocked();
                break;
            }
            case 3: {
                ratioActivity.onAdUnlocked();
                break;
            }
            case 2: {
                ratioActivity.onAdUnlocked();
                break;
            }
            case 1: {
                ratioActivity.onAdUnlocked();
                break;
            }
            case 0: {
                ratioActivity.onAdUnlocked();
            }
        }
    }

    @Override
    public final void onItemSelected(int n) {
        RatioActivity ratioActivity = this.activity;
        // Position 0 shows the sticker list; any other position loads an image for that position
        // instead of switching lists.
        if (n == 0) {
            ratioActivity.stickerList.setVisibility(View.VISIBLE);
            ratioActivity.optionList.setVisibility(View.GONE);
        } else {
            // The path is the cache's resource id, a slash, the image name of detail n in the
            // first data entry, and .png, so id r with image a gives r/a.png. n must be a valid
            // index into that details list. Mode 9 makes onBitmap set the result untiled.
            Config.eGlide(ratioActivity, ratioActivity.adsCache.getResourceId() + "/" + ((Details)((Datum)ratioActivity.degradeModel.getData().get(0)).getDetails().get(n)).getImage() + ".png", new RatioActivityCallback(ratioActivity, 9));
        }
    }

    @Override
    public final void onColorSelected(app.adapter.ColorValue colorValue, int n) {
        int n2 = this.mode;
        RatioActivity ratioActivity = this.activity;
        // Any mode but 7 only recolors ratioImage's background and ignores the position.
        switch (n2) {
            default: {
                ratioActivity.ratioImage.setBackgroundColor(colorValue.color);
                break;
            }
            case 7: {
                // In mode 7, position 0 shows the sticker list and sets no color, while other
                // positions color saveLayout.
                if (n == 0) {
                    ratioActivity.stickerList.setVisibility(View.VISIBLE);
                    ratioActivity.optionList.setVisibility(View.GONE);
                    break;
                }
                ratioActivity.saveLayout.setBackgroundColor(colorValue.color);
                // blurView is hidden here, as it is whenever onBitmap sets a background.
                ratioActivity.blurView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPositionSelected(int n) {
        RatioActivity ratioActivity = this.activity;
        // Positions 0 to 3 each show one target and hide the rest; any other position changes no
        // views.
        if (n != 0) {
            if (n == 1) {
                ratioActivity.stickerList.setVisibility(View.VISIBLE);
                RatioActivity.hideViews(ratioActivity.cropList, ratioActivity.optionList);
                ratioActivity.findViewById(R.id.oSet).setVisibility(View.GONE);
            } else if (n == 2) {
                // The option list gets a new ImageAdapter whose callback uses mode 10. That mode
                // has no case in this class, so it reaches the default branches, such as the tiled
                // background in onBitmap.
                RatioActivityCallback ratioActivityCallback = new RatioActivityCallback(ratioActivity, 10);
                ratioActivity.optionList.setAdapter(new app.adapter.ImageAdapter(ratioActivity, false, ratioActivityCallback));
                RatioActivity.hideViews(ratioActivity.stickerList, ratioActivity.cropList);
                ratioActivity.optionList.setVisibility(View.VISIBLE);
                ratioActivity.findViewById(R.id.oSet).setVisibility(View.GONE);
            } else if (n != 3) {
                n = RatioActivity.DEFAULT_INDEX;
                ratioActivity.getClass();
            } else {
                RatioActivity.hideViews(ratioActivity.stickerList, ratioActivity.optionList, ratioActivity.cropList);
                ratioActivity.findViewById(R.id.oSet).setVisibility(View.VISIBLE);
            }
        } else {
            ratioActivity.cropList.setVisibility(View.VISIBLE);
            RatioActivity.hideViews(ratioActivity.stickerList, ratioActivity.optionList);
            ratioActivity.findViewById(R.id.oSet).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Object object2;
        RatioActivity ratioActivity = this.activity;
        // Does nothing when the picker was not successful or returned no Intent.
        if (activityResult.getResultCode() != Activity.RESULT_OK || (object2 = activityResult.getData()) == null) return;
        Uri uri = ((Intent)object2).getData();
        object2 = null;
        if (uri != null) {
            try {
                object2 = ratioActivity.getContentResolver().openInputStream(uri);
            }
            catch (FileNotFoundException fileNotFoundException) {
                // A Uri that can no longer be opened is ignored.
                return;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeStream((InputStream) object2);
        // Scaled to blurView's current width and height and kept as workBitmap, which
        // RatioConsumer re-blurs whenever the radius changes.
        ratioActivity.workBitmap = app.util.BitmapScaler.scaleToFit(bitmap, ratioActivity.blurView.getWidth(), ratioActivity.blurView.getHeight());
        ratioActivity.blurView.setVisibility(View.VISIBLE);
        ratioActivity.transparentBg = false;
        // The blur radius comes from the seek bar's current progress, so the first image shown
        // matches the slider.
        ratioActivity.blurView.setImageBitmap(Config.blur(ratioActivity.workBitmap, ratioActivity.blurSeekBar.getProgress()));
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        int n = this.mode;
        RatioActivity ratioActivity = this.activity;
        switch (n) {
            // Any mode but 9 tiles the bitmap in both directions across saveLayout, so a small
            // pattern repeats to fill the whole area.
            default: {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(ratioActivity.getResources(), bitmap);
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                bitmapDrawable.setTileModeXY(tileMode, tileMode);
                ratioActivity.saveLayout.setBackground(bitmapDrawable);
                ratioActivity.blurView.setVisibility(View.GONE);
                break;
            }
            // Mode 9 sets the loaded image as a single, untiled background.
            case 9: {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(ratioActivity.getResources(), bitmap);
                ratioActivity.saveLayout.setBackground(bitmapDrawable);
                ratioActivity.blurView.setVisibility(View.GONE);
            }
        }
    }
}
