/*
 * Lets the user reframe the current image: choose a canvas aspect ratio and a background, adjust
 * border, zoom, rotation and blur with seek bars, then capture the framed canvas as the new shared
 * bitmap. onCreate loads three JSON models, wires the crop, sticker, option and tool lists, and
 * sizes saveLayout as a screen-width square centred in cRatio. Background taps go through
 * selectOption, which either shows the reward dialog for ad-flagged items or swaps optionList's
 * adapter. onRatioSelected resizes saveLayout. The unlock state lives in adsUnlocked, set after a
 * reward or at once when the ad network is "none".
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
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

import app.adapter.FrameAdapter;
import app.adapter.ImageAdapter;
import app.adapter.OnRatioSelectListener;
import app.adapter.RatioAdapter;
import app.adapter.RingAdapter;
import app.adapter.ToolAdapter;
import app.adjust.AspectRatio;
import app.util.BitmapScaler;
import callbacks.RingClickCallback;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import state.AppState;

/**
 * RatioActivity allows users to adjust the aspect ratio and style (frame, color, etc.) of their image.
 */
public class RatioActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, OnRatioSelectListener, DialogAd.OnAdShowListener {

    // UI Utility
    public static void hideViews(View... views) {
        // Hides every view passed in; with no arguments nothing changes.
        for (View view : views) view.setVisibility(View.GONE);
    }

    // Constants
    public static final int DEFAULT_INDEX = 0;

    // Ad Management
    public DialogAd rewardAd;
    public AdsCache adsCache;
    /**
     * Once true, ad-flagged background items open directly instead of showing rewardAd.
     */
    public boolean adsUnlocked = false;

    // Data Models
    public RingModel degradeModel = null;
    public RingModel ratioModel = null;
    /**
     * iratioModel feeds the background options, ratioModel feeds the per-position ring lists and
     * degradeModel feeds the degrade list.
     */
    public RingModel iratioModel = null;

    // Adapters and UI Components
    public RingAdapter ringAdapter;
    public RingAdapter degradeAdapter;
    public FrameAdapter ratioAdapter;
    public RecyclerView cropList, stickerList, optionList, toolList;
    
    // Seekbars
    public SeekBar sbBorder, sbZoom, sbRotate, blurSeekBar;
    
    // Image and Save UI
    public ConstraintLayout cRatio;
    public TextView valueText;
    public ImageView ratioImage;
    public PhotoView blurView;
    public FrameLayout saveLayout;
    
    // State
    public Bitmap sourceBitmap, workBitmap;
    public int selectedIndex;
    /**
     * Read on save: when true the blur layer is cleared and the canvas made transparent before
     * capture. Most background choices reset it to false.
     */
    public boolean transparentBg = true;

    // Image picker launcher
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new RatioActivityCallback(this, 8));

    @Override
    public final void onProgress(int position) {
        // Progress callbacks and item clicks both select a background option by position.
        selectOption(position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratio);
        setupToolbar();

        adsCache = new AdsCache(this);

        // With no shared bitmap, sourceBitmap and workBitmap stay null and the image views are
        // given null.
        if (AppState.currentBitmap != null) {
            sourceBitmap = AppState.currentBitmap;
            workBitmap = sourceBitmap;
        }

        rewardAd = new DialogAd(this, this);

        try {
            // A parse failure is printed and leaves the affected models null.
            ratioModel = new Gson().fromJson(Config.iResource(this, "ratio.json"), RingModel.class);
            degradeModel = new Gson().fromJson(Config.iResource(this, "degrade.json"), RingModel.class);
            iratioModel = new Gson().fromJson(Config.iResource(this, "iratio.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Setup Crop List
        RatioAdapter cropAdapter = new RatioAdapter(this);
        cropAdapter.listener = this;
        RecyclerView rvAspectRatio = findViewById(R.id.rvCrop);
        rvAspectRatio.setAdapter(cropAdapter);
        
        cropList = rvAspectRatio;

        // Setup Sticker/Frame List
        RecyclerView rvStickers = findViewById(R.id.eStickers);
        // Each list gets the same ListLayouts.linear(0, ...) call before its adapter is set.
        ListLayouts.linear(0, rvStickers);
        stickerList = rvStickers;
        
        // Setup Option List
        RecyclerView rvList = findViewById(R.id.rvList);
        ListLayouts.linear(0, rvList);
        optionList = rvList;

        // Setup Tool List
        RecyclerView rvOptions = findViewById(R.id.rvOptions);
        ListLayouts.linear(0, rvOptions);
        toolList = rvOptions;
        toolList.setHasFixedSize(true);
        // The tool list gets its icons and titles from the two ratio resource arrays.
        toolList.setAdapter(new ToolAdapter(this, Config.eTool(this, R.array.ratioIcon, R.array.ratioTitle), new RatioActivityCallback(this, 5)));

        // Initial image setup
        ratioImage = findViewById(R.id.ivRatio);
        ratioImage.setImageBitmap(sourceBitmap);
        ratioImage.setAdjustViewBounds(true);

        // Get Screen Dimensions
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // The screen width in size.x sets the initial canvas size here and caps the canvas width
        // in onRatioSelected.
        display.getSize(size);

        // Initialize Views
        cRatio = findViewById(R.id.cRatio);
        valueText = findViewById(R.id.tvValue);
        blurView = findViewById(R.id.ivBlur);
        sbBorder = findViewById(R.id.sbBorder);
        sbZoom = findViewById(R.id.sbZoom);
        blurSeekBar = findViewById(R.id.sbBlur);
        sbRotate = findViewById(R.id.sbRotate);

        // Apply Initial Blur
        blurView.setImageBitmap(Config.blur(workBitmap, blurSeekBar.getProgress()));

        // Setup Save Layout
        saveLayout = findViewById(R.id.iSave);
        // Starts the canvas as a square whose side is the screen width.
        saveLayout.setLayoutParams(new ConstraintLayout.LayoutParams(size.x, size.x));
        // Pins all four sides of saveLayout to cRatio.
        applyConstraints(saveLayout.getId(), cRatio.getId());

        // Setup initial adapter
        ratioAdapter = new FrameAdapter(this, iratioModel.getData().get(0), R.drawable.iv_none, true, this, this);
        stickerList.setAdapter(ratioAdapter);
        ratioAdapter.setSelectedIndex(0);

        // This overrides the field's initial true, so a save without any selection keeps the blur
        // layer and background.
        transparentBg = false;

        // Configure transformation
        sbBorder.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new RatioConsumer(this, 0), 6));
        ratioImage.setBackgroundColor(Color.WHITE);
        
        sbZoom.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new RatioConsumer(this, 1), 6));
        sbRotate.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new RatioConsumer(this, 2), 6));
        blurSeekBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new RatioConsumer(this, 3), 6));

        // Setup Degrade adapter
        degradeAdapter = new RingAdapter(this, this.degradeModel.getData().get(0), true, new RatioActivityCallback(this, 6));

        // With no ad network every item is unlocked up front and the ad markers are removed from
        // the list.
        if (adsCache.getNetwork().equals("none")) {
            this.adsUnlocked = true;
            ratioAdapter.hideAds();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            // Only the transparent choice drops the blur image and background, so the capture
            // keeps alpha.
            if (transparentBg) {
                blurView.setImageBitmap(null);
                saveLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            Config.saveBtm(saveLayout);
            AppState.currentBitmap = Config.saveBtm(saveLayout);
            // The edited bitmap goes back through AppState.currentBitmap; the result intent only
            // carries the "done" flag.
            setResult(RESULT_OK, new Intent(this, EditorActivity.class).putExtra("done", "done"));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onItemClick(int position) {
        selectOption(position);
    }

    public final void selectOption(int position) {
        // Position indexes the details of the first iratioModel group, so it must be below that
        // list's size.
        Details details = iratioModel.getData().get(0).getDetails().get(position);
        selectedIndex = position;
        
        // Ad-flagged items skip the switch below and go straight to the ring list once unlocked;
        // in that case saveLayout is not invalidated.
        if (details.getAd()) {
            // A locked item shows the reward dialog; onAdUnlocked later opens the ring list for
            // the selectedIndex stored just above.
            if (!adsUnlocked) {
                rewardAd.show();
            } else {
                loadRingList(selectedIndex);
                showListView();
                transparentBg = false;
            }
            return;
        }

        switch (position) {
            case 0: // Blur background
                blurView.setVisibility(View.VISIBLE);
                blurView.setImageBitmap(Config.blur(sourceBitmap, blurSeekBar.getProgress()));
                transparentBg = false;
                break;
            case 1: // Pick from gallery
                Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
                pickImageLauncher.launch(intent);
                break;
            case 2: // Transparent background
                blurView.setVisibility(View.VISIBLE);
                // The transparency pattern is decoded at the blur view's current size. The view is
                // made visible just before, so if it was GONE its width and height may still be 0.
                blurView.setImageBitmap(BitmapScaler.decodeScaledResource(this, R.drawable.iv_trans, blurView.getWidth(), blurView.getHeight()));
                transparentBg = true;
                break;
            case 3: // White background
                saveLayout.setBackgroundColor(Color.WHITE);
                blurView.setVisibility(View.GONE);
                transparentBg = false;
                break;
            case 4: // Black background
                saveLayout.setBackgroundColor(Color.BLACK);
                blurView.setVisibility(View.GONE);
                transparentBg = false;
                break;
            case 5: // Texture pattern
                // Textures replace the option list's adapter, so the previous ring or degrade list
                // is dropped.
                optionList.setAdapter(new ImageAdapter(this, true, new RatioActivityCallback(this, 7)));
                transparentBg = false;
                showListView();
                break;
            case 6: // Degrade list
                optionList.setAdapter(degradeAdapter);
                showListView();
                transparentBg = false;
                break;
            default:
                // Positions from 7 up open the ring group of ratioModel with the same index; for
                // example position 8 loads ratioModel group 8.
                loadRingList(selectedIndex);
                showListView();
                transparentBg = false;
                break;
        }
        // Redraws the canvas after the background change.
        saveLayout.invalidate();
    }

    public final void loadRingList(int index) {
        // Indices at or beyond the number of ratioModel groups are ignored and leave the option
        // list as it was.
        if (index < ratioModel.getData().size()) {
            ringAdapter = new RingAdapter(this, ratioModel.getData().get(index), false, new RingClickCallback(this, index, 3));
            optionList.setAdapter(ringAdapter);
            // Each new ring list starts with its first item highlighted.
            ringAdapter.selectedPosition = 0;
            ringAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onAdShowed() {
        // Picks the rewarded-ad loader for the configured network. Any other network name loads
        // nothing, so no unlock can follow.
        switch (adsCache.getNetwork()) {
            case "applovin" -> DialogAd.loadApplovinRewarded(this, rewardAd, new RatioActivityCallback(this, 3));
            case "admob" -> DialogAd.loadAdmobReward(this, rewardAd, new RatioActivityCallback(this, 0));
            case "admanager" -> DialogAd.loadAdManagerRewarded(this, rewardAd, new RatioActivityCallback(this, 1));
            case "meta" -> DialogAd.loadMetaRewarded(this, rewardAd, new RatioActivityCallback(this, 2));
            case "zenvovel" -> DialogAd.loadZenvovelRewarded(this, rewardAd, new RatioActivityCallback(this, 4));
        }
    }

    public final void onAdUnlocked() {
        // Opens the item that triggered the ad, then unlocks all ad items for the rest of this
        // activity.
        this.loadRingList(this.selectedIndex);
        this.showListView();
        this.adsUnlocked = true;
        // Removes the ad markers from the sticker list so unlocked items no longer look locked.
        this.ratioAdapter.hideAds();
    }

public final void showListView() {
        // The option list takes the place of the sticker and crop lists; nothing here shows them
        // again.
        stickerList.setVisibility(View.GONE);
        cropList.setVisibility(View.GONE);
        optionList.setVisibility(View.VISIBLE);
    }

        public final void applyConstraints(int viewId, int parentId) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(cRatio);
        // The side constants 3, 1, 4 and 2 are ConstraintSet TOP, LEFT, BOTTOM and RIGHT; pinning
        // opposite sides centres the view in the parent.
        constraintSet.connect(viewId, 3, parentId, 3);
        constraintSet.connect(viewId, 1, parentId, 1);
        constraintSet.connect(viewId, 4, parentId, 4);
        constraintSet.connect(viewId, 2, parentId, 2);
        constraintSet.applyTo(cRatio);
    }

        @Override
        public final void onRatioSelected(AspectRatio aspectRatio) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Height available in the container, read from its current layout.
        int cutHeight = cRatio.getHeight();
        int[] dimensions;
        // For ratios taller than wide the canvas fills the container's height unless the resulting
        // width would reach the screen width.
        if (aspectRatio.height > aspectRatio.width) {
            int height = (int) (aspectRatio.getAspectRatio() * cutHeight);
            // Example with getAspectRatio() = 0.5, cutHeight 1600 and screen width 1080: 0.5 ×
            // 1600 = 800 < 1080, so the canvas is 800 × 1600. With getAspectRatio() = 0.75 and
            // cutHeight 1600 the width would be 1200 ≥ 1080, so the canvas is 1080 × 1440.
            dimensions = (height < size.x) ? new int[]{height, cutHeight} : new int[]{size.x, (int) (size.x / aspectRatio.getAspectRatio())};
        } else {
            // For other ratios the canvas takes the screen width, and the value named width
            // becomes its height unless it exceeds cutHeight.
            int width = (int) (size.x / aspectRatio.getAspectRatio());
            // Example with getAspectRatio() = 1.5 and screen width 1080: 1080 / 1.5 = 720 ≤ 1600,
            // so the canvas is 1080 × 720.
            dimensions = (width > cutHeight) ? new int[]{(int) (aspectRatio.getAspectRatio() * cutHeight), cutHeight} : new int[]{size.x, width};
        }
        // dimensions holds {width, height} in pixels, applied before recentring in cRatio.
        saveLayout.setLayoutParams(new ConstraintLayout.LayoutParams(dimensions[0], dimensions[1]));
        applyConstraints(saveLayout.getId(), cRatio.getId());
    }
}
