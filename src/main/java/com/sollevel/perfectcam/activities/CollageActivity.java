/*
 * Builds a photo collage and routes every tool to it. onCreate loads the asset catalogues, picks
 * grid layouts for the number of picked paths and starts CollageRunnable to fill the grid. After
 * that, taps on the grid switch between collage tools and photo tools. Tool choices go through
 * onToolSelected and openTool. Pickers and editors share one launcher, and pickMode tells
 * CollageCallback what a returned result is for. Edit and crop wait behind an interstitial of the
 * configured ad network, and saving runs on an RxJava io thread with results handled on the main
 * thread.
 */
package com.sollevel.perfectcam.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.adsUtils.networks.AdManager;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;
import com.sollevel.perfectcam.adsUtils.networks.ApplovinMax;
import com.sollevel.perfectcam.adsUtils.networks.Meta;
import com.sollevel.perfectcam.adsUtils.networks.Zenvovel;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.perfectx.PerfectGridView;
import com.sollevel.perfectcam.tools.iType;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChoiceAdapter;
import app.adapter.DetailsAdapter;
import app.adapter.ImageAdapter;
import app.adapter.OnToolSelectedListener;
import app.adapter.ThumbnailAdapter;
import app.adapter.ToolsAdapter;
import app.motion.TextSticker;
import app.util.ListLayouts;
import collage.CollageLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import picker.CollageEditor;
import state.AppState;
import sticker.StickerActionListener;
import sticker.StickerItem;

/**
 * The collage maker. The picked paths (KEY_DATA_RESULT) fill a grid layout for their count; the
 * tools change layout, padding and radius, ratio, background (colour, blurred picture, pattern,
 * overlay, ring), add texts and stickers; a selected photo can be edited, replaced, flipped,
 * rotated or cropped. Save writes a snapshot to Pictures/<app_name> and opens the share screen.
 */
public class CollageActivity extends BaseActivity implements OnToolSelectedListener, DialogAd.OnAdShowListener, StickerActionListener {
    /**
     * Static, so the value is shared by every instance of this screen.
     */
    public static int loadCount;
    public PerfectGridView gridView;
    public ArrayList<String> imagePaths;
    public List<CollageLayout> layouts;
    public CollageLayout collageLayout;
    /**
     * Panels shown and hidden by the tool handlers; photoTools and toolbarLayout are swapped by
     * onSlotSelected.
     */
    public View bottomPanel, toolbarLayout, photoTools, stickerPanel, layoutPanel, paddingPanel, backgroundPanel, ringPanel, patternView, loadingView;
    public ImageView overlayImage;
    public SeekBar stickerControls;
    public ChoiceAdapter layoutAdapter;
    public CollageEditor collageEditor;
    public AdsCache resourceConfig;
    /**
     * Catalogues parsed from bundled JSON assets; extraOverlayModel refers to the same object as
     * overlayModel.
     */
    public RingModel ringModel, overlayModel, extraOverlayModel, stickerData, patternData;
    public DialogAd adDialog;
    public ActivityResultLauncher<Intent> launcher;
    public iType currentType = iType.NONE;
    /**
     * Edit or crop tool chosen before an interstitial, kept while the ad shows.
     */
    public iType pendingTool = iType.NONE;
    /**
     * pickMode marks what the next launcher result is for: 1 replaces the selected photo from the
     * gallery, 2 returns from the editor or cropper, 3 is a background picture.
     */
    public int pickMode, selectedCategory, selectedRingIndex;
    /**
     * Starts true when no ad network is configured, so the reward check does not apply.
     */
    public boolean rewardEarned;
    /**
     * Height-to-width factors the ratio tool cycles through, e.g. 0.5625 gives a 9:16 high grid
     * (1080 wide becomes 608 high).
     */
    private final float[] ratios = {1f, 0.8f, 0.75f, 0.5625f};
    private int ratioIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        setupToolbar();
        gridView = findViewById(R.id.gridView);
        bottomPanel = findViewById(R.id.llBottom);
        toolbarLayout = findViewById(R.id.rvTools);
        photoTools = findViewById(R.id.rvPhotoTools);
        stickerPanel = findViewById(R.id.rvSticker);
        layoutPanel = findViewById(R.id.rvLayout);
        paddingPanel = findViewById(R.id.llPadding);
        backgroundPanel = findViewById(R.id.llBackground);
        ringPanel = findViewById(R.id.rvRing);
        patternView = findViewById(R.id.rvPattern);
        loadingView = findViewById(R.id.pbLoading);
        overlayImage = findViewById(R.id.ivOverlay);
        stickerControls = findViewById(R.id.sbOpacity);
        gridView.setOnStickerActionListener(this);
        gridView.slotListener = this::onSlotSelected;
        ((SeekBar) findViewById(R.id.sbPadding)).setOnSeekBarChangeListener(new CollageSeekListener(this, 0));
        ((SeekBar) findViewById(R.id.sbRadius)).setOnSeekBarChangeListener(new CollageSeekListener(this, 1));
        // Seek listener kinds 0, 1 and 2 distinguish padding, radius and sticker opacity inside
        // CollageSeekListener.
        stickerControls.setOnSeekBarChangeListener(new CollageSeekListener(this, 2));
        findViewById(R.id.ivPickBg).setOnClickListener(v -> {
            pickMode = 3;
            launcher.launch(new Intent(Intent.ACTION_PICK).setType("image/*"));
        });
        // registerForActivityResult must run before the activity reaches STARTED, so the launcher
        // is created here in onCreate; the click lambdas above only read it when tapped.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CollageCallback(this, 0));
        resourceConfig = new AdsCache(this);
        adDialog = new DialogAd(this, this);
        rewardEarned = "none".equals(resourceConfig.getNetwork());

        // Each horizontal list takes only the first group (index 0) of its catalogue.
        list(R.id.rvTools, new ToolsAdapter(this, (Context) this));
        list(R.id.rvPhotoTools, new ToolsAdapter(this, this, 0));
        list(R.id.rvColor, new ImageAdapter(this, true, new CollageCallback(this, 30)));
        stickerData = model("sticker.json");
        patternData = model("pattern.json");
        overlayModel = model("collage_overlay.json");
        extraOverlayModel = overlayModel;
        ringModel = model("ring.json");
        list(R.id.rvSticker, new ThumbnailAdapter(this, (Datum) stickerData.getData().get(0), new CollageCallbacks(this, 0, 0)));
        list(R.id.rvPattern, new ThumbnailAdapter(this, (Datum) patternData.getData().get(0), new CollageCallbacks(this, 0, 1)));
        list(R.id.rvOverlay, new DetailsAdapter(this, (Datum) overlayModel.getData().get(0), new CollageCallback(this, 14)));
        list(R.id.rvRing, new DetailsAdapter(this, (Datum) ringModel.getData().get(0), new CollageCallback(this, 16)));

        imagePaths = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        // The count is clamped to 2..15, the range CollageLayout.forCount is documented for. For
        // example, one path still gets a two-photo grid and twenty paths get a fifteen-photo grid.
        layouts = CollageLayout.forCount(Math.max(2, Math.min(15, imagePaths.size())));
        // Both variants have the same area count, because the last row of CollageLayout always
        // takes all remaining photos.
        collageLayout = layouts.get(0);
        gridView.setCollageLayout(collageLayout);
        layoutAdapter = new ChoiceAdapter(this);
        layoutAdapter.source = layouts;
        layoutAdapter.listener = (app.touch.OnItemClickListener) this::changeLayout;
        list(R.id.rvLayout, layoutAdapter);
        // The spinner stays until setLoading(false), which also copies the loaded photos into the
        // layout chooser. CollageRunnable is run directly, not on another thread.
        setLoading(true);
        new CollageRunnable(this, 0).run();
    }

    private void list(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        ListLayouts.linear(RecyclerView.HORIZONTAL, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private RingModel model(String asset) {
        return new Gson().fromJson(Config.iResource(this, asset), RingModel.class);
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (!loading) {
            // A copy, so later changes to the grid's list do not alter the chooser's items until
            // the next refresh.
            layoutAdapter.items = new ArrayList<>(gridView.images);
            layoutAdapter.notifyDataSetChanged();
        }
    }

    /** Keeps a photo within 1280 px. */
    public Bitmap resizeBitmap(Bitmap bitmap) {
        // Scale is taken from the longer side and capped at 1, so smaller pictures come back
        // unchanged. Example: 4000x3000 gives scale 0.32, so the result is 1280x960.
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true) : bitmap;
    }

    public Bitmap prepareBitmap(Bitmap bitmap) {
        return resizeBitmap(bitmap);
    }

    /** The selected photo is replaced by this one. */
    public void addImage(Bitmap bitmap) {
        // Without a valid selected slot the new picture is dropped.
        if (gridView.selectedIndex >= 0 && gridView.selectedIndex < gridView.images.size()) {
            gridView.setImage(gridView.selectedIndex, bitmap);
        }
    }

    public void changeLayout(int position) {
        // The photos are copied before the new layout is applied, and the grid is then refilled
        // from the copy.
        ArrayList<Bitmap> images = new ArrayList<>(gridView.images);
        collageLayout = layouts.get(position);
        gridView.setCollageLayout(collageLayout);
        // Photos are reused cyclically when the layout has more areas than photos: one photo in a
        // two-area layout fills both. The isEmpty check keeps the modulo from dividing by zero.
        for (int i = 0; i < collageLayout.getPhotoCount() && !images.isEmpty(); i++) {
            gridView.addImage(images.get(i % images.size()));
        }
    }

    public void loadBitmap(String url, CollageConsumer consumer) {
        // A picture already in Glide's cache is decoded directly (consumer kind 0); otherwise it
        // is downloaded first (kind 1).
        if (Config.isImageCachedWithGlide(this, url)) {
            Config.eGlide(this, url, new BitmapConsumerCallback(consumer, 0));
        } else {
            Config.startDownloading(this, url, new BitmapConsumerCallback(consumer, 1));
        }
    }

    /** An overlay or ring picture over the collage. */
    public void loadOverlay(String url, CollageConsumer consumer) {
        loadBitmap(url, consumer);
    }

    public void applyRing(int index) {
        // Rings always come from the first group of ring.json; the path is resourceId/image.png.
        Details details = (Details) ((Datum) ringModel.getData().get(0)).getDetails().get(index);
        loadOverlay(resourceConfig.getResourceId() + "/" + details.getImage() + ".png", new CollageConsumer(this, 4));
    }

    /** After the reward: every ring is unlocked and the chosen one applied. */
    public void restoreMainView() {
        rewardEarned = true;
        ringPanel.setVisibility(View.GONE);
        // The ring chosen before the reward dialog is applied now that it is unlocked.
        applyRing(selectedRingIndex);
    }

    public void slideDown(View view) {
        Config.eDown(this, view);
    }

    /** A photo tapped (index) or none (-1): the photo tools or the collage tools show. */
    public void onSlotSelected(int index) {
        photoTools.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        toolbarLayout.setVisibility(index >= 0 ? View.GONE : View.VISIBLE);
    }

    private void showOnly(View panel) {
        for (View view : new View[]{layoutPanel, paddingPanel, backgroundPanel, stickerPanel}) {
            // The chosen panel toggles: it shows if hidden and hides if already visible. Every
            // other panel is hidden, so at most one panel is open.
            view.setVisibility(view == panel && view.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onToolSelected(iType type) {
        // Edit and crop wait for an interstitial of the configured network. For any other network
        // value, including "none", the switch falls through and the tool opens at once.
        if (type == iType.EDIT || type == iType.CROP) {
            pendingTool = type;
            switch (resourceConfig.getNetwork()) {
                case "admob": AdMob.showAdmobInter(this, new CollageCallback(this, 7)); return;
                case "admanager": AdManager.showAdManagerInter(this, new CollageCallback(this, 8)); return;
                case "meta": Meta.showMetaInter(this, new CollageCallback(this, 10)); return;
                case "applovin": ApplovinMax.showApplovinInter(this, new CollageCallback(this, 9)); return;
                case "zenvovel": Zenvovel.showZenvovelInter(this, new CollageCallback(this, 11)); return;
            }
        }
        openTool(type);
    }

    public void openTool(iType type) {
        currentType = type;
        int slot = gridView.selectedIndex;
        Bitmap photo = slot >= 0 && slot < gridView.images.size() ? gridView.images.get(slot) : null;
        Matrix matrix = new Matrix();
        // ToolSwitchMap turns the iType ordinal into a case number; cases 8 to 11 only set the
        // matrix and break to the code after the switch.
        switch (ToolSwitchMap.$SwitchMap$com$sollevel$perfectcam$tools$iType[type.ordinal()]) {
            case 1: showOnly(layoutPanel); return;
            case 2: showOnly(paddingPanel); return;
            case 3:
                ratioIndex = (ratioIndex + 1) % ratios.length;
                // The height follows the current width, e.g. width 1080 with factor 0.75 gives 810
                // px; requestLayout applies the new height.
                gridView.getLayoutParams().height = Math.round(gridView.getWidth() * ratios[ratioIndex]);
                gridView.requestLayout();
                return;
            case 4: new CollageClickListener(this, 0).onClick(gridView); return;
            case 5: showOnly(stickerPanel); new CollageClickListener(this, 1).onClick(gridView); return;
            case 6: showOnly(backgroundPanel); return;
            case 7:
                pickMode = 1;
                launcher.launch(new Intent(Intent.ACTION_PICK).setType("image/*"));
                return;
            case 8: matrix.setScale(-1f, 1f); break;
            case 9: matrix.setScale(1f, -1f); break;
            case 10: matrix.setRotate(90f); break;
            case 11: matrix.setRotate(-90f); break;
            case 12:
            case 13:
                if (photo != null) {
                    pickMode = 2;
                    // The selected photo is handed to the editor or cropper through AppState; the
                    // OPEN extra tells that screen it was opened from the collage.
                    AppState.currentBitmap = photo;
                    Class<?> screen = type == iType.CROP ? CropperActivity.class : EditorActivity.class;
                    launcher.launch(new Intent(this, screen).putExtra(Constants.OPEN, Constants.COLLAGE));
                }
                return;
            default:
                // Any other tool clears the photo selection and brings back the collage tools.
                gridView.selectedIndex = -1;
                onSlotSelected(-1);
                return;
        }
        if (photo != null) {
            // The flipped or rotated copy replaces the selected photo. The filter flag smooths the
            // 90° turns, and the copy's width and height swap for a rotation.
            addImage(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true));
        }
    }

    @Override
    public void onAdShowed() {
        switch (resourceConfig.getNetwork()) {
            // Each network loads its own rewarded ad; callback kinds 2 to 6 tell CollageCallback
            // which network answered.
            case "admob": DialogAd.loadAdmobReward(this, adDialog, new CollageCallback(this, 2)); break;
            case "admanager": DialogAd.loadAdManagerRewarded(this, adDialog, new CollageCallback(this, 3)); break;
            case "meta": DialogAd.loadMetaRewarded(this, adDialog, new CollageCallback(this, 4)); break;
            case "applovin": DialogAd.loadApplovinRewarded(this, adDialog, new CollageCallback(this, 5)); break;
            case "zenvovel": DialogAd.loadZenvovelRewarded(this, adDialog, new CollageCallback(this, 6)); break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.mSave) {
            // The selection and the active sticker are cleared before the snapshot is taken.
            gridView.selectedIndex = -1;
            gridView.setHandlingSticker(null);
            // Kind 17 does the work on an io thread; kind 18 receives the result and kind 19 any
            // error, both on the main thread.
            Observable.create(new CollageCallback(this, 17)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CollageCallback(this, 18), new CollageCallback(this, 19));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Back closes the sticker panel first. */
    @Override
    public void onBackPressed() {
        // With the sticker panel open, back closes it and shows the tools again instead of leaving
        // the screen.
        if (stickerPanel.getVisibility() == View.VISIBLE) {
            stickerPanel.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStickerSelected(StickerItem sticker) {
        onStickerChanged(sticker);
    }

    /** A double-tapped text opens the text editor on it; EditorListener applies the result. */
    @Override
    public void onStickerEdited(StickerItem sticker) {
        if (sticker instanceof TextSticker) {
            // The text is hidden and released while the editor is open, and EditorListener
            // receives the edited state.
            sticker.visible = false;
            gridView.setHandlingSticker(null);
            collageEditor = CollageEditor.show(this, ((TextSticker) sticker).state);
            collageEditor.callback = new EditorListener(this);
        }
    }

    @Override
    public void onStickerChanged(StickerItem sticker) {
        stickerControls.setVisibility(View.VISIBLE);
        // The opacity bar shows the touched sticker's current opacity, and kind 2 of
        // CollageSeekListener writes changes back.
        stickerControls.setProgress(sticker.getOpacity());
    }

    @Override
    public void onTextShown() {
    }

    @Override
    public void onTextHidden() {
        // Hiding text editing also hides the opacity bar.
        stickerControls.setVisibility(View.GONE);
    }

    @Override
    public void onStickerReset() {
    }

    @Override
    public void onTouchEnded() {
    }
}
