/*
 * Drip-effect editing screen: the subject's cut-out is shown over a chosen background, with a
 * style overlay, a tint colour and a smoothed border, and the whole stack is saved as one picture.
 * onCreate wires the views, parses the style and background JSON models, starts a DripRunnable on
 * a worker thread and runs svRun once on the starting picture. showCutout later swaps the
 * segmented foreground in and runs svRun again. Bitmaps move between screens through static fields
 * (AppState.currentBitmap, the static bitmaps here, EraseActivity.sharedBitmap), so they outlive
 * any one instance. Backgrounds flagged as ads load only after a rewarded ad unlocks them, unless
 * the ad network is "none".
 */
package com.sollevel.perfectcam.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.GraphicOverlay;

import app.adapter.ColorCallback;
import app.adapter.ColorValue;
import app.adapter.FrameAdapter;
import app.adapter.ImageAdapter;
import app.adapter.ToolAdapter;
import app.touch.OnImageTouchListener;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import dispatch.CallbackDispatcher;
import state.AppState;

public class DripActivity extends BaseActivity implements ColorCallback, OnItemClickListener, OnItemLongClickListener, DialogAd.OnAdShowListener {

    public DialogAd engine;
    public ToolBackCallback backCallback;
    public ImageView imageView;
    public GraphicOverlay previewOverlay;
    public ImageView styleView;
    public ImageView bgView;
    public RelativeLayout iSave;
    public RecyclerView rvBg;
    public SeekBar sbSmooth;
    public TabLayout tabBg;
    public TextView valueTv;
    public RecyclerView rvOptions;
    public FrameAdapter styleAdapter, bgAdapter;
    public RecyclerView rvStyle;
    public AdsCache adsCache;
    /**
     * Once true, ad-flagged backgrounds load directly; it is set when the network is "none" or by
     * unlockBackground.
     */
    public boolean rewardUnlocked = false;
    /**
     * Remembered so unlockBackground can load the background that was clicked before the ad was
     * shown.
     */
    public String selectedBgUrl;
    public RingModel styleModel = null, bgModel = null;
    /**
     * Static, so these are shared by every instance and keep their values after the screen
     * finishes.
     */
    public static Bitmap pendingResult, processedBitmap, sourceBitmap, currentBitmap, textureBitmap, blurredBitmap;
    /**
     * onItemClick reads this: 2 handles clicks as style picks, 1 as background picks, and any
     * other value ignores clicks.
     */
    public int mode = 2;
    /**
     * Any exception while reading or parsing drip.json is printed and turned into a null return.
     */
    private RingModel loadStyleModel() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(Config.iResource(this, "drip.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On failure the exception is printed and bgModel keeps its previous value.
     */
    private void loadBgModel() {
        try {
            Gson gson = new Gson();
            this.bgModel = gson.fromJson(Config.iResource(this, "dripBg.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Read from the background list with the clicked position in both modes, though only mode
        // 1 uses it.
        Details details = (Details) ((Datum) bgModel.getData().get(0)).getDetails().get(position);
        if (mode == 2) {
            // Position 0 clears the style overlay; any other position loads the item image from
            // the resource base plus its path.
            if (position > 0) {
                Config.eGlide(this, adsCache.getResourceId() + ((Details) ((Datum) styleModel.getData().get(0)).getDetails().get(position)).getImage(), new ImageViewBitmapSink(styleView, 6));

            } else {
                styleView.setImageBitmap(null);
            }


        } else if (mode == 1) {
            selectedBgUrl = adsCache.getResourceId() + details.getImage();
            // Ad-flagged item while still locked: only the ad dialog is shown, and loading waits
            // for unlockBackground.
            if (details.getAd() && !rewardUnlocked) {
                engine.show();
            } else {
                // An ad-flagged item loads even at position 0; otherwise position 0 clears the
                // background.
                if (position > 0 || details.getAd()) {
                    Config.eGlide(this, selectedBgUrl, new ImageViewBitmapSink(bgView, 7));
                } else {
                    bgView.setImageBitmap(null);
                }
            }
        }

    }

    @Override
    public final void onProgress(int pos) {
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> eraseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 24));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip);
        setupToolbar();
        adsCache = new AdsCache(this);
        engine = new DialogAd(this, this);
        // When AppState has no bitmap, sourceBitmap keeps whatever the static held from an earlier
        // use.
        if (AppState.currentBitmap != null)
            sourceBitmap = AppState.currentBitmap;
        currentBitmap = sourceBitmap;
        mode = 2;
        styleView = findViewById(R.id.ivStyle);
        imageView = findViewById(R.id.ivImage);
        valueTv = findViewById(R.id.tvValue);
        // The starting picture shows in the style view until showCutout clears it.
        styleView.setImageBitmap(sourceBitmap);
        bgView = findViewById(R.id.ivBg);
        iSave = findViewById(R.id.iSave);


        styleModel = loadStyleModel();
        loadBgModel();
        previewOverlay = findViewById(R.id.previewOverlay);
        previewOverlay.clearGraphics();
        // The loading animation is shown here and hidden again in showCutout.
        new Thread(new DripRunnable(this, 0)).start();
        findViewById(R.id.lottie).setVisibility(View.VISIBLE);
        styleView.setOnTouchListener(new OnImageTouchListener(this, true));
        imageView.setOnTouchListener(new OnImageTouchListener(this, true));
        bgView.setOnTouchListener(new OnImageTouchListener(this, true));
        tabBg = findViewById(R.id.tabBg);
        sbSmooth = findViewById(R.id.sbSmooth);


        ((SeekBar) findViewById(R.id.sbColor)).setOnSeekBarChangeListener(new DripSeekBarListener(this, 0));

        // First pass on the unsegmented picture, using the smoothing bar's current progress.
        svRun(sourceBitmap, sbSmooth.getProgress());
        sbSmooth.setOnSeekBarChangeListener(new DripSeekBarListener(this, 1));
        rvStyle = findViewById(R.id.rvStyle);
        rvBg = findViewById(R.id.rvBg);
        RecyclerView rr = findViewById(R.id.rvColor);
        rr.setAdapter(new ImageAdapter(this, true, this));

        rvOptions = findViewById(R.id.rvOptions);
        ToolAdapter toolAdapter = new ToolAdapter(this, Config.eTool(this, R.array.dripIcon, R.array.dripTitle), new DripCallback(this, 5));
        rvOptions.setAdapter(toolAdapter);


        for (String ffff : getResources().getStringArray(R.array.drip_title)) {
            TabLayout tabLayout = tabBg;
            TabLayout.Tab pair = tabLayout.newTab();
            pair.setText(ffff);
            tabLayout.addTab(pair);
        }

        // Links the tab row to rvBg using the listed item positions.
        Config.iScrolling(this, tabBg, rvBg, new int[]{0, 8, 12, 21, 26, 35, 45, 68, 80, 95, 108, 122, 139, 149, 200});

        styleAdapter = new FrameAdapter(this, (Datum) styleModel.getData().get(0), R.drawable.iv_none, true, this, this);
        rvStyle.setAdapter(styleAdapter);
        styleAdapter.setSelectedIndex(0);
        bgAdapter = new FrameAdapter(this, (Datum) bgModel.getData().get(0), R.drawable.iv_none, false, this, this);
        rvBg.setAdapter(bgAdapter);
        bgAdapter.setSelectedIndex(0);
        backCallback = new ToolBackCallback(11, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // With no ad network, every background is unlocked and the ad markers are hidden.
        if (adsCache.getNetwork().equals("none")) {
            rewardUnlocked = true;
            bgAdapter.hideAds();

        }
    }

    @Override
    public final void onColorSelected(ColorValue colorInfo, int position) {
        // The colour goes to the save container's background and also tints the style view, so
        // both end up in the saved render.
        iSave.setBackgroundColor(colorInfo.color);
        styleView.setColorFilter(colorInfo.color);
    }

    /**
     * Returns two masks made from the source's alpha, blurred by borderWidth: [0] shrunk by
     * borderWidth on each side and centred, [1] grown by borderWidth on each side and cropped back
     * to the source size. For a 100x80 source and borderWidth 5, [0] holds a 90x70 copy drawn at
     * (5,5) and [1] a 110x90 copy drawn at (-5,-5). Width and height must both exceed
     * 2*borderWidth, or the shrunk size is zero or negative and createScaledBitmap throws.
     */
    public static Bitmap[] getBorderBitmaps(Bitmap src, int borderWidth) {
        // extract the alpha from the source image
        Bitmap alpha = src.extractAlpha();

        // Same size and config as the source, so the blurred alpha lines up pixel for pixel.
        Bitmap bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas();
        canvas.setBitmap(bmp);
        Paint pnt = new Paint();
        pnt.setAntiAlias(true);

        // apply the blur to the alpha image and render it on canvas
        pnt.setMaskFilter(new BlurMaskFilter(borderWidth, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(alpha, 0f, 0f, pnt);

        Bitmap[] bitmaps = new Bitmap[2];
        //smaller
        Bitmap b1 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth() - (borderWidth * 2), bmp.getHeight() - (borderWidth * 2), true);
        Canvas canvas2 = new Canvas();
        canvas2.setBitmap(b1);
        canvas2.drawBitmap(scaled, borderWidth, borderWidth, null);
        bitmaps[0] = b1;
        //bigger
        Bitmap b2 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        Bitmap sca = Bitmap.createScaledBitmap(bmp, bmp.getWidth() + (borderWidth * 2), bmp.getHeight() + (borderWidth * 2), true);
        Canvas canvas3 = new Canvas();
        canvas3.setBitmap(b2);
        canvas3.drawBitmap(sca, -borderWidth, -borderWidth, null);
        bitmaps[1] = b2;

        return bitmaps;
    }

    /**
     * Runs DripBitmapTask on a new thread behind a modal progress dialog; the dialog is handed to
     * the task, and whenever it is dismissed the listener shows the result, if any, in imageView.
     */
    public final void svRun(Bitmap bitmap, int radius) {
        ProgressDialog dialog = ProgressDialog.show(this, "", "Processing image...", true);
        dialog.setCancelable(false); // user has to wait until processing finishes
        // One-slot array so the task can store a result that the anonymous listener reads later; a
        // captured local must be effectively final.
        Bitmap[] finalBtms = new Bitmap[1];
        new Thread(new DripBitmapTask(this, finalBtms, bitmap, radius, dialog)).start();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (finalBtms[0] != null)
                    imageView.setImageBitmap(finalBtms[0]);

            }
        });

    }

    /** The person cut out of the picture: shown at once, then again with the smoothed border. */
    public final void showCutout(MLImageSegmentation segmentation) {
        findViewById(R.id.lottie).setVisibility(View.GONE);
        // The three statics share one foreground bitmap object, not copies.
        sourceBitmap = blurredBitmap = textureBitmap = segmentation.getForeground();
        styleView.setImageBitmap(null);
        imageView.setImageBitmap(sourceBitmap);
        svRun(sourceBitmap, sbSmooth.getProgress());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser, menu);
        return true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (previewOverlay != null) {
            previewOverlay.clearGraphics();
            previewOverlay = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.mSave) {
            Config.saveBtm(iSave);
            // The rendered container becomes the editor's current picture.
            AppState.currentBitmap = Config.saveBtm(iSave);
            Intent result = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(RESULT_OK, result);
            // When Config.iFrom is set, the editor is also started directly, in addition to
            // returning the result.
            if (Config.iFrom)
                startActivity(result);
            finish();

        } else if (item.getItemId() == R.id.mErase) {
            // Hands the untinted source to the erase screen through a static field.
            EraseActivity.sharedBitmap = sourceBitmap;
            // The DRIP tag tells the erase screen which field should receive its result.
            Intent intent = new Intent(this, EraseActivity.class).putExtra(Constants.OPEN, Constants.DRIP);
            eraseLauncher.launch(intent);
        } else
            return super.onOptionsItemSelected(item);
        return true;

    }

    /**
     * Loads the background chosen before the ad, then unlocks every ad-flagged background for the
     * rest of this screen.
     */
    public final void unlockBackground() {
        Config.eGlide(this, selectedBgUrl, new ImageViewBitmapSink(bgView, 7));
        rewardUnlocked = true;
        bgAdapter.hideAds();
    }

    @Override
    public final void onAdShowed() {
        // Loads a rewarded ad for the configured network, each with the same DripCallback; an
        // unknown network name does nothing.
        switch (adsCache.getNetwork()) {
            case "admob":
                DialogAd.loadAdmobReward(this, engine, new DripCallback(this, 1));
                return;
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, engine, new DripCallback(this, 1));
                return;
            case "meta":
                DialogAd.loadMetaRewarded(this, engine, new DripCallback(this, 1));
                return;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, engine, new DripCallback(this, 1));
                return;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, engine, new DripCallback(this, 1));
                return;
        }
    }
}
