/*
 * Blends an overlay texture onto the current photo. The texture is chosen from the overlay.json
 * catalogue and loaded from the Glide cache or downloaded, or, for the first entry, picked from
 * the device gallery. setSourceBitmap crops the texture to the photo's size and uses Porter-Duff
 * compositing to build the masked layer and the two inputs for blending. refreshPreview then
 * renders them through the GPUImage blend filter that blendMode selects from the renderers map,
 * and the opacity bar drives effectView's alpha. Ad-flagged entries are gated by a rewarded-ad
 * dialog just as on the neon screen, and saving captures layerContainer into
 * AppState.currentBitmap.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;

import java.util.HashMap;

import app.adapter.FilterAdapter;
import app.touch.ViewClickListener;
import app.ui.endicon.TouchDispatcher;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import state.AppState;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import tabs.EffectTabListener;

public class OverlayActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, DialogAd.OnAdShowListener {
    /**
     * One GPUImage instance is shared by all modes; refreshPreview swaps the filter and the image
     * on it for every render.
     */
    public GPUImage renderer;
    /**
     * Filled once in onCreate with one filter per blend mode; refreshPreview does nothing for a
     * mode that is not in the map.
     */
    public final HashMap<ExtendedBlendMode, GPUImageTwoInputFilter> renderers = new HashMap<>();
    /**
     * Except for initialBitmap and originalBitmap, these are produced in order by setSourceBitmap,
     * which must run before refreshPreview can render anything.
     */
    public Bitmap layerBitmap, scaledBitmap, effectBitmap, resultBitmap, originalBitmap, initialBitmap;
    public ImageView effectView, originalView;
    /**
     * SCREEN is the first mode added to the map, so the first preview has a filter even before any
     * tab is chosen.
     */
    public ExtendedBlendMode blendMode = ExtendedBlendMode.SCREEN;
    public SeekBar opacityBar;
    public FrameLayout layerContainer;
    public TextView valueText;
    public TabLayout effectTabs, titleTabs;
    public RecyclerView styleList;
    public FilterAdapter styleAdapter;
    public DialogAd adDialog;

    /**
     * Static counterpart of the loading branch in onItemClick. It needs currentUrl to be set, uses
     * mode 5 for a cached image and mode 6 for a download, and then unlocks the whole list.
     */
    public static void loadCurrentImage(OverlayActivity activity) {
        if (Config.isImageCachedWithGlide(activity, activity.currentUrl)) {
            Config.eGlide(activity, activity.currentUrl, new OverlayResultListener(activity, 5));
        } else {
            Config.startDownloading(activity, activity.currentUrl, new OverlayResultListener(activity, 6));
        }
        activity.unlocked = true;
        activity.styleAdapter.hideAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);

        setupToolbar();
        adsCache = new AdsCache(this);
        try {
            model = new Gson().fromJson(Config.iResource(this, "overlay.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // originalBitmap is an instance field and is still null at this point, so without an
        // AppState bitmap both fields end up null.
        initialBitmap = AppState.currentBitmap != null ? AppState.currentBitmap : originalBitmap;
        originalBitmap = initialBitmap;
        adDialog = new DialogAd(this, this);
        originalView = findViewById(R.id.ivOriginal);
        effectView = findViewById(R.id.ivEffect);
        opacityBar = findViewById(R.id.sbOverlay);
        layerContainer = findViewById(R.id.flLayer);
        styleList = findViewById(R.id.rvStyle);
        titleTabs = findViewById(R.id.tabTitle);
        valueText = findViewById(R.id.tvValue);
        effectTabs = findViewById(R.id.tabEffect);
        // Uses the application context, so the renderer does not keep a reference to this
        // activity.
        renderer = new GPUImage(getApplicationContext());
        new Thread(new OverlaySetupTask(this, 0)).start();
        for (String title : getResources().getStringArray(R.array.overlay_titles)) {
            titleTabs.addTab(titleTabs.newTab().setText(title));
        }

        for (String title : getResources().getStringArray(R.array.effect_titles)) {
            effectTabs.addTab(effectTabs.newTab().setText(title));
        }

        Config.iScrolling(this, titleTabs, styleList, new int[]{0, 8, 25, 32, 43, 49, 71, 94, 118, 134, 144, 156, 171, 186, 227, 248});
        // One GPUImage blend filter per mode.
        renderers.put(ExtendedBlendMode.SCREEN, new GPUImageScreenBlendFilter());
        renderers.put(ExtendedBlendMode.NORMAL, new GPUImageNormalBlendFilter());
        renderers.put(ExtendedBlendMode.MULTIPLY, new GPUImageMultiplyBlendFilter());
        renderers.put(ExtendedBlendMode.LIGHTEN, new GPUImageLightenBlendFilter());
        renderers.put(ExtendedBlendMode.DARKEN, new GPUImageDarkenBlendFilter());
        renderers.put(ExtendedBlendMode.OVERLAY, new GPUImageOverlayBlendFilter());
        renderers.put(ExtendedBlendMode.ADD, new GPUImageAddBlendFilter());
        renderers.put(ExtendedBlendMode.DIFFERENCE, new GPUImageDifferenceBlendFilter());
        renderers.put(ExtendedBlendMode.HARD_LIGHT, new GPUImageHardLightBlendFilter());
        renderers.put(ExtendedBlendMode.EXCLUSION, new GPUImageExclusionBlendFilter());
        renderers.put(ExtendedBlendMode.DODGE, new GPUImageColorDodgeBlendFilter());
        renderers.put(ExtendedBlendMode.DIVIDE, new GPUImageDivideBlendFilter());
        renderers.put(ExtendedBlendMode.LINEAR_BURN, new GPUImageLinearBurnBlendFilter());
        renderers.put(ExtendedBlendMode.SOFT_LIGHT, new GPUImageSoftLightBlendFilter());
        renderers.put(ExtendedBlendMode.DISSOLVE, new GPUImageDissolveBlendFilter());
        renderers.put(ExtendedBlendMode.COLOR_BURN, new GPUImageColorBurnBlendFilter());
        renderers.put(ExtendedBlendMode.COLOR, new GPUImageColorBlendFilter());
        renderers.put(ExtendedBlendMode.HUE, new GPUImageHueBlendFilter());
        renderers.put(ExtendedBlendMode.SATURATION, new GPUImageSaturationBlendFilter());
        // The tab listener is added only after the map is filled, so selecting a tab always finds
        // its filter.
        this.effectTabs.addOnTabSelectedListener(new EffectTabListener(this, 3));

        // Built over the first data group, which is the same one onItemClick and onProgress index
        // into.
        styleAdapter = new FilterAdapter(this, model.getData().get(0), R.drawable.iv_picker, true, this, this);
        styleList.setAdapter(styleAdapter);

        this.findViewById(R.id.ivCompare).setOnTouchListener(new TouchDispatcher(this, 6));
        this.findViewById(R.id.ivDown).setOnClickListener(new ViewClickListener(this, 11));
        // The opacity bar's value is also read directly in setSourceBitmap for the initial alpha.
        this.opacityBar.setOnSeekBarChangeListener(new ProgressListener(this, 6));

        backCallback = new ToolBackCallback(24, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        if (adsCache.getNetwork().equals("none")) {
            unlocked = true;
            styleAdapter.hideAds();
        }
    }

    public RingModel model = null;
    public boolean unlocked = false;

    /**
     * Renders resultBitmap as the first input and effectBitmap as the second through the filter
     * for the current blendMode. The output is made off-screen and shown in effectView.
     */
    public void refreshPreview() {
        GPUImageTwoInputFilter filter = renderers.get(blendMode);
        // An unmapped mode leaves the previous preview on screen.
        if (filter == null) return;
        // Set source bitmap
        filter.setBitmap(effectBitmap);
        // Create render request
        renderer.setFilter(filter);
        renderer.setImage(resultBitmap);
        // Get render bitmap
        final Bitmap texture = renderer.getBitmapWithFilterApplied();

        // This replaces the plain effectBitmap that setSourceBitmap showed, while the alpha set
        // there stays on the view.
        effectView.setImageBitmap(texture);
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of base. It draws the destination plainly and then
     * the source with the given mode, both at the origin, so any overhang of a larger bitmap is
     * cut off. When bottomSrc is true, base is the destination and overlay the source; when false,
     * the roles are swapped.
     */
    public static Bitmap blendBitmaps(Bitmap base, Bitmap overlay, PorterDuff.Mode mode, boolean bottomSrc) {
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(bottomSrc ? base : overlay, 0, 0, null);
        canvas.drawBitmap(bottomSrc ? overlay : base, 0, 0, paint);
        paint.setXfermode(null);
        return result;
    }

    /**
     * Scales source to cover the photo's full size while keeping its aspect ratio, centres it and
     * crops the excess. For a 1000x800 target and a 500x500 source, scale = max(2.0, 1.6) = 2, the
     * scaled size is 1000x1000, and the rect is (0, -100, 1000, 900), so 100 px are lost at the
     * top and the bottom.
     */
    public void setSourceBitmap(Bitmap source) {
        final int targetWidth = originalBitmap.getWidth();
        final int targetHeight = originalBitmap.getHeight();
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();

        // Scale to fill and crop
        float scale = Math.max((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
        float scaleWidth = sourceWidth * scale;
        float scaleHeight = sourceHeight * scale;

        // Centered draw
        float left = (targetWidth - scaleWidth) / 2;
        float top = (targetHeight - scaleHeight) / 2;
        final RectF sourceRect = new RectF(left, top, left + scaleWidth, top + scaleHeight);

        Bitmap scaledBitmap1 = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
        Canvas canvas = new Canvas(scaledBitmap1);
        canvas.drawBitmap(source, null, sourceRect, null);


        scaledBitmap = scaledBitmap1;
        // With bottomSrc false, the texture is the destination and the photo the source. DST_OUT
        // keeps the texture only where the photo is transparent.
        Bitmap t = blendBitmaps(originalBitmap, scaledBitmap, PorterDuff.Mode.DST_OUT, false);
        // Removes that part from the texture again. For an opaque texture, this leaves the texture
        // only where the photo is opaque.
        layerBitmap = blendBitmaps(scaledBitmap, t, PorterDuff.Mode.DST_OUT, true);
        // The photo drawn over the layer gives the first input of the blend.
        resultBitmap = blendBitmaps(layerBitmap, originalBitmap, PorterDuff.Mode.SRC_OVER, true);
        originalView.setImageBitmap(originalBitmap);

        // SRC_IN keeps the layer only inside the photo's opaque area, which gives the second input
        // of the blend.
        effectBitmap = blendBitmaps(originalBitmap, layerBitmap, PorterDuff.Mode.SRC_IN, true);

        effectView.setImageBitmap(effectBitmap);
        // ImageView.setImageAlpha takes values from 0 (invisible) to 255 (opaque), and the bar's
        // progress is passed to it unchanged.
        effectView.setImageAlpha(opacityBar.getProgress());
        refreshPreview();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home ends in the back callback; save finishes with the result.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.mSave) {
            if (item.getItemId() == R.id.mSave) {
                Config.saveBtm(layerContainer);
                AppState.currentBitmap = Config.saveBtm(layerContainer);
                Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
                // RESULT_OK; the editor reads the new image from AppState.currentBitmap.
                setResult(-1, intent);
                // When Config.iFrom is set, the editor is also started directly, in addition to
                // receiving the result.
                if (Config.iFrom) {
                    startActivity(intent);
                }
                finish();
                return true;
            }
            backCallback.handleOnBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the gallery pick started for position 0. The result listener uses mode 7, separate
     * from the ad modes 0–4 and the load modes 5 and 6.
     */
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OverlayResultListener(this, 7));


    public String currentUrl;
    public static final int defaultIndex = 0;

    @Override
    public void onItemClick(int position) {
        Details details = model.getData().get(0).getDetails().get(position);
        // A "/" is placed between the base and the relative image path.
        currentUrl = adsCache.getResourceId() + "/" + details.getImage();

        // A locked ad entry only opens the dialog, while currentUrl is already stored for the
        // static loadCurrentImage.
        if (details.getAd() && !unlocked) {
            adDialog.show();
        } else {
            // Only position 0 without the ad flag opens the gallery; every other reachable case
            // loads the catalogue image.
            if (position > 0 || details.getAd()) {
                if (Config.isImageCachedWithGlide(this, currentUrl)) {
                    Config.eGlide(this, currentUrl, new OverlayResultListener(this, 5));
                } else {
                    Config.startDownloading(this, currentUrl, new OverlayResultListener(this, 6));
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
                pickLauncher.launch(intent);
            }
        }
    }

    @Override
    public void onProgress(int position) {
        // Uses the same ad gate as onItemClick, but on success it only reveals the settings panel
        // and loads nothing.
        Details newDetail = model.getData().get(0).getDetails().get(position);
        if (newDetail.getAd() && !unlocked) {
            adDialog.show();
        } else {
            Config.iVisible(findViewById(R.id.oSet));
        }
    }

    public AdsCache adsCache;
    public ToolBackCallback backCallback;

    @Override
    public void onAdShowed() {
        // Chooses the rewarded loader by network name, with listener modes 0 to 4. An unrecognised
        // name loads nothing.
        String networkName = adsCache.getNetwork();
        switch (networkName) {
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, adDialog, new OverlayResultListener(this, 1));
                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, adDialog, new OverlayResultListener(this, 2));
                break;
            case "admob":
                DialogAd.loadAdmobReward(this, adDialog, new OverlayResultListener(this, 0));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, adDialog, new OverlayResultListener(this, 3));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, adDialog, new OverlayResultListener(this, 4));
                break;
            default:
                break;
        }
    }
}
