/*
 * Crops the shared AppState bitmap. onCreate loads it into the crop view with guidelines, a
 * rectangular shape, fit-center scaling, auto zoom and a free ratio. It then wires a horizontal
 * ratio list to onRatioSelected and four transform buttons. Saving stores the cropped image back
 * in AppState and returns RESULT_OK to either the editor or the collage screen, chosen by
 * Config.iOpen.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OnRatioSelectListener;
import app.adapter.RatioAdapter;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.cropper.CropImageView;
import com.sollevel.perfectcam.cropper.CropOverlayView;
import crop.CropScaleMode;
import crop.CropShapeMode;
import crop.GuidelineMode;
import state.AppState;
import app.adjust.AspectRatio;

public class CropperActivity extends BaseActivity implements OnRatioSelectListener {
    public CropImageView cropView;
    public Bitmap sourceBitmap;
    public ToolBackCallback backCallback;

    @Override
    public void onRatioSelected(AspectRatio eRatio) {
        // A 10:10 entry stands for free cropping without a fixed ratio
        if (eRatio.width == 10 && eRatio.height == 10) cropView.setFixedAspectRatio(false);
        else {
            CropOverlayView overlay = cropView.b;
            // Any entry other than 10:10 locks the ratio; a 16:9 entry sets X to 16 and Y to 9 and
            // then turns fixed mode on.
            overlay.setAspectRatioX(eRatio.width);
            overlay.setAspectRatioY(eRatio.height);
            cropView.setFixedAspectRatio(true);
        }
    }

    public void onCreate(Bundle bund) {
        super.onCreate(bund);
        setContentView(R.layout.activity_cropper);
        setupToolbar();
        // Unlike the other editors, AppState.currentBitmap is read with no null check, so a missing image
        // reaches the crop view as null.
        sourceBitmap = AppState.currentBitmap;
        cropView = findViewById(R.id.croppy);
        cropView.setImageBitmap(sourceBitmap);
        cropView.setGuidelines(GuidelineMode.ON);
        cropView.setCropShape(CropShapeMode.RECTANGLE);
        cropView.setScaleType(CropScaleMode.FIT_CENTER);
        cropView.setAutoZoomEnabled(true);
        cropView.setFixedAspectRatio(false);
        RatioAdapter ratioAdapter = new RatioAdapter(this);
        ratioAdapter.listener = this;
        RecyclerView ratioList = findViewById(R.id.ratio);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the ratios scroll sideways.
        ratioList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ratioList.setAdapter(ratioAdapter);
        // One listener class serves all four buttons; the index from 0 to 3 tells it which button
        // was pressed.
        findViewById(R.id.iLeft).setOnClickListener(new CropperClickListener(this, 0));
        findViewById(R.id.iRight).setOnClickListener(new CropperClickListener(this, 1));
        findViewById(R.id.iVertical).setOnClickListener(new CropperClickListener(this, 2));
        findViewById(R.id.iHorizontal).setOnClickListener(new CropperClickListener(this, 3));
        backCallback = new ToolBackCallback(9, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar's home button goes through the same back callback as the system back
            // button, so both exits behave the same way.
            backCallback.handleOnBackPressed();
            return true;
        }
        if (menuItem.getItemId() == R.id.mSave) {
            // The current bitmap is replaced only when the crop view returns an image; otherwise
            // AppState keeps the previous bitmap.
            if (cropView.getCroppedImage() != null) AppState.currentBitmap = cropView.getCroppedImage();
            // If Config.iOpen matches neither CROP nor COLLAGE, no result is set and the activity
            // stays open, although the save item still counts as handled.
            if (Constants.CROP.equals(Config.iOpen)) {
                setResult(Activity.RESULT_OK, new Intent(this, EditorActivity.class).putExtra("done", "done"));
                finish();
            } else if (Constants.COLLAGE.equals(Config.iOpen)) {
                setResult(Activity.RESULT_OK, new Intent(this, CollageActivity.class).putExtra("done", "done"));
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
