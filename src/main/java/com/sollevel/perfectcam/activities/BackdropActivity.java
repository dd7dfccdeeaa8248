/*
 * Lets the user set a cut-out picture over a chosen pair of background layers and save the
 * combined layout. onCreate reads the catalog from background.json into ringModel and fills the
 * tab strip and style list. onItemClick builds an image path and a mask path for the tapped item,
 * then shows the reward dialog, loads both layers (from cache or by download), or opens the
 * gallery. Bitmaps pass between screens through static fields: AppState.currentBitmap on the way
 * in and out, EraseActivity.sharedBitmap and backdropBitmap for erasing. A completed reward goes
 * through onAdShowed and can end in refreshImages, which loads the stored pair and unlocks every
 * item.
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

public class BackdropActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, DialogAd.OnAdShowListener {
    /**
     * Static, so these outlive the activity and other screens can reach them: previewBitmap is
     * what the cover shows, originalBitmap is the picked picture, savedBitmap is a render of
     * rootLayout, and backdropBitmap is filled by EraseActivity before it returns OK.
     */
    public static Bitmap previewBitmap, originalBitmap, savedBitmap, backdropBitmap;
    public FilterAdapter styleAdapter;
    public RingModel ringModel = null;
    public ImageView coverImage, bgImage, bgImage2;
    public RecyclerView styleList;
    public RelativeLayout rootLayout;
    public GraphicOverlay previewOverlay;
    public TabLayout titleTabs;
    /**
     * Both are set by onItemClick before the lock check, so refreshImages can load the same pair
     * once a reward is earned.
     */
    public String imagePath, maskPath;
    public AdsCache adsCache;
    /**
     * Becomes true when a reward is earned or when the ad network is "none"; after that, locked
     * items load directly.
     */
    public boolean adUnlocked = false;
    public DialogAd rewardAd;

    public OnBackPressedCallback backCallback;

    /**
     * Gallery result: both bitmaps are decoded from the same Uri and shown at once, then shrunk to
     * the cover's size on a worker thread.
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
                        // The target size is the cover view's current width and height, so the
                        // view must already be laid out for the shrink to mean anything.
                        Bitmap compressed = Config.compress(originalBitmap, coverImage.getWidth(), coverImage.getHeight());
                        originalBitmap = compressed;
                        previewBitmap = compressed;
                        // Views may only be changed on the main thread, so the rest hops back
                        // there.
                        runOnUiThread(() -> {
                            findViewById(R.id.btnErase).setVisibility(View.VISIBLE);
                            findViewById(R.id.lottie).setVisibility(View.VISIBLE);
                            bgImage.setVisibility(View.VISIBLE);
                            bgImage2.setVisibility(View.VISIBLE);
                            if (coverImage.getDrawable() != null && previewOverlay != null) {
                                previewOverlay.setCameraInfo(originalBitmap.getWidth(), originalBitmap.getHeight(), false);
                                // The 100 ms delay lets the overlay take the new bitmap size
                                // before it is cleared and its first face is set.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    if (previewOverlay == null) return;
                                    previewOverlay.clearGraphics();
                                    previewOverlay.setFirstFace();
                                    coverImage.setImageBitmap(previewBitmap);
                                }, 100);
                            }
                            if (coverImage.getDrawable() != null) {
                                // After 3000 ms the whole layout is rendered into savedBitmap and
                                // rootLayout is enabled again.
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
     * EraseActivity returns its bitmap through the static backdropBitmap, not through the intent.
     * Any result other than OK keeps the current preview.
     */
    public final ActivityResultLauncher<Intent> eraseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    previewBitmap = backdropBitmap;
                    coverImage.setImageBitmap(previewBitmap);
                    // Re-reads the "iFrom" extra this activity was started with;
                    // onOptionsItemSelected uses it to decide whether saving also starts the
                    // editor.
                    Config.iFrom = getIntent().getBooleanExtra("iFrom", false);
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backdrop);
        setupToolbar();

        // Both statics begin as the same bitmap from AppState; a later pick, cutout or erase
        // replaces previewBitmap.
        originalBitmap = (previewBitmap = AppState.currentBitmap);
        adsCache = new AdsCache(this);
        rewardAd = new DialogAd(this, this);

        try {
            Gson gson = new Gson();
            // If the catalog can't be read or parsed, the exception is printed and ringModel stays
            // null.
            ringModel = gson.fromJson(Config.iResource(this, "background.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        rootLayout = findViewById(R.id.iGround);
        coverImage = findViewById(R.id.ivCover);
        bgImage = findViewById(R.id.ivBg);
        bgImage2 = findViewById(R.id.ivBg2);
        bgImage2.setVisibility(View.VISIBLE);
        titleTabs = findViewById(R.id.tabTitle);
        styleList = findViewById(R.id.rvStyle);

        coverImage.setImageBitmap(previewBitmap);
        previewOverlay = findViewById(R.id.previewOverlay);
        previewOverlay.clearGraphics();


        // Config.iLayout runs off the main thread, and nothing here waits for it to finish.
        new Thread(() -> {
            Config.iLayout(this);
        }).start();

        // The progress animation stays visible until showCutout hides it.
        findViewById(R.id.lottie).setVisibility(View.VISIBLE);


        // Only the first Datum feeds the list, and onItemClick indexes into the same Datum, so
        // list positions match its details list.
        styleAdapter = new FilterAdapter(this, ringModel.getData().get(0), R.drawable.iv_picker, true, this, this);
        styleList.setAdapter(styleAdapter);

        String[] titles = getResources().getStringArray(R.array.drop_titles);
        for (String title : titles) {
            TabLayout.Tab tabItem = titleTabs.newTab();
            tabItem.setText(title);
            titleTabs.addTab(tabItem);
        }

        // This 22-entry offset table is passed to Config.iScrolling together with the tab strip
        // and the style list.
        int[] pos = new int[]{0, 19, 43, 81, 100, 116, 156, 184, 201, 223, 244, 260, 274, 291, 306, 321, 335, 350, 369, 383, 393, 420};
        Config.iScrolling(this, titleTabs, styleList, pos);
        coverImage.setOnTouchListener(new OnImageTouchListener(this, true));

        // Back presses go to Constants.iPermissionPop instead of closing the screen; the callback
        // is tied to this activity's lifecycle.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Constants.iPermissionPop(BackdropActivity.this);
            }
        };
        getOnBackPressedDispatcher().addCallback(BackdropActivity.this, backCallback);
        // With no ad network nothing could be shown, so every item is unlocked from the start.
        if (adsCache.getNetwork().equals("none")) {
            adUnlocked = true;
            styleAdapter.hideAds();
        }
    }

    /** The person cut out of the picture becomes the cover over the backgrounds. */
    public void showCutout(MLImageSegmentation segmentation) {
        findViewById(R.id.lottie).setVisibility(View.GONE);
        previewBitmap = segmentation.getForeground();
        coverImage.setImageBitmap(previewBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the overlay to null makes the delayed 100 ms task from pickLauncher return early
        // if it fires after destruction.
        if (previewOverlay != null) {
            previewOverlay.clearGraphics();
            previewOverlay = null;
        }
    }

    @Override
    public void onAdShowed() {
        // Each known network name gets its own rewarded loader and a BackdropResultListener with a
        // different code; any other name loads nothing.
        switch (adsCache.getNetwork()) {
            case "admob":
                DialogAd.loadAdmobReward(this, rewardAd, new BackdropResultListener(this, 2));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, rewardAd, new BackdropResultListener(this, 3));
                break;
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, rewardAd, new BackdropResultListener(this, 4));
                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, rewardAd, new BackdropResultListener(this, 5));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, rewardAd, new BackdropResultListener(this, 6));
                break;
        }
    }

    /**
     * Static and takes the activity as an argument; it reloads the two paths stored by the last
     * onItemClick and unlocks all items.
     */
    public static void refreshImages(BackdropActivity backdropActivity) {
        backdropActivity.loadImage(backdropActivity.imagePath, backdropActivity.bgImage);
        backdropActivity.loadImage(backdropActivity.maskPath, backdropActivity.bgImage2);
        backdropActivity.adUnlocked = true;
        backdropActivity.styleAdapter.hideAds();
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
            // Renders the layout into AppState.currentBitmap and returns it with "done"; when
            // Config.iFrom is true the editor is also started before finish.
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
            // EraseActivity gets the bitmap through its static sharedBitmap, not the intent;
            // Constants.DROP tells it which screen opened it.
            EraseActivity.sharedBitmap = previewBitmap;
            Intent intent = new Intent(BackdropActivity.this, EraseActivity.class).putExtra(Constants.OPEN, Constants.DROP);
            eraseLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onItemClick(int i) {
        Datum datum = ringModel.getData().get(0);
        Details details = datum.getDetails().get(i);
        imagePath = adsCache.getResourceId() + "/" + details.getImage() + ".png";
        maskPath = adsCache.getResourceId() + "/" + details.getMask() + ".png";
        // A locked item with no reward yet shows the dialog, and onAdShowed carries on from there.
        if (details.getAd() && !adUnlocked) {
            rewardAd.show();
        } else {
            // Position 0 of a free item opens the gallery; every other position loads its two
            // layers.
            if (i > 0 || details.getAd()) {
                loadImage(imagePath, bgImage);
                loadImage(maskPath, bgImage2);

            } else {
                Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
                pickLauncher.launch(intent);
            }
        }
    }

    /**
     * A Glide cache hit loads the image locally, otherwise it is downloaded; either way the bitmap
     * reaches imageView through the setImageBitmap callback.
     */
    public void loadImage(String path, ImageView imageView) {
        if (Config.isImageCachedWithGlide(this, path)) {
            Config.eGlide(this, path, imageView::setImageBitmap);
        } else {
            Config.startDownloading(this, path, imageView::setImageBitmap);
        }
    }
}
