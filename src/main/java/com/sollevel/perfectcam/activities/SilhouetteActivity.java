/*
 * Combines the current image with a background picture chosen from a styled list and saves the
 * combined layout. Backgrounds come from silhouette.json: position 0 opens the gallery, other
 * entries are loaded by path through Config.eGlide, and ad-flagged entries first show a reward
 * dialog whose network-specific loader is picked in onAdShowed. The bitmaps are static fields, so
 * their values outlive a single activity instance. Erasing hands baseBitmap to EraseActivity
 * through a static field, and the result comes back through eraseLauncher.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.GraphicOverlay;

import app.adapter.FilterAdapter;
import app.touch.OnImageTouchListener;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import state.AppState;

public class SilhouetteActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, DialogAd.OnAdShowListener {
    /**
     * Static, so these bitmaps stay set across instances of this activity until reassigned.
     */
    public static Bitmap savedBitmap;
    public static Bitmap baseBitmap;
    public static Bitmap maskBitmap;
    public static Bitmap scaledBitmap;
    public boolean adsUnlocked = false;
    public FilterAdapter adapter;
    public AdsCache adsCache;
    public RingModel model = null;
    public RecyclerView styleList;
    public DialogAd rewardAd;
    public GraphicOverlay overlay;
    /**
     * Path of the last tapped background, kept so unlockAndApply can load it once the reward is
     * earned.
     */
    public String currentImagePath;
    public ImageView bgImage, tintImage;
    public RelativeLayout saveLayout;
    public ToolBackCallback backCallback;
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SilhouetteCallback(this, 6));

    public final ActivityResultLauncher<Intent> eraseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SilhouetteCallback(this, 7));
    public TabLayout tabLayout;

    @Override
    public final void onProgress(int position) {
        selectOption(position);
    }

    /**
     * Runs after a reward: it loads the background chosen before the ad, then unlocks all
     * ad-flagged entries.
     */
    public final void unlockAndApply() {
        SilhouetteCallback callback = new SilhouetteCallback(this, 5);
        Config.eGlide(this, currentImagePath, callback);
        adsUnlocked = true;
        adapter.hideAds();
    }

    public final void selectOption(int position) {
        Details details = model.getData().get(0).getDetails().get(position);
        // The path is built before the ad check, so a tap on a locked item still records which
        // image to load after unlocking.
        currentImagePath = adsCache.getResourceId() + "/" + details.getImage();
        if (details.getAd() && !adsUnlocked) {
            rewardAd.show();
        } else {
            // Only a free entry at position 0 or below opens the gallery; every other unlocked
            // entry loads its image by path.
            if (position <= 0 && !details.getAd()) {
                Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
                pickImageLauncher.launch(intent);
            } else {
                Config.eGlide(this, currentImagePath, new SilhouetteCallback(this, 5));
            }
        }
    }

    @Override
    public final void onAdShowed() {
        // Picks the rewarded-ad loader for the configured network; an unknown name loads nothing.
        switch (adsCache.getNetwork()) {
            case "admob" -> DialogAd.loadAdmobReward(this, rewardAd, new SilhouetteCallback(this, 0));
            case "admanager" -> DialogAd.loadAdManagerRewarded(this, rewardAd, new SilhouetteCallback(this, 1));
            case "meta" -> DialogAd.loadMetaRewarded(this, rewardAd, new SilhouetteCallback(this, 2));
            case "applovin" -> DialogAd.loadApplovinRewarded(this, rewardAd, new SilhouetteCallback(this, 3));
            case "zenvovel" -> DialogAd.loadZenvovelRewarded(this, rewardAd, new SilhouetteCallback(this, 4));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silhoutte);
        setupToolbar();
        // With no shared bitmap the static baseBitmap from an earlier visit is reused, and it may
        // still be null.
        baseBitmap = AppState.currentBitmap != null ? AppState.currentBitmap : baseBitmap;
        // The mask starts as the same bitmap object as the base image.
        maskBitmap = baseBitmap;
        rewardAd = new DialogAd(this, this);
        adsCache = new AdsCache(this);
        try {
            // A parse failure is printed and leaves model null.
            model = new Gson().fromJson(Config.iResource(this, "silhouette.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tintImage = findViewById(R.id.ivTint);
        bgImage = findViewById(R.id.ivBg);
        saveLayout = findViewById(R.id.iSave);
        tintImage.setImageBitmap(baseBitmap);
        tintImage.setOnTouchListener(new OnImageTouchListener(this, Boolean.TRUE));
        styleList = findViewById(R.id.rvStyle);
        tabLayout = findViewById(R.id.tabBg);
        overlay = findViewById(R.id.previewOverlay);
        overlay.clearGraphics();
        // The loading animation is shown before the background layout task starts on its own
        // thread.
        findViewById(R.id.lottie).setVisibility(View.VISIBLE);
        new Thread(new SilhouetteLayoutTask(this, 0)).start();
        for (String title : getResources().getStringArray(R.array.sky_titles)) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Links the tabs to the style list using the seven fixed values given.
        Config.iScrolling(this, tabLayout, styleList, new int[]{0, 54, 94, 118, 134, 169, 211});
        adapter = new FilterAdapter(this, model.getData().get(0), R.drawable.iv_picker, false, this, null);
        styleList.setAdapter(adapter);
        // A default background is loaded by fixed path so the screen is not empty before any
        // selection.
        Config.eGlide(this, adsCache.getResourceId() + "/s252ZWdB/cloudy-01.jpg", new SilhouetteCallback(this, 5));
        backCallback = new ToolBackCallback(29, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // With no ad network, every entry is unlocked at once.
        if (adsCache.getNetwork().equals("none")) {
            adsUnlocked = true;
            adapter.hideAds();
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
        // Clears the overlay's graphics and drops the reference; the null check also covers a
        // destroy before onCreate assigned it.
        if (overlay != null) {
            overlay.clearGraphics();
            overlay = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button goes through the same callback as the system back press.
            backCallback.handleOnBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            // Captures the whole save layout, background and image together, as the shared bitmap.
            AppState.currentBitmap = (Config.saveBtm(saveLayout));
            Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(RESULT_OK, intent);
            // When the screen was reached from elsewhere, the editor is also started directly
            // besides the result being set.
            if (Config.iFrom) {
                startActivity(intent);
            }
            finish();
            return true;
        } else if (item.getItemId() == R.id.mErase) {
            // EraseActivity reads the image from this static field, so it must be set before the
            // launch.
            EraseActivity.sharedBitmap = baseBitmap;
            Intent intent = new Intent(this, EraseActivity.class).putExtra(Constants.OPEN, Constants.SILHOUETTE);
            eraseLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onItemClick(int position) {
        selectOption(position);
    }
}
