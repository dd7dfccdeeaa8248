/*
 * Blends a texture over a photo for a double-exposure look, rendering on the GPU through GPUImage.
 * onCreate takes the shared bitmap from AppState, parses the item catalogue from exposure.json and
 * registers one two-input blend filter per BlendMode. It then starts an ExposureRunnable on a
 * background thread while a loading animation shows; showCutout later hides that animation and
 * stores the segmented foreground as sourceBitmap. Taps in onItemClick either show a rewarded ad,
 * open the gallery, or fetch a texture from the Glide cache or by download. applyFilter renders
 * sourceBitmap with overlayBitmap under the current blendMode. Saving snapshots saveLayout into
 * AppState and hands the result back to EditorActivity.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;

import com.sollevel.perfectcam.views.GraphicOverlay;

import java.util.HashMap;

import app.adapter.FilterAdapter;
import app.touch.ViewClickListener;
import app.ui.endicon.TouchDispatcher;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import state.AppState;
import tabs.TabSelectedListener;

public class ExposureActivity extends BaseActivity implements
        OnItemClickListener,
        OnItemLongClickListener,
        DialogAd.OnAdShowListener {

    /**
     * Holds one reusable filter per mode and is filled once in onCreate; applyFilter looks up
     * blendMode here and renders nothing if the mode has no entry.
     */
    public final HashMap<BlendMode, GPUImageTwoInputFilter> blendFilters = new HashMap<>();
    public GPUImage filterRenderer;
    public RecyclerView styleList;
    public ImageView previewImage;
    public FilterAdapter adapter;
    public Bitmap currentBitmap;
    public ToolBackCallback backCallback;
    public String imageUrl;
    public TextView valueText;
    public ImageView filterImage;
    public RelativeLayout saveLayout;
    public DialogAd rewardAd;
    /**
     * Becomes true after a rewarded ad pays out through loadImage, or in onCreate when no ad
     * network is configured; while it is false, items flagged with an ad open rewardAd instead of
     * loading.
     */
    public boolean adUnlocked = false;
    public static final int DEFAULT_INDEX = 0;
    public RingModel ringModel = null;
    /**
     * In onCreate this is the fallback when AppState holds no bitmap, and it is then reassigned to
     * the chosen bitmap, which is what filterImage first shows.
     */
    public Bitmap baseBitmap;
    public TabLayout titleTabs, effectTabs;
    /**
     * The second input of the blend, set on the looked-up filter before each render.
     */
    public Bitmap overlayBitmap;
    /**
     * The first input of the blend; showCutout replaces it with the segmented foreground.
     */
    public Bitmap sourceBitmap;
    public GraphicOverlay previewOverlay;
    public AdsCache adsCache;

    /**
     * Must be registered while the activity is being constructed, before it starts, as the
     * Activity Result API requires; the picked image's result goes to an ExposureCallbacks
     * instance.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ExposureCallbacks(this, 5)
    );

    public BlendMode blendMode = BlendMode.NORMAL;

    // Blends the overlay onto the source image with the selected blend mode
    public final void applyFilter() {
        GPUImageTwoInputFilter filter = blendFilters.get(blendMode);

        if (filter != null) {

            // The filters are shared and reused, so each call replaces the second input with the
            // current overlay before rendering.
            filter.setBitmap(overlayBitmap);

            // The filter is set before the image so the render uses the selected blend mode;
            // getBitmapWithFilterApplied then returns the rendered result for the preview.
            filterRenderer.setFilter(filter);
            filterRenderer.setImage(sourceBitmap);
            filterRenderer.requestRender();
            previewImage.setImageBitmap(filterRenderer.getBitmapWithFilterApplied());
        }
    }

    /** The person cut out of the photo becomes the source the texture is blended over. */
    public final void showCutout(MLImageSegmentation segmentation) {
        // Hides the loading animation that onCreate made visible when it started the background
        // work.
        findViewById(R.id.lottie).setVisibility(View.GONE);
        sourceBitmap = segmentation.getForeground();
    }

    /**
     * Static entry point used after a reward is earned. It loads the item whose URL the last tap
     * stored in imageUrl, using the same cache-or-download choice as onItemClick, then unlocks
     * ad-flagged items for the rest of this activity.
     */
    public static void loadImage(ExposureActivity activity) {

        String str = activity.imageUrl;
        if (Config.isImageCachedWithGlide(activity, str)) {
            Config.eGlide(activity, str, new ExposureCallbacks(activity, 6));
        } else {
            Config.startDownloading(activity, str, new ExposureCallbacks(activity, 7));
        }
        activity.adUnlocked = true;
        activity.adapter.hideAds();
    }

    @Override
    public final void onAdShowed() {
        // Loads a rewarded ad for the configured network; a key not listed here, including "none",
        // loads nothing.
        String key = adsCache.getNetwork();

        switch (key) {
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, rewardAd, new ExposureCallbacks(this, 1));

                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, rewardAd, new ExposureCallbacks(this, 2));
                break;
            case "admob":
                DialogAd.loadAdmobReward(this, rewardAd, new ExposureCallbacks(this, 0));

                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, rewardAd, new ExposureCallbacks(this, 3));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, rewardAd, new ExposureCallbacks(this, 4));
                break;
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exposure);
        setupToolbar();
        this.adsCache = new AdsCache(this);

        // AppState.currentBitmap is the image shared between editing screens; baseBitmap is used
        // only when it is null.
        Bitmap sharedBm = AppState.currentBitmap;

        if (sharedBm == null) sharedBm = this.baseBitmap;
        currentBitmap = sharedBm;
        baseBitmap = currentBitmap;
        // A parse failure is only logged and leaves ringModel null.
        try {
            ringModel = new Gson().fromJson(Config.iResource(this, "exposure.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        styleList = findViewById(R.id.rvStyle);
        previewImage = findViewById(R.id.imgMain);
        filterImage = findViewById(R.id.ivFilter);
        filterImage.setImageBitmap(this.baseBitmap);
        saveLayout = findViewById(R.id.rlSave);
        valueText = findViewById(R.id.tvValue);
        titleTabs = findViewById(R.id.tabTitle);
        effectTabs = findViewById(R.id.tabEffect);
        // A single renderer is reused for every preview render.
        filterRenderer = new GPUImage(this);
            blendFilters.put(BlendMode.NORMAL, new GPUImageNormalBlendFilter());
            blendFilters.put(BlendMode.SCREEN, new GPUImageScreenBlendFilter());
            blendFilters.put(BlendMode.MULTIPLY, new GPUImageMultiplyBlendFilter());
            blendFilters.put(BlendMode.ADD, new GPUImageAddBlendFilter());
            blendFilters.put(BlendMode.OVERLAY, new GPUImageOverlayBlendFilter());
            blendFilters.put(BlendMode.DISSOLVE, new GPUImageDissolveBlendFilter());
            blendFilters.put(BlendMode.LIGHT, new GPUImageHardLightBlendFilter());
            blendFilters.put(BlendMode.LIGHTEN, new GPUImageLightenBlendFilter());
            blendFilters.put(BlendMode.DARKEN, new GPUImageDarkenBlendFilter());

        previewOverlay = findViewById(R.id.previewOverlay);
        previewOverlay.clearGraphics();
        rewardAd = new DialogAd(this, this);
        // The background job runs while the loading animation is visible; showCutout hides the
        // animation again.
        new Thread(new ExposureRunnable(this, 0)).start();
        findViewById(R.id.lottie).setVisibility(View.VISIBLE);
        TabLayout tabT = titleTabs;

        for (String str : getResources().getStringArray(R.array.exposure_title)) {
            TabLayout.Tab tab = tabT.newTab();
            tab.setText(str);
            tabT.addTab(tab);
        }
        TabLayout tabE = effectTabs;

        for (String str : getResources().getStringArray(R.array.exposure)) {
            TabLayout.Tab tab = tabE.newTab();
            tab.setText(str);
            tabE.addTab(tab);
        }
        Config.iScrolling(this, titleTabs, styleList, new int[]{0, 7, 18, 24, 33, 44});
        // The adapter shows the first data group of the catalogue. selectedPosition is set
        // directly, so notifyDataSetChanged is needed to redraw the highlighted first item.
        adapter =
                new FilterAdapter(this, ringModel.getData().get(0), R.drawable.iv_picker, true, this, this);
        styleList.setAdapter(adapter);
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        effectTabs.addOnTabSelectedListener(new TabSelectedListener(this, 2));
        ((SeekBar) findViewById(R.id.sbFilter)).setOnSeekBarChangeListener(new ProgressListener(this, 1));
        findViewById(R.id.ivDown).setOnClickListener(new ViewClickListener(this, 10));
        findViewById(R.id.ivCompare).setOnTouchListener(new TouchDispatcher(this, 3));
        // The home button in onOptionsItemSelected reuses this same callback, so both paths leave
        // the screen the same way.
        backCallback = new ToolBackCallback(14, this, true);
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        // Without an ad network every item is available right away
        if (adsCache.getNetwork().equals("none")) {
            adUnlocked = true;
            adapter.hideAds();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        GraphicOverlay s = previewOverlay;
        if (s != null) {
            s.clearGraphics();
            previewOverlay = null;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home and save items are handled here; every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home && menuItem.getItemId() != R.id.mSave) {
            return super.onOptionsItemSelected(menuItem);
        }
                if (menuItem.getItemId() == R.id.mSave) {
                    Config.saveBtm(saveLayout);
                    // The snapshot of saveLayout becomes the shared bitmap that EditorActivity
                    // reads next.
                    AppState.currentBitmap = Config.saveBtm(saveLayout);
                    Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
                    // -1 is Activity.RESULT_OK, so the caller receives the "done" extra as a
                    // success.
                    setResult(-1, intent);
                    // When Config.iFrom is set, EditorActivity is also started directly instead of
                    // relying only on the returned result.
                    if (Config.iFrom) {
                        startActivity(intent);
                    }
                    finish();
                } else {
                    backCallback.handleOnBackPressed();
                }

        return true;
    }


    @Override
    public final void onItemClick(int i) {
        Details details = ringModel.getData().get(0).getDetails().get(i);
        // The URL is stored before the lock check, so loadImage can fetch this same item once the
        // ad has paid out.
        this.imageUrl = adsCache.getResourceId() + "/" + details.getImage();
        // Locked items need a rewarded ad first; the first free item opens the gallery
        if (!(details.getAd() && !adUnlocked)) {
            // Examples: i = 0 without an ad flag opens the gallery; i = 0 with an ad flag and
            // adUnlocked true downloads; i = 3 without a flag downloads.
            if (i > 0 || details.getAd()) {

                String str = this.imageUrl;
                if (Config.isImageCachedWithGlide(this, str)) {
                    Config.eGlide(this, str, new ExposureCallbacks(this, 6));
                } else {
                    Config.startDownloading(this, str, new ExposureCallbacks(this, 7));
                }

            } else {

                Intent intent = new Intent("android.intent.action.PICK").setType("image/*");
                pickImageLauncher.launch(intent);
            }
        } else rewardAd.show();

    }

    @Override
    public final void onProgress(int i) {
        // Uses the same lock rule as onItemClick: an ad-flagged item shows the reward dialog until
        // adUnlocked is true; otherwise the oSet view is made visible.
        if (ringModel.getData().get(0).getDetails().get(i).getAd() && !this.adUnlocked) {
            rewardAd.show();
            return;
        }
        Config.iVisible(findViewById(R.id.oSet));

    }

}
