/*
 * Pattern screen: shows the current photo over a background taken from two JSON catalogues, with
 * tint, rotate and zoom controls, and hands the rendered square layout back to the editor. The
 * photo comes from state.AppState.currentBitmap in onCreate, or else from the static
 * originalBitmap. Taps from the background list reach onItemClick or onProgress and go to
 * selectItem. Depending on mode, selectItem loads a catalogue image, opens the gallery picker or
 * shows the rewarded-ad dialog. Picker, eraser, ad, tool and image-load results all come back
 * through PatternCallbacks instances, each built with its own kind number.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListLayouts;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.GraphicOverlay;
import com.sollevel.perfectcam.views.SquareLayout;

import app.adapter.ColorCallback;
import app.adapter.ColorValue;
import app.adapter.FrameAdapter;
import app.adapter.ImageAdapter;
import app.adapter.ToolAdapter;
import app.touch.OnImageTouchListener;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import tasks.ActivityTask;

public class PatternActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, ColorCallback, DialogAd.OnAdShowListener {

    public RecyclerView optionsRecycler, colorRecycler, bgRecycler, colorPickerRecycler;
    public AdsCache adsCache;
    /**
     * Parsed from proBg.json and degrade.json in onCreate. Only the first data group of each is
     * ever read.
     */
    public RingModel bgModel, degradeModel;
    public FrameAdapter bgAdapter;
    public FrameAdapter degradeAdapter;
    /**
     * Path of the last background chosen in BG mode. resetToDefault reloads it, so it stays null
     * until the first BG selection.
     */
    public String currentPath;
    /**
     * Static, so the last value survives a new instance of this screen when AppState.currentBitmap is
     * null on the next onCreate.
     */
    public static Bitmap originalBitmap;
    public static Bitmap savedBitmap;
    /** The eraser's result (EraseActivity.returnBitmap). */
    public static Bitmap patternBitmap;
    public ImageView bgView, imageView;
    public TextView valueText;
    public GraphicOverlay overlay;
    public SquareLayout squareLayout;
    /**
     * Decides what selectItem does with a position. BG uses bgModel and may open the picker or ad
     * dialog, and DEG loads from degradeModel. NONE, the start value, matches neither branch, so
     * selectItem does nothing until onCreate sets BG.
     */
    public PatternMode mode = PatternMode.NONE;
    public SeekBar rotateSeekBar, zoomSeekBar;
    /**
     * True once resetToDefault runs or when the ad network is "none". While false, premium
     * background items open adDialog instead of loading.
     */
    public boolean adUnlocked = false;
    public DialogAd adDialog;

    /**
     * Gallery picker that selectItem launches for free background position 0. Its result goes to
     * PatternCallbacks kind 0.
     */
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new PatternCallbacks(this, 0));


    /**
     * Started from the erase menu item. The EraseActivity result is handled by PatternCallbacks
     * kind 1.
     */
    public final ActivityResultLauncher<Intent> eraseLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new PatternCallbacks(this, 1));

    @Override
    public void onItemClick(int position) {
        selectItem(position);
    }

    @Override
    public void onProgress(int position) {
        selectItem(position);
    }

    @Override
    public void onColorSelected(ColorValue color, int position) {
        // The tint is applied as a colour filter on the background view only, so the photo in
        // imageView keeps its colours.
        bgView.setColorFilter(color.color);
    }

    public void loadImage(String path) {
        // Loading is asynchronous. The bitmap is delivered to PatternCallbacks kind 8 rather than
        // set here, so callers see no result on return.
        Config.eGlide(this, path, new PatternCallbacks(this, 8));
    }

    public final void selectItem(int position) {
        // Both lists are indexed by the same position whatever the mode, so a position must be
        // valid in both, or get throws IndexOutOfBoundsException.
        Details bgItem = bgModel.getData().get(0).getDetails().get(position);
        Details degradeItem = degradeModel.getData().get(0).getDetails().get(position);
        if (mode == PatternMode.BG) {
            // For an item image "x" the path is resourceId + "/x.png". It is stored before the ad
            // check so that resetToDefault can load it after an unlock.
            currentPath = adsCache.getResourceId() + "/" + bgItem.getImage() + ".png";
            if (bgItem.getAd()) {
                if (!adUnlocked) {
                    adDialog.show();
                } else {
                    loadImage(currentPath);
                }
            } else {
                // Free position 0 opens the system gallery instead of loading a catalogue image.
                // Any other free position loads currentPath.
                if (position == 0) {
                    Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
                    pickLauncher.launch(intent);
                } else {
                    loadImage(currentPath);
                }
            }
        } else if (mode == PatternMode.DEG) {
            // Gradient items skip the ad check and do not update currentPath, so a later
            // resetToDefault reloads the last background, not the gradient.
            loadImage(adsCache.getResourceId() + "/" + degradeItem.getImage() + ".png");
        }
    }

    @Override
    public void onAdShowed() {
        // The network name cached in AdsCache chooses the rewarded loader, each with its own
        // callback kind. A name that matches no case loads nothing.
        String adManager = adsCache.getNetwork();
        switch (adManager) {
            case "admob":
                DialogAd.loadAdmobReward(this, adDialog, new PatternCallbacks(this, 3));
                break;
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, adDialog, new PatternCallbacks(this, 4));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, adDialog, new PatternCallbacks(this, 6));
                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, adDialog, new PatternCallbacks(this, 5));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, adDialog, new PatternCallbacks(this, 7));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        setupToolbar();
        adsCache = new AdsCache(this);

        // A bitmap handed over through the shared app state wins. Otherwise the static value from
        // an earlier instance is reused.
        originalBitmap = state.AppState.currentBitmap != null
                ? state.AppState.currentBitmap : originalBitmap;

        adDialog = new DialogAd(this, this);
        try {
            // A read or parse error is only printed and otherwise ignored.
            bgModel = new Gson().fromJson(Config.iResource(this, "proBg.json"), RingModel.class);
            degradeModel = new Gson().fromJson(Config.iResource(this, "degrade.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        valueText = findViewById(R.id.tvValue);
        squareLayout = findViewById(R.id.iSquare);
        optionsRecycler = findViewById(R.id.rvOptions);
        colorRecycler = findViewById(R.id.rvColor);
        bgRecycler = findViewById(R.id.rvBg);
        rotateSeekBar = findViewById(R.id.sbRotate);
        zoomSeekBar=findViewById(R.id.sbZoom);
        bgView = findViewById(R.id.iBg);
        imageView = findViewById(R.id.ivImage);
        imageView.setImageBitmap(originalBitmap);
        colorPickerRecycler = findViewById(R.id.iColor);
        findViewById(R.id.lottie).setVisibility(View.VISIBLE);
        overlay = findViewById(R.id.previewOverlay);
        overlay.clearGraphics();
        // ActivityTask kind 9 runs on a new plain thread while onCreate continues on the main
        // thread. The lottie view and the cleared overlay are set up before it starts.
        new Thread(new ActivityTask(this,9)).start();

        imageView.setOnTouchListener(new OnImageTouchListener(this, true));

        ListLayouts.linear(0, colorRecycler);
        ListLayouts.linear(0, bgRecycler);
        ListLayouts.linear(0, colorPickerRecycler);

        // Both bars use ToolSeekBarListener with argument 5. PatternBiConsumer kind 0 receives
        // rotate changes and kind 1 receives zoom changes.
        rotateSeekBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new PatternBiConsumer(this,0),5));
        zoomSeekBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new PatternBiConsumer(this,1),5));

        // Set before any adapter exists, so the first click always takes the background branch of
        // selectItem.
        mode = PatternMode.BG;
        optionsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Created and given selection 0, but not attached to any recycler here.
        degradeAdapter = new FrameAdapter(this, degradeModel.getData().get(0), 0, true, this, null);
        degradeAdapter.setSelectedIndex(0);
        bgAdapter = new FrameAdapter(this, bgModel.getData().get(0), R.drawable.iv_picker, false, this, null);
        bgRecycler.setAdapter(bgAdapter);
        // Starts with index 1 selected, not position 0, which selectItem treats as the gallery
        // picker.
        bgAdapter.setSelectedIndex(1);
        ToolAdapter optionsAdapter = new ToolAdapter(this, Config.eTool(this, R.array.patIcon, R.array.patTitle), new PatternCallbacks(this, 2));
        optionsRecycler.setAdapter(optionsAdapter);

        // Fixed default background loaded at start. currentPath stays unset until the user selects
        // something.
        loadImage(adsCache.getResourceId() + "/HnKbrzZ6/pt-01.png");
        ImageAdapter colorAdapterR = new ImageAdapter(this, false, this);
        colorPickerRecycler.setAdapter(colorAdapterR);

        // Back handling is delegated to ToolBackCallback kind 25. The toolbar home button triggers the
        // same callback.
        backCallback = new ToolBackCallback(25, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // Without an ad network every premium item is unlocked
        if (adsCache.getNetwork().equals("none")) {
            adUnlocked = true;
            bgAdapter.hideAds();
        }

    }

    public final void resetToDefault() {
        // Reloads the last background and sets adUnlocked, so later premium picks in selectItem
        // load directly instead of showing adDialog.
        loadImage(currentPath);
        adUnlocked = true;
        bgAdapter.hideAds();
    }

    public ToolBackCallback backCallback;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser,menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the overlay's graphics are cleared and the field is nulled, so
        // the check also guards a second call.
        super.onDestroy();

        if (overlay != null) {
            overlay.clearGraphics();
            overlay = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button runs the same callback as the system back press.
            backCallback.handleOnBackPressed();
            return true;
        }else if (item.getItemId() == R.id.mSave){
            // Renders squareLayout into the shared app state, then returns RESULT_OK with the
            // "done" extra. When Config.iFrom is set, EditorActivity is also started with that
            // intent, and the screen finishes in both cases.
            state.AppState.currentBitmap = Config.saveBtm(squareLayout);
            Intent i = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(RESULT_OK, i);
            if (Config.iFrom) {
                startActivity(i);
            }
            finish();
            return true;
        }else if (item.getItemId() == R.id.mErase){
            // EraseActivity reads its input from the static sharedBitmap, so it must be set before
            // launch. The OPEN extra marks this screen as the caller.
            EraseActivity.sharedBitmap = originalBitmap;
            Intent intent = new Intent(this, EraseActivity.class).putExtra(Constants.OPEN, Constants.PATTERN);
            eraseLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
