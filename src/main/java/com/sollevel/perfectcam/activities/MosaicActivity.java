/*
 * Runs an effect editor. MosaicView receives the source photo, and the ivBg image receives an
 * effect-processed copy, which starts as a blur. The icon list picks a style. Styles 4 to 6 switch
 * the effect directly; other styles swap in an options list built from ratio.json. Styles flagged
 * as ads open a rewarded-ad dialog while an ad network is configured. onAdShowed loads that
 * network's ad, and unlockStyle later opens the held style's options and stops further dialogs.
 * Saving merges the source and effect bitmaps through MosaicView.createResult into
 * AppState.currentBitmap and returns RESULT_OK.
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

import androidx.recyclerview.widget.RecyclerView;

import app.util.ListLayouts;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.perfectx.MosaicView;

import app.adapter.FrameAdapter;
import app.adapter.RingAdapter;
import state.AppState;

public class MosaicActivity extends BaseActivity implements app.touch.OnItemClickListener, app.touch.OnItemLongClickListener, DialogAd.OnAdShowListener {
    /**
     * The position given to each new options adapter, so every options list opens with its first
     * entry selected.
     */
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    public DialogAd adDialog;
    public int selectedIndex;
    public ToolBackCallback backCallback;
    public AdsCache adsCache;
    public RecyclerView styleRecycler, iconRecycler;
    public ImageView backgroundView;
    public SeekBar sizeSeekBar;
    public RingModel ratioModel = null;
    public RingModel invertedRatioModel = null;
    public MosaicView mosaicView;
    public Bitmap resultBitmap, sourceBitmap;

    public RingAdapter optionAdapter;
    public FrameAdapter iconAdapter;

    /**
     * When true, ad-flagged styles skip the dialog and open their options directly. It is set when
     * the ad network is "none" and by unlockStyle.
     */
    public boolean networkUnavailable = false;

    @Override
    public void onItemClick(int i) {
        applyStyle(i);
    }

    @Override
    public void onProgress(int i) {
        applyStyle(i);
    }

    /**
     * Handles a pick at position i, looked up in the details of iratio.json's first Datum, so i
     * must fall inside that list. The ad flag is checked first, so an ad item never reaches the
     * effect branches; when networkUnavailable is set, such an item falls through to
     * loadStyleOptions. Position 4 gives MosaicView mode 1 with a blur of radius 20, 5 gives mode
     * 2 with a mosaic of 50, and 6 gives mode 3 with a sketch. Each of these replaces resultBitmap
     * and the background image.
     */
    public final void applyStyle(int i) {
        Details details = (Details) ((Datum) this.invertedRatioModel.getData().get(0)).getDetails().get(i);
        this.selectedIndex = i;
        if (details.getAd()) {
            if (!this.networkUnavailable) {
                // Returns without loading options. The selectedIndex stored above is the style
                // that unlockStyle opens later.
                this.adDialog.show();
                return;
            }
        } else if (i == 4) {
            mosaicView.setMosaicMode(1, null);
            resultBitmap = Config.blur(sourceBitmap, 20.0f);
            backgroundView.setImageBitmap(resultBitmap);
            return;
        } else if (i == 5) {
            mosaicView.setMosaicMode(2, null);
            resultBitmap = Config.getMosaic(sourceBitmap, 50);
            backgroundView.setImageBitmap(resultBitmap);
            return;
        } else if (i == 6) {
            mosaicView.setMosaicMode(3, null);
            resultBitmap = Config.sketch(sourceBitmap);
            backgroundView.setImageBitmap(resultBitmap);
            return;
        }
        loadStyleOptions(this.selectedIndex);
    }

    /**
     * Always hides the icon list and shows the options list, even when i has no matching data.
     * With three entries in ratio.json, i = 5 swaps the lists but leaves the previous options
     * adapter in place.
     */
    public final void loadStyleOptions(int i) {
        this.styleRecycler.setVisibility(View.VISIBLE);
        this.iconRecycler.setVisibility(View.GONE);
        if (i < this.ratioModel.getData().size()) {
            // The listener receives this style's index and the code 2.
            this.optionAdapter = new RingAdapter(this, (Datum) this.ratioModel.getData().get(i), false, new handlers.StyleOptionListener(this, i, 2));
            this.styleRecycler.setAdapter(this.optionAdapter);
            this.optionAdapter.selectedPosition = defaultMode;
            this.optionAdapter.notifyDataSetChanged();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mosaic);
        setupToolbar();
        adsCache = new AdsCache(this);
        // The undo and redo icons are swapped when Config.isArabic() is true.
        if (Config.isArabic()) {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_redo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_undo);
        } else {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_undo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_redo);
        }
        // When AppState holds no bitmap, sourceBitmap stays null on a fresh instance.
        if (AppState.currentBitmap != null) {
            sourceBitmap = AppState.currentBitmap;
        }
        this.adDialog = new DialogAd(this, this);
        this.mosaicView = findViewById(R.id.mcView);
        this.mosaicView.setImageBitmap(sourceBitmap);
        // Starts in mode 1 with a radius-20 blur, the same state that picking style 4 produces.
        this.mosaicView.setMosaicMode(1, null);
        this.backgroundView = findViewById(R.id.ivBg);
        this.resultBitmap = Config.blur(sourceBitmap, 20.0f);
        this.backgroundView.setImageBitmap(this.resultBitmap);
        this.styleRecycler = findViewById(R.id.rvStyle);
        ListLayouts.linear(0, this.styleRecycler);
        this.styleRecycler.setHasFixedSize(true);
        this.iconRecycler = findViewById(R.id.rvIcon);
        ListLayouts.linear(0, this.iconRecycler);
        this.iconRecycler.setHasFixedSize(true);
        // A failure is only printed, but the icon adapter and applyStyle both read
        // invertedRatioModel.
        try {
            this.ratioModel = new Gson().fromJson(Config.iResource(this, "ratio.json"), RingModel.class);
            this.invertedRatioModel = new Gson().fromJson(Config.iResource(this, "iratio.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The activity registers as both the click and the long-click listener on the icon list.
        this.iconAdapter = new FrameAdapter(this, (Datum) this.invertedRatioModel.getData().get(0), 0, true, this, this);
        this.iconRecycler.setAdapter(this.iconAdapter);
        this.iconAdapter.setSelectedIndex(0);
        this.sizeSeekBar = findViewById(R.id.sbSize);
        EditorResultConsumer opacityHandler = new EditorResultConsumer(this, 1);
        ((SeekBar) findViewById(R.id.sbOpacity)).setOnSeekBarChangeListener(new ToolSeekBarListener(this, opacityHandler, 1));
        this.sizeSeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 4));
        findViewById(R.id.iUndo).setOnClickListener(new MosaicUndoRedoListener(this, 0));
        findViewById(R.id.iRedo).setOnClickListener(new MosaicUndoRedoListener(this, 1));

        this.backCallback = new ToolBackCallback(21, this, true);
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);

        // With no ad network, ad items are unlocked from the start and their ad markers are
        // hidden.
        if (adsCache.getNetwork().equals("none")) {
            networkUnavailable = true;
            iconAdapter.hideAds();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (menuItem.getItemId() != R.id.mSave) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // The merged result is stored in AppState.currentBitmap for the editor screen.
            this.mosaicView.createResult(this.sourceBitmap, this.resultBitmap);
            AppState.currentBitmap = this.mosaicView.createResult(this.sourceBitmap, this.resultBitmap);
            Intent putExtra = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(-1, putExtra);
            if (Config.iFrom) {
                startActivity(putExtra);
            }
            finish();
            return true;
        }
    }

    /**
     * Opens the options of the style held in selectedIndex. It then sets networkUnavailable, so
     * later ad items skip the dialog, and hides the ad markers.
     */
    public final void unlockStyle() {
        loadStyleOptions(this.selectedIndex);
        networkUnavailable = true;
        iconAdapter.hideAds();
    }

    @Override
    public void onAdShowed() {
        // Chooses the rewarded-ad loader by network name, and each loader gets a MosaicCallbacks
        // with its own code: admob 0, admanager 1, meta 2, applovin 3, zenvovel 4. Any other name,
        // including "none", loads nothing.
        switch (adsCache.getNetwork()) {
            case "admob":
                DialogAd.loadAdmobReward(this, adDialog, new MosaicCallbacks(this, 0));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, adDialog, new MosaicCallbacks(this, 3));
                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, adDialog, new MosaicCallbacks(this, 2));
                break;
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, adDialog, new MosaicCallbacks(this, 1));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, adDialog, new MosaicCallbacks(this, 4));
                break;
        }
    }
}
