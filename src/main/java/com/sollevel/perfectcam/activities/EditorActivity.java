/*
 * Hosts the photo editor. onCreate wires the PerfectView canvas, undo and redo, the tool, effect
 * and sticker lists, then decodes the starting picture on an io thread and hands it to
 * EditorCallbacks on the main thread. A tool pick turns into a page id, the current network's
 * interstitial is shown, and showPage later puts the current bitmap in AppState and launches the
 * tool through the result launcher. Sticker images come through applyDetail, and a rewarded ad
 * that follows DialogAd sets adUnlocked. Back passes through the network's interstitial, while
 * save writes on an io thread and reports through EditorCallbacks.
 */
package com.sollevel.perfectcam.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.sollevel.perfectcam.perfectx.PerfectView;
import com.sollevel.perfectcam.tools.iType;
import com.sollevel.perfectcam.views.ZoomLayout;

import java.util.ArrayList;

import app.adapter.OnToolSelectedListener;
import app.adapter.ThumbnailAdapter;
import app.adapter.ToolsAdapter;
import app.util.ListLayouts;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import state.AppState;

/**
 * The central editor. The picture comes from AppState.currentBitmap (Home, a tool's save) or from
 * the picked paths in KEY_DATA_RESULT, capped at 2440 px. Tools open after an interstitial through
 * an activity-result launcher and their "done" picture replaces the shown one (a history step).
 * Stickers and texts lie on top until done; save writes the picture to Pictures/<app_name> and
 * opens the share screen.
 */
public class EditorActivity extends BaseActivity implements OnToolSelectedListener, DialogAd.OnAdShowListener, SeekBar.OnSeekBarChangeListener {
    public static int REQUEST_CODE = 100;
    public PerfectView perfectView;
    public ZoomLayout zoomLayout;
    public SeekBar stickerSeekBar;
    public View panelView, bottomPanel, adPanel, doneButton;
    /**
     * Parsed from sticker.json in onCreate; only the first Datum is read, both for the thumbnail
     * list and in applyDetail.
     */
    public RingModel styleData;
    /**
     * Index into the first Datum's details that onRewarded applies, so it must hold the picked
     * sticker before the reward arrives.
     */
    public int selectedIndex;
    /**
     * Kept in a field because the page opens later, from the interstitial's dismissal callback,
     * not inside onToolSelected.
     */
    public int pageId;
    /**
     * With network "none" no rewarded ad can be loaded, so stickers start unlocked.
     */
    public boolean adUnlocked;
    public DialogAd rewardAd;
    public AdsCache adsCache;
    public ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        setupToolbar();
        perfectView = findViewById(R.id.perfectView);
        zoomLayout = findViewById(R.id.zoomLayout);
        stickerSeekBar = findViewById(R.id.sbSticker);
        panelView = findViewById(R.id.llSticker);
        bottomPanel = findViewById(R.id.rvEffects);
        adPanel = findViewById(R.id.adPanel);
        doneButton = findViewById(R.id.ivDone);
        // The canvas and the zoom layout get separate touch listener instances, told apart by kind
        // 0 and 1.
        perfectView.setOnStickerActionListener(new EditorListener(this));
        perfectView.setOnTouchListener(new EditorTouchListener(this, 0));
        zoomLayout.setOnTouchListener(new EditorTouchListener(this, 1));
        stickerSeekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.iUndo).setOnClickListener(new EditorClickListener(this, 2));
        findViewById(R.id.iRedo).setOnClickListener(new EditorClickListener(this, 3));
        // Done makes what is shown now, picture plus stickers and texts, the new source picture.
        doneButton.setOnClickListener(v -> {
            perfectView.setImageSource(perfectView.getCurrentBitmap());
            refreshPreview();
        });
        // Registered in onCreate because the Activity Result API needs registration before the
        // activity is started; every tool result comes back to EditorCallbacks kind 5.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorCallbacks(this, 5));

        RecyclerView tools = findViewById(R.id.rvTools);
        ListLayouts.linear(RecyclerView.HORIZONTAL, tools);
        tools.setAdapter(new ToolsAdapter(this));
        // The effects list is the bottom panel that case 3 of onToolSelected shows and hides.
        RecyclerView effects = (RecyclerView) bottomPanel;
        ListLayouts.linear(RecyclerView.HORIZONTAL, effects);
        effects.setAdapter(new ToolsAdapter((Context) this, this));

        adsCache = new AdsCache(this);
        rewardAd = new DialogAd(this, this);
        adUnlocked = "none".equals(adsCache.getNetwork());
        styleData = new Gson().fromJson(Config.iResource(this, "sticker.json"), RingModel.class);
        RecyclerView stickers = findViewById(R.id.rvSticker);
        ListLayouts.linear(RecyclerView.HORIZONTAL, stickers);
        // Thumbnail picks and the images loaded by applyDetail both go to EditorCallbacks kind 8.
        stickers.setAdapter(new ThumbnailAdapter(this, (Datum) styleData.getData().get(0), new EditorCallbacks(this, 8)));

        // Picked paths win over AppState.currentBitmap, and only the first path is loaded.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        if (paths != null && !paths.isEmpty()) {
            // Kind 11 turns the path into a bitmap on Schedulers.io; kind 9 gets the result on the
            // main thread and kind 10 any error.
            Observable.just(paths.get(0)).map(new EditorCallbacks(this, 11)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new EditorCallbacks(this, 9), new EditorCallbacks(this, 10));
        } else if (AppState.currentBitmap != null) {
            // Same chain for a bitmap handed over in AppState: kind 7 maps it off the main thread,
            // then kind 13 on success or 14 on error.
            Observable.just(AppState.currentBitmap).map(new EditorCallbacks(this, 7)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new EditorCallbacks(this, 13), new EditorCallbacks(this, 14));
        }
    }

    /** After a new picture: stickers are gone, so their controls hide. */
    public void refreshPreview() {
        doneButton.setVisibility(View.GONE);
        stickerSeekBar.setVisibility(View.GONE);
        perfectView.invalidate();
    }

    public void slideUp(View view) {
        Config.eUp(this, view);
    }

    public void slideDown(View view) {
        Config.eDown(this, view);
    }

    /** Loads sticker i of the style list; it arrives in EditorCallbacks.onBitmap. */
    public void applyDetail(int i) {
        // i indexes the first Datum's details; a value outside that list makes get throw
        // IndexOutOfBoundsException.
        Details details = (Details) ((Datum) styleData.getData().get(0)).getDetails().get(i);
        // The address is the resource base from AdsCache joined directly to the image name, with
        // no separator added.
        String url = adsCache.getResourceId() + details.getImage();
        // A picture Glide already has in its cache loads from there; any other one is downloaded
        // first, and both paths end in EditorCallbacks kind 8.
        if (Config.isImageCachedWithGlide(this, url)) {
            Config.eGlide(this, url, new EditorCallbacks(this, 8));
        } else {
            Config.startDownloading(this, url, new EditorCallbacks(this, 8));
        }
    }

    @Override
    public void onToolSelected(iType type) {
        // The switch map turns the enum ordinal into cases 1 to 33; a type it maps to no case
        // reaches default and nothing happens.
        switch (ToolTypeSwitchMap.$SwitchMap$com$sollevel$perfectcam$tools$iType[type.ordinal()]) {
            case 1:
                // Cases 1 and 2 run EditorClickListener kinds 1 and 0 right away, with no ad and
                // no page.
                new EditorClickListener(this, 1).onClick(perfectView);
                return;
            case 2:
                new EditorClickListener(this, 0).onClick(perfectView);
                return;
            case 3:
                // The effects list toggles in place, also without an ad.
                bottomPanel.setVisibility(bottomPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            // Cases 4 to 33 only set pageId, and the id is not always the case number minus 4:
            // case 21 gives 27, case 31 gives 17, case 32 gives 30 and case 33 gives 28, so
            // showPage's id picks the tool.
            case 4: pageId = 0; break;
            case 5: pageId = 1; break;
            case 6: pageId = 2; break;
            case 7: pageId = 3; break;
            case 8: pageId = 4; break;
            case 9: pageId = 5; break;
            case 10: pageId = 6; break;
            case 11: pageId = 7; break;
            case 12: pageId = 8; break;
            case 13: pageId = 9; break;
            case 14: pageId = 10; break;
            case 15: pageId = 11; break;
            case 16: pageId = 12; break;
            case 17: pageId = 13; break;
            case 18: pageId = 14; break;
            case 19: pageId = 15; break;
            case 20: pageId = 16; break;
            case 21: pageId = 27; break;
            case 22: pageId = 18; break;
            case 23: pageId = 19; break;
            case 24: pageId = 20; break;
            case 25: pageId = 21; break;
            case 26: pageId = 22; break;
            case 27: pageId = 23; break;
            case 28: pageId = 24; break;
            case 29: pageId = 25; break;
            case 30: pageId = 26; break;
            case 31: pageId = 17; break;
            case 32: pageId = 30; break;
            case 33: pageId = 28; break;
            default: return;
        }
        // Only the page cases get here; the others returned above.
        showInterstitial();
    }

    /** The interstitial before a tool; its dismissal opens pageId. */
    public void showInterstitial() {
        // Each known network shows its own interstitial with its own EditorCallbacks kind; any
        // other value, "none" among them, opens the page at once.
        switch (adsCache.getNetwork()) {
            case "admob": AdMob.showAdmobInter(this, new EditorCallbacks(this, 17)); break;
            case "admanager": AdManager.showAdManagerInter(this, new EditorCallbacks(this, 24)); break;
            case "meta": Meta.showMetaInter(this, new EditorCallbacks(this, 15)); break;
            case "applovin": ApplovinMax.showApplovinInter(this, new EditorCallbacks(this, 25)); break;
            case "zenvovel": Zenvovel.showZenvovelInter(this, new EditorCallbacks(this, 27)); break;
            default: showPage(pageId);
        }
    }

    /** Opens the tool of page id with the current picture; its "done" comes back to EditorCallbacks. */
    public void showPage(int id) {
        // Without a picture on the canvas no tool opens.
        Bitmap bitmap = perfectView.getCurrentBitmap();
        if (bitmap == null) {
            return;
        }
        // AppState.currentBitmap carries the picture to the tool screen, so it is set before the
        // launch.
        AppState.currentBitmap = bitmap;
        // EditorToolMap gives a pair of activity class and OPEN extra for the id; id 28 replaces
        // it with EraseActivity in cutout mode, which also gets the bitmap through its static
        // field.
        Pair pair = (Pair) new EditorToolMap(this).get(id);
        if (id == 28) {
            EraseActivity.sharedBitmap = bitmap;
            pair = new Pair(EraseActivity.class, Constants.CUTOUT);
        }
        // An id with no entry, other than 28, opens nothing.
        if (pair == null) {
            return;
        }
        Intent intent = new Intent(this, (Class) pair.first);
        // A pair with a null second part launches the tool without an OPEN extra.
        if (pair.second != null) {
            intent.putExtra(Constants.OPEN, (String) pair.second);
        }
        launcher.launch(intent);
    }

    public void closeEditor() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The editor closes from the interstitial's callback (kinds 0 to 3, or closeEditor
        // directly for Meta); any other network closes at once.
        switch (adsCache.getNetwork()) {
            case "admob": AdMob.showAdmobInter(this, new EditorCallbacks(this, 0)); break;
            case "admanager": AdManager.showAdManagerInter(this, new EditorCallbacks(this, 1)); break;
            case "meta": Meta.showMetaInter(this, this::closeEditor); break;
            case "applovin": ApplovinMax.showApplovinInter(this, new EditorCallbacks(this, 2)); break;
            case "zenvovel": Zenvovel.showZenvovelInter(this, new EditorCallbacks(this, 3)); break;
            default: closeEditor();
        }
    }

    @Override
    public void onAdShowed() {
        // Loads the rewarded ad of the current network, whose reward calls onRewarded; any other
        // network value loads nothing.
        switch (adsCache.getNetwork()) {
            case "admob": DialogAd.loadAdmobReward(this, rewardAd, this::onRewarded); break;
            case "admanager": DialogAd.loadAdManagerRewarded(this, rewardAd, this::onRewarded); break;
            case "meta": DialogAd.loadMetaRewarded(this, rewardAd, this::onRewarded); break;
            case "applovin": DialogAd.loadApplovinRewarded(this, rewardAd, this::onRewarded); break;
            case "zenvovel": DialogAd.loadZenvovelRewarded(this, rewardAd, this::onRewarded); break;
        }
    }

    /** The reward unlocks every sticker and applies the chosen one. */
    public void onRewarded() {
        // The unlock lives in this field only, so it lasts as long as this activity instance.
        adUnlocked = true;
        adPanel.setVisibility(View.GONE);
        applyDetail(selectedIndex);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like back, interstitial included.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // This check comes before the plain save, so a photo opened from the collage is never
        // written to a file here.
        if (item.getItemId() == R.id.mSave && Constants.COLLAGE.equals(getIntent().getStringExtra(Constants.OPEN))) {
            // A collage photo edited here goes back to the collage.
            AppState.currentBitmap = perfectView.getCurrentBitmap();
            // The result carries only the "done" extra; the picture itself travels in
            // AppState.currentBitmap set just above.
            setResult(RESULT_OK, new Intent(this, CollageActivity.class).putExtra("done", "done"));
            finish();
            return true;
        }
        if (item.getItemId() == R.id.mSave) {
            // EditorCallbacks kind 6 writes the picture on Schedulers.io; kind 21 gets success on
            // the main thread and kind 12 errors, and ToolRunnable kind 23 opens the share screen
            // with the saved path.
            Observable.create(new EditorCallbacks(this, 6)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new EditorCallbacks(this, 21), new EditorCallbacks(this, 12));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, by the user or by code, goes to EditorResultConsumer kind 0, then the
        // canvas redraws.
        new EditorResultConsumer(this, 0).accept(progress);
        perfectView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
