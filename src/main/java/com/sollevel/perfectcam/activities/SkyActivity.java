/*
 * Screen that combines the current image with a picture chosen from a catalogue read from a
 * bundled JSON asset into ringModel. The catalogue's first Datum feeds a horizontal list grouped
 * by tabs, and a SkyLayoutTask starts on a background thread. Item taps, rewarded-ad loads and
 * launcher results all route back through SkyActivityCallbacks instances picked by an integer
 * kind. Locked items need a rewarded ad unless the ad network is "none". Saving stores a rendering
 * of the save layout in AppState and returns to the editor, while erasing hands the source to
 * EraseActivity through a static field.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import app.util.ListLayouts;
import com.google.android.material.tabs.TabLayout;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.GraphicOverlay;

import app.adapter.FilterAdapter;
import app.adapter.ToolAdapter;
import app.touch.OnItemClickListener;
import app.motion.Segmenter;
import state.AppState;

import java.io.IOException;

public class SkyActivity extends BaseActivity
implements OnItemClickListener, DialogAd.OnAdShowListener {
    public static final int NONE;
    /**
     * Set from AppState.currentBitmap in onCreate and left null when AppState holds none.
     */
    public Bitmap sourceBitmap;
    public Bitmap workingBitmap;
    public RecyclerView styleList;
    public RecyclerView optionList;
    public ImageView coverView;
    public PhotoView bgView;
    public FrameLayout saveLayout;
    public SeekBar brightBar;
    public SeekBar colorBar;
    public TabLayout bgTabs;
    public Segmenter segmenter;
    public DialogAd rewardAd;
    public GraphicOverlay overlay;
    public FilterAdapter styleAdapter;
    public AdsCache adsCache;
    public BackPressCallback backCallback;
    public String imagePath;
    /**
     * Null until onCreate parses the catalogue JSON. onItemClick and the style adapter both read
     * its first Datum.
     */
    public RingModel ringModel = null;
    /**
     * Once true, locked items load directly instead of showing the rewarded ad. It is never reset
     * within the activity.
     */
    public boolean adUnlocked = false;
    /**
     * Registered as field initializers so both launchers exist before the activity starts, as the
     * activity-result API requires. Results go to SkyActivityCallbacks kinds 7 and 8.
     */
    public final ActivityResultLauncher<Intent> pickLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new SkyActivityCallbacks(this, 7));
    public final ActivityResultLauncher<Intent> eraseLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new SkyActivityCallbacks(this, 8));

    static {
        NONE = 0;
    }

    @Override
    public final void onItemClick(int position) {
        Details details = (Details) ((Datum) ringModel.getData().get(0)).getDetails().get(position);
        // The resource id and image name are joined with a slash, e.g. base and a.png give
        // base/a.png.
        imagePath = adsCache.getResourceId() + "/" + details.getImage();
        // A locked item shows the ad first, and onRewarded later applies it using the imagePath
        // stored just above.
        if (details.getAd() && !adUnlocked) {
            rewardAd.show();
        } else if (position <= 0 && !details.getAd()) {
            Intent intent = new Intent("android.intent.action.PICK").setType("image/*");
            pickLauncher.launch(intent);
        } else {
            // The loaded picture is delivered to the kind-6 callback.
            Config.eGlide(this, imagePath, new SkyActivityCallbacks(this, 6));
        }
    }

    // Applies the selected sky after a rewarded ad and unlocks the locked items.
    public final void onRewarded() {
        // Uses the imagePath left by the onItemClick that opened the ad.
        Config.eGlide(this, imagePath, new SkyActivityCallbacks(this, 6));
        adUnlocked = true;
        // Drops the lock markers from the list now that adUnlocked is set.
        styleAdapter.hideAds();
    }

    @Override
    public final void onAdShowed() {
        // After an ad has shown, rewardAd is reloaded from the configured network, each loader
        // with its own callback kind. An unrecognised network name loads nothing.
        String network = adsCache.getNetwork();
        switch (network) {
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, rewardAd, new SkyActivityCallbacks(this, 1));
                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, rewardAd, new SkyActivityCallbacks(this, 2));
                break;
            case "admob":
                DialogAd.loadAdmobReward(this, rewardAd, new SkyActivityCallbacks(this, 0));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, rewardAd, new SkyActivityCallbacks(this, 3));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, rewardAd, new SkyActivityCallbacks(this, 4));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sky);
        setupToolbar();
        Bitmap saved = AppState.currentBitmap;
        if (saved != null) {
            sourceBitmap = saved;
        }
        adsCache = new AdsCache(this);
        rewardAd = new DialogAd(this, this);
        // workingBitmap starts as the same object as sourceBitmap, not a copy.
        workingBitmap = sourceBitmap;
        overlay = findViewById(R.id.previewOverlay);
        try {
            // A parse failure is only logged, leaving ringModel null for the adapter setup below.
            ringModel = new com.google.gson.Gson().fromJson(Config.iResource(this, "silhouette.json"), RingModel.class);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        findViewById(R.id.lottie).setVisibility(View.VISIBLE);
        saveLayout = findViewById(R.id.iSave);
        bgView = findViewById(R.id.ivBg);
        coverView = findViewById(R.id.ivCover);
        styleList = findViewById(R.id.rvStyle);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        styleList.setLayoutManager(manager);
        styleList.setHasFixedSize(true);
        brightBar = findViewById(R.id.sbBright);
        // The adapter gets the same first Datum that onItemClick indexes, so list positions and
        // detail indexes line up.
        styleAdapter = new FilterAdapter(this, (Datum) ringModel.getData().get(0), R.drawable.iv_picker, false, this, null);
        styleList.setAdapter(styleAdapter);
        coverView.setImageBitmap(sourceBitmap);
        // SkyLayoutTask kind 0 runs on a new thread after the cover view already shows the source.
        new Thread(new SkyLayoutTask(this, 0)).start();
        optionList = findViewById(R.id.rvOptions);
        colorBar = findViewById(R.id.sbColor);
        ListLayouts.linear(0, optionList);
        optionList.setHasFixedSize(true);
        ToolAdapter toolAdapter = new ToolAdapter(this, Config.eTool(this, R.array.skyIcon, R.array.skyTitle), new SkyActivityCallbacks(this, 5));
        optionList.setAdapter(toolAdapter);
        bgTabs = findViewById(R.id.tabBg);
        for (String title : getResources().getStringArray(R.array.sky_titles)) {
            TabLayout tabs = bgTabs;
            TabLayout.Tab tab = tabs.newTab();
            tab.setText(title);
            tabs.addTab(tab);
        }
        Config.iScrolling(this, bgTabs, styleList, new int[]{0, 54, 94, 118, 134, 169, 211});
        brightBar.setOnSeekBarChangeListener(new SkySeekBarListener(this, 0));
        colorBar.setOnSeekBarChangeListener(new SkySeekBarListener(this, 1));
        // The toolbar home item calls this same callback, so both ways back behave alike.
        backCallback = new BackPressCallback(1, this);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // With no ad network, everything is unlocked at start, so onItemClick never reaches
        // rewardAd.show.
        if (adsCache.getNetwork().equals("none")) {
            adUnlocked = true;
            styleAdapter.hideAds();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The transactor is stopped only if a segmenter was created. A stop failure is logged and
        // the remaining cleanup still runs.
        Segmenter segmenter = this.segmenter;
        if (segmenter != null) {
            try {
                segmenter.transactor.stop();
            } catch (IOException e) {
                Log.e("StillImageSegTransactor",
                        "Exception thrown while trying to close image segmentation transactor: " + e.getMessage());
            }
            this.segmenter = null;
        }
        GraphicOverlay overlay = this.overlay;
        if (overlay != null) {
            // The overlay's graphics are cleared and the reference dropped.
            overlay.clearGraphics();
            this.overlay = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backCallback.handleOnBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.mSave) {
            // The save layout is rendered to a bitmap and stored in AppState for the editor; -1 is
            // RESULT_OK.
            AppState.currentBitmap = Config.saveBtm(saveLayout);
            Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(-1, intent);
            // When Config.iFrom is set, the editor is also started directly with the same intent,
            // in addition to returning the result.
            if (Config.iFrom) {
                startActivity(intent);
            }
            finish();
            return true;
        }
        if (item.getItemId() == R.id.mErase) {
            // The bitmap travels through a static field rather than the intent. The erased result
            // comes back through eraseLauncher's kind-8 callback.
            EraseActivity.sharedBitmap = sourceBitmap;
            Intent intent = new Intent(this, EraseActivity.class).putExtra(Constants.OPEN, Constants.SILHOUETTE);
            eraseLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
