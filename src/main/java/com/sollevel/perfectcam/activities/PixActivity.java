/*
 * Pix screen: shows the current photo as a cover behind a shape image from the pixlab.json
 * catalogue, lets the user tint the shape, and saves the composed layout back to the editor. Taps
 * on the style list go to selectItem. selectItem shows the rewarded-ad dialog, loads the shape
 * into profileView through ImageViewBitmapSink, or opens the gallery picker. onAdShowed picks a
 * rewarded loader by network name. reloadPreview reloads currentPath and unlocks premium items.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import app.util.ListLayouts;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.SquareLayout;

import app.adapter.ColorCallback;
import app.adapter.ColorValue;
import app.adapter.FrameAdapter;
import app.adapter.ImageAdapter;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;

public class PixActivity extends BaseActivity implements ColorCallback, OnItemClickListener, OnItemLongClickListener, DialogAd.OnAdShowListener {

    /**
     * Index of the only data group read from pixModel. It is also the list position that opens the
     * gallery picker when its item is free.
     */
    public static final int defaultIndex = 0;
    public ToolBackCallback backCallback;
    public FrameAdapter styleAdapter;
    public Bitmap bitmap;
    public PhotoView coverView;
    public ImageView profileView;
    public RingModel pixModel = null;
    public AdsCache adsCache;
    public DialogAd adDialog;
    /**
     * Built as resourceId + image with no "/" in between, unlike the fixed default path in
     * onCreate, so each catalogue image value carries its own leading path part.
     */
    public String currentPath;
    public RecyclerView styleRecycler, colorRecycler;
    public SquareLayout saveLayout;
    public boolean adUnlocked = false;

    /**
     * Gallery picker for free position 0. Its result is handled by PixActivityCallback kind 5.
     */
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new PixActivityCallback(this, 5));

    @Override
    public void onItemClick(int position) {
        selectItem(position);
    }

    @Override
    public void onProgress(int position) {
        selectItem(position);
    }

    @Override
    public void onColorSelected(ColorValue colorValue, int position) {
            // Only the shape view is tinted. The cover photo in coverView is unchanged.
            profileView.setColorFilter(colorValue.color);
    }

    /**
     * Cases are checked in order. A locked premium item shows the dialog. Any position above 0, or
     * an unlocked premium item, loads currentPath into profileView. Only a free item at position 0
     * opens the picker. For example, free 0 opens the picker, free 3 loads, and locked premium 3
     * shows the dialog.
     */
    public final void selectItem(int position) {
        // currentPath is set before the ad check, so reloadPreview can load this item after an
        // unlock.
        Details item = pixModel.getData().get(defaultIndex).getDetails().get(position);
        currentPath = adsCache.getResourceId() + item.getImage();
        if (item.getAd() && !adUnlocked) {
            adDialog.show();
        } else if (position > defaultIndex || item.getAd()) {
            Config.eGlide(this, currentPath, new ImageViewBitmapSink(profileView, 8));
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            pickLauncher.launch(intent);
        }
    }

    @Override
    public void onAdShowed() {
        // The cached network name selects the rewarded loader and callback kind. An unmatched name
        // loads nothing.
        String adManager = adsCache.getNetwork();
        switch (adManager) {
            case "admob":
                DialogAd.loadAdmobReward(this, adDialog, new PixActivityCallback(this, 0));
                break;

            case "admanager":
                DialogAd.loadAdManagerRewarded(this, adDialog, new PixActivityCallback(this, 1));
                break;

            case "applovin":
                DialogAd.loadApplovinRewarded(this, adDialog, new PixActivityCallback(this, 3));
                break;

            case "meta":
                DialogAd.loadMetaRewarded(this, adDialog, new PixActivityCallback(this, 2));
                break;

            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, adDialog, new PixActivityCallback(this, 4));
                break;
        }
    }

    /**
     * Static helper that takes the activity explicitly. It reloads the last chosen shape and sets
     * adUnlocked, so later selectItem calls skip the dialog.
     */
    public static void reloadPreview(PixActivity activity) {
        Config.eGlide(activity, activity.currentPath, new ImageViewBitmapSink(activity.profileView, 8));
        activity.adUnlocked = true;
        activity.styleAdapter.hideAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pix);
        setupToolbar();

        adsCache = new AdsCache(this);
        adDialog = new DialogAd(this, this);

        // The field is null on a new instance, so without a shared bitmap the cover starts empty.
        bitmap = state.AppState.currentBitmap != null
                ? state.AppState.currentBitmap
                : bitmap;

        coverView = findViewById(R.id.ivCover);
        profileView = findViewById(R.id.ivProfile);
        styleRecycler = findViewById(R.id.rvStyle);
        saveLayout = findViewById(R.id.iSave);

        coverView.setImageBitmap(bitmap);
        try {
            // A read or parse error is only printed, which leaves pixModel null.
            pixModel = new Gson().fromJson(Config.iResource(this, "pixlab.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        colorRecycler = findViewById(R.id.rvColor);
        ListLayouts.linear(0, colorRecycler);
        ImageAdapter colorAdapter = new ImageAdapter(this, true, this);
        colorRecycler.setAdapter(colorAdapter);

        styleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A fixed default shape is shown before any selection. currentPath stays unset until
        // selectItem runs.
        Config.eGlide(this, adsCache.getResourceId() + "/zG2vP7QC/customshape1.png",
                new ImageViewBitmapSink(profileView, 8));

        styleAdapter = new FrameAdapter(this, pixModel.getData().get(defaultIndex), R.drawable.iv_picker,
                false, this, this);
        styleRecycler.setAdapter(styleAdapter);
        // Index 1 starts selected rather than position 0, the picker position.
        styleAdapter.setSelectedIndex(1);

        // Back presses go to ToolBackCallback kind 26.
        backCallback = new ToolBackCallback(26, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button finishes directly, without going through backCallback.
            finish();
            return true;
        }else if (item.getItemId() == R.id.mSave){
            Config.saveBtm(saveLayout);
            // The rendered layout becomes the shared bitmap, and the editor gets RESULT_OK with
            // "done". When Config.iFrom is set, EditorActivity is also started.
            state.AppState.currentBitmap = Config.saveBtm(saveLayout);
            Intent i = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(RESULT_OK, i);
            if (Config.iFrom) {
                startActivity(i);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
