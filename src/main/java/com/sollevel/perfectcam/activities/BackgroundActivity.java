/*
 * Lets the user set a cut-out picture over one chosen background image and save the combined
 * layout. onCreate reads the catalog from backdrop.json into ringModel, reuses the backdrop
 * layout, and fills the tabs from bg_titles. onItemClick stores the tapped item's image name, then
 * shows the reward dialog, loads that single layer, or opens the gallery. Bitmaps come in through
 * AppState.currentBitmap and go out to EraseActivity.sharedBitmap, returning through
 * backgroundBitmap. A reward comes back through onAdShowed and BackgroundCallbacks, and
 * refreshImages can rebuild the path from imageName and unlock the list.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterAdapter;
import state.AppState;
import app.touch.OnImageTouchListener;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.GraphicOverlay;

public class BackgroundActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, DialogAd.OnAdShowListener {
    /**
     * Static fields shared across screens: previewBitmap is shown on the cover, originalBitmap
     * holds the pick, savedBitmap is a layout render, and backgroundBitmap is where EraseActivity
     * leaves its result.
     */
    public static Bitmap previewBitmap, originalBitmap, savedBitmap, backgroundBitmap;
    public FilterAdapter styleAdapter;
    /**
     * Stores only the image name; the folder prefix is added again in both onItemClick and
     * refreshImages.
     */
    public String imageName;
    public RingModel ringModel = null;
    public ImageView coverImage, bgImage;
    public RecyclerView styleList;
    public RelativeLayout rootLayout;
    public GraphicOverlay previewOverlay;
    public TabLayout titleTabs;
    public AdsCache adsCache;
    /**
     * Set when a reward completes or when no ad network is configured, so locked items stop
     * showing the dialog.
     */
    public boolean adUnlocked = false;
    public DialogAd rewardAd;

    public OnBackPressedCallback backCallback;

    /**
     * After a gallery pick, the same Uri is decoded twice and shown right away; a worker thread
     * then scales it to the cover's dimensions.
     */
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri selectedImageUri = result.getData().getData();
                    originalBitmap = Config.iBmp(this, selectedImageUri);
                    previewBitmap = Config.iBmp(this, selectedImageUri);
                    coverImage.setImageBitmap(previewBitmap);

                    new Thread(() -> {
                        // This reads the cover's width and height from a worker thread, so the
                        // result depends on layout having finished.
                        Bitmap compressed = Config.compress(originalBitmap, coverImage.getWidth(), coverImage.getHeight());
                        originalBitmap = compressed;
                        previewBitmap = compressed;
                        // The visibility changes and overlay setup must run on the main thread.
                        runOnUiThread(() -> {
                            findViewById(R.id.btnErase).setVisibility(View.VISIBLE);
                            findViewById(R.id.lottie).setVisibility(View.VISIBLE);
                            bgImage.setVisibility(View.VISIBLE);
                            if (coverImage.getDrawable() != null && previewOverlay != null) {
                                previewOverlay.setCameraInfo(originalBitmap.getWidth(), originalBitmap.getHeight(), false);
                                // A 100 ms wait gives the overlay time to take the new size before
                                // it is cleared and its first face is set.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    if (previewOverlay == null) return;
                                    previewOverlay.clearGraphics();
                                    previewOverlay.setFirstFace();
                                    coverImage.setImageBitmap(previewBitmap);
                                }, 100);
                            }
                            if (coverImage.getDrawable() != null) {
                                // Three seconds later the whole root layout is captured into
                                // savedBitmap and rootLayout is enabled again.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    savedBitmap = Config.saveBtm(rootLayout);
                                    rootLayout.setEnabled(true);
                                }, 3000);
                            }
                        });
                    }).start();


                }
            }
    );

    /**
     * The edited bitmap comes back through the static backgroundBitmap. A result other than OK
     * keeps the current preview.
     */
    public final ActivityResultLauncher<Intent> eraseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    previewBitmap = backgroundBitmap;
                    coverImage.setImageBitmap(previewBitmap);
                    // The launching intent's "iFrom" flag is copied into Config.iFrom, which
                    // decides on save whether the editor is started.
                    Config.iFrom = getIntent().getBooleanExtra("iFrom", false);
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as BackdropActivity; only the first background view, ivBg, is
        // looked up here.
        setContentView(R.layout.activity_backdrop);
        setupToolbar();

        // Both statics point at the incoming AppState bitmap until a pick, cutout or erase
        // replaces previewBitmap.
        originalBitmap = (previewBitmap = AppState.currentBitmap);
        adsCache = new AdsCache(this);
        rewardAd = new DialogAd(this, this);

        try {
            Gson gson = new Gson();
            // The catalog is backdrop.json; if loading throws, the stack trace is printed and
            // ringModel stays null.
            ringModel = gson.fromJson(Config.iResource(this, "backdrop.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rootLayout = findViewById(R.id.iGround);
        coverImage = findViewById(R.id.ivCover);
        bgImage = findViewById(R.id.ivBg);
        titleTabs = findViewById(R.id.tabTitle);
        styleList = findViewById(R.id.rvStyle);

        coverImage.setImageBitmap(previewBitmap);
        previewOverlay = findViewById(R.id.previewOverlay);
        previewOverlay.clearGraphics();


        // Config.iLayout runs on its own thread, and onCreate continues without waiting.
        new Thread(() -> {
            Config.iLayout(this);
        }).start();

        findViewById(R.id.lottie).setVisibility(View.VISIBLE);


        // The adapter gets only the first Datum, matching the details list that onItemClick
        // indexes by position.
        styleAdapter = new FilterAdapter(this, ringModel.getData().get(0), R.drawable.iv_picker, true, this, this);
        styleList.setAdapter(styleAdapter);

        String[] titles = getResources().getStringArray(R.array.bg_titles);
        for (String title : titles) {
            TabLayout.Tab tabItem = titleTabs.newTab();
            tabItem.setText(title);
            titleTabs.addTab(tabItem);
        }

        // The same 22-entry offset table as BackdropActivity, handed to Config.iScrolling with the
        // tabs and the list.
        int[] pos = new int[]{0, 19, 43, 81, 100, 116, 156, 184, 201, 223, 244, 260, 274, 291, 306, 321, 335, 350, 369, 383, 393, 420};
        Config.iScrolling(this, titleTabs, styleList, pos);
        coverImage.setOnTouchListener(new OnImageTouchListener(this, true));


        // Back presses are sent to Constants.iPermissionPop instead of finishing right away.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Constants.iPermissionPop(BackgroundActivity.this);
            }
        };
        getOnBackPressedDispatcher().addCallback(BackgroundActivity.this, backCallback);
        // With network "none" no reward can be shown, so all items are unlocked at once.
        if (adsCache.getNetwork().equals("none")) {
            adUnlocked = true;
            styleAdapter.hideAds();
        }
    }

    /** The person cut out of the picture becomes the cover over the backgrounds. */
    public void showCutout(MLImageSegmentation segmentation) {
        findViewById(R.id.lottie).setVisibility(View.GONE);
        // The foreground of the segmentation result replaces the preview, and the loading
        // animation is hidden.
        previewBitmap = segmentation.getForeground();
        coverImage.setImageBitmap(previewBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the overlay is null, so the pending 100 ms task in pickLauncher returns
        // early.
        if (previewOverlay != null) {
            previewOverlay.clearGraphics();
            previewOverlay = null;
        }
    }

    @Override
    public void onAdShowed() {
        // The reward loader is chosen by network name, each with a BackgroundCallbacks carrying
        // its own code; an unrecognised name does nothing.
        switch (adsCache.getNetwork()) {
            case "admob":
                DialogAd.loadAdmobReward(this, rewardAd, new BackgroundCallbacks(this, 2));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, rewardAd, new BackgroundCallbacks(this, 3));
                break;
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, rewardAd, new BackgroundCallbacks(this, 4));
                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, rewardAd, new BackgroundCallbacks(this, 5));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, rewardAd, new BackgroundCallbacks(this, 6));
                break;
        }
    }

    /**
     * Example: resource id "r" and imageName "sky" load "r/sky.png" into bgImage, then the list is
     * unlocked.
     */
    public static void refreshImages(BackgroundActivity backgroundActivity) {
        backgroundActivity.loadImage(backgroundActivity.adsCache.getResourceId() + "/" + backgroundActivity.imageName + ".png", backgroundActivity.bgImage);
        backgroundActivity.adUnlocked = true;
        backgroundActivity.styleAdapter.hideAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.mSave) {
            // The root layout is rendered into AppState.currentBitmap, and the result goes back
            // with "done"; if Config.iFrom is set, EditorActivity is also launched.
            Config.saveBtm(rootLayout);
            AppState.currentBitmap = Config.saveBtm(rootLayout);
            Intent I = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(Activity.RESULT_OK, I);
            if (Config.iFrom) {
                startActivity(I);
            }
            finish();
            return true;
        }
        if (item.getItemId() == R.id.mErase) {
            // The current preview is passed to EraseActivity through its static field;
            // Constants.BACKGROUND marks the caller.
            EraseActivity.sharedBitmap = previewBitmap;
            Intent intent = new Intent(BackgroundActivity.this, EraseActivity.class).putExtra(Constants.OPEN, Constants.BACKGROUND);
            eraseLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onProgress(int pos) {
    }

    @Override
    public void onItemClick(int pos) {
        // The folder prefix comes from AdsCache, so every item path has the form
        // "<resourceId>/<image>.png".
        String resourceFolder = adsCache.getResourceId() + "/";
        Datum datum = ringModel.getData().get(0);
        Details details = datum.getDetails().get(pos);
        imageName = details.getImage();
        // Locked items stay locked until a reward is earned or the network is "none".
        if (details.getAd() && !adUnlocked) {
            rewardAd.show();
        } else {
            // Position 0 of a free item opens the gallery picker; every other position loads its
            // image into bgImage.
            if (pos > 0 || details.getAd()) {
                loadImage(resourceFolder + imageName + ".png", bgImage);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
                pickLauncher.launch(intent);
            }
        }
    }

    /**
     * The image is taken from the Glide cache when it is cached and downloaded otherwise; both
     * routes set it on imageView.
     */
    public void loadImage(String path, ImageView imageView) {
        if (Config.isImageCachedWithGlide(this, path)) {
            Config.eGlide(this, path, imageView::setImageBitmap);
        } else {
            Config.startDownloading(this, path, imageView::setImageBitmap);
        }
    }
}
