/*
 * Lets the user place a neon ring style around the person in the current photo. The photo comes
 * from AppState.currentBitmap, and the style catalogue is parsed from the bundled neon.json.
 * Picking a style loads its image and thumbnail into fontPreview and backView, while coverView
 * gets the segmentation foreground once showCutout runs. Styles flagged as ads stay behind a
 * rewarded-ad dialog until unlocked becomes true, and onAdShowed picks the ad loader from the
 * network name in AdsCache. Saving captures saveLayout into AppState.currentBitmap and hands
 * control back to EditorActivity.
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
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.GraphicOverlay;

import app.adapter.FrameAdapter;
import app.adapter.ToolAdapter;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import state.AppState;
import app.touch.OnImageTouchListener;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;

public class NeonActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, DialogAd.OnAdShowListener {
    /**
     * Static, so this view and the bitmaps below outlive any one activity instance and can be
     * reached without a reference to it.
     */
    public static ImageView fontPreview;
    /**
     * After onCreate, baseBitmap, previewBitmap and sourceBitmap all point to the same bitmap
     * object; none of them is a separate copy.
     */
    public static Bitmap sourceBitmap, baseBitmap, resultBitmap, previewBitmap;
    public RingModel model = null;
    public SeekBar blurBar, opacityBar, colorBar, fadeBar;
    public ImageView backView, backgroundView;
    public ImageView coverView;
    public RelativeLayout saveLayout;
    public TextView valueText;
    public RecyclerView optionList;
    public RecyclerView styleList;
    public FrameAdapter styleAdapter;

    /**
     * Reloads the style that onItemClick picked last, using its imageUrl and thumbUrl, so a click
     * must have set them first. It then unlocks every ad-flagged style for the rest of this
     * instance.
     */
    public void loadCurrentImage() {
        Config.eGlide(this, imageUrl, new ImageViewBitmapSink(fontPreview, 13));
        Config.eGlide(this, thumbUrl, new ImageViewBitmapSink(backView, 13));

        unlocked = true;
        // Removes the ad badges from the list so it matches the new unlocked state.
        styleAdapter.hideAds();
    }

    /** The person cut out of the photo goes between the ring's back and front parts. */
    public final void showCutout(MLImageSegmentation segmentation) {
        // Hides the progress animation that onCreate showed before it started the background
        // thread.
        findViewById(R.id.lottie).setVisibility(View.GONE);
        coverView.setImageBitmap(segmentation.getForeground());
    }

    @Override
    public void onItemClick(int position) {
        // Only the first data group of the catalogue is used, and it is the same group the adapter
        // was built from, so position must be within its details list.
        Details details = model.getData().get(0).getDetails().get(position);
        // The base and the relative path are joined directly with no separator, unlike the "/"
        // that OverlayActivity inserts.
        imageUrl = adsCache.getResourceId() + details.getImage();
        thumbUrl = adsCache.getResourceId() + details.getThumb();

        // The URLs above are already stored, so a later loadCurrentImage will load this exact
        // style.
        if (details.getAd() && !unlocked) {
            adDialog.show();
        } else {
            // Only position 0 without the ad flag clears both views. For example, position 0 with
            // ad=false empties them, while position 0 with ad=true on an unlocked screen loads its
            // images.
            if (position > 0 || details.getAd()) {
                Config.eGlide(this, imageUrl, new ImageViewBitmapSink(fontPreview, 13));
                Config.eGlide(this, thumbUrl, new ImageViewBitmapSink(backView, 13));
            } else {
                backView.setImageResource(0);
                fontPreview.setImageResource(0);
            }
        }
    }

    /**
     * Does nothing; this screen has no extra action for the item callback.
     */
    @Override
    public void onProgress(int position) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neon);
        setupToolbar();

        adsCache = new AdsCache(this);

        // If AppState has no bitmap, this falls back to the static value left by an earlier
        // instance, which is null on a first launch.
        baseBitmap = AppState.currentBitmap != null ? AppState.currentBitmap : baseBitmap;
        previewBitmap = baseBitmap;
        sourceBitmap = baseBitmap;

        adDialog = new DialogAd(this, this);
        saveLayout = findViewById(R.id.iSave);
        fontPreview = findViewById(R.id.ivFont);
        valueText = findViewById(R.id.tvValue);
        backView = findViewById(R.id.ivBack);
        backgroundView = findViewById(R.id.ivBg);
        this.backgroundView.setImageBitmap(baseBitmap);
        this.coverView = findViewById(R.id.ivCover);
        this.blurBar = findViewById(R.id.sbBlur);
        this.fadeBar = findViewById(R.id.sbFade);
        styleList = findViewById(R.id.rvStyle);
        opacityBar = findViewById(R.id.sbOpacity);
        try {
            // If parsing fails, the exception is only printed and model stays null, while the
            // adapter set up below dereferences it.
            model = new Gson().fromJson(Config.iResource(this, "neon.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is given the first data group, which is the same list onItemClick reads its
        // details from.
        styleAdapter = new FrameAdapter(this, model.getData().get(0), R.drawable.iv_none, true, this, this);
        styleList.setAdapter(styleAdapter);
        styleAdapter.setSelectedIndex(0);
        overlayView = findViewById(R.id.previewOverlay);
        this.overlayView.clearGraphics();
        backView.setOnTouchListener(new OnImageTouchListener(this, Boolean.TRUE));
        // The progress animation must be visible before the thread starts, because showCutout is
        // what hides it again.
        this.findViewById(R.id.lottie).setVisibility(View.VISIBLE);
        new Thread(new NeonRunnable(this, 0)).start();

        this.colorBar = findViewById(R.id.sbColor);
        this.bgTabs = findViewById(R.id.tabBg);
        for (String title : getResources().getStringArray(R.array.neon_titles)) {
            bgTabs.addTab(bgTabs.newTab().setText(title));
        }
        Config.iScrolling(this, bgTabs, styleList, new int[]{0,32,50,57,88,107,124,146,172,185,227});

        optionList = findViewById(R.id.rvOptions);
        ToolAdapter toolAdapter = new ToolAdapter(this, Config.eTool(this,R.array.neonIcon, R.array.neonTitle) , new NeonDialogListener(this, 0));
        optionList.setAdapter(toolAdapter);

        // The opacity, colour and fade bars share one listener type and differ only in the
        // consumer mode (0, 1, 2). The blur bar uses a separate progress listener.
        this.opacityBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new NeonFilterConsumer(this, 0), 3));
        this.colorBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new NeonFilterConsumer(this, 1), 3));
        this.fadeBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new NeonFilterConsumer(this, 2), 3));
        this.blurBar.setOnSeekBarChangeListener(new ProgressListener(this, 5));

        // Registering this callback with the dispatcher sends both the system back button and the
        // toolbar home item through the same handler.
        backCallback = new ToolBackCallback(23, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // With the "none" network, every style is unlocked from the start. Calling equals on the
        // returned name requires getNetwork to return a non-null value.
        if (adsCache.getNetwork().equals("none")) {
            unlocked = true;
            styleAdapter.hideAds();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser, menu);
        return true;
    }

    /**
     * Assigned in onCreate and cleared and nulled in onDestroy.
     */
    public GraphicOverlay overlayView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs when onCreate never reached the assignment,
        // and it also makes a second call harmless.
        if (this.overlayView != null) {
            this.overlayView.clearGraphics();
            this.overlayView = null;
        }
    }

    public TabLayout bgTabs;
    public DialogAd adDialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow. It goes through the same back
        // callback as the system back button.
        if (item.getItemId() == android.R.id.home) {
            backCallback.handleOnBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            Config.saveBtm(saveLayout);
            // The captured layout becomes the shared current image, which the editor reads after
            // this screen finishes.
            AppState.currentBitmap = Config.saveBtm(saveLayout);
            Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
            // -1 is Activity.RESULT_OK, so the caller sees the edit as accepted.
            setResult(-1, intent);
            // When Config.iFrom is set, the editor is also started directly, in addition to
            // receiving the result.
            if (Config.iFrom) {
                startActivity(intent);
            }
            finish();
            return true;
        } else if (item.getItemId() != R.id.mErase) {
            return super.onOptionsItemSelected(item);
        } else {
            // The bitmap is passed to EraseActivity through a static field rather than the intent;
            // the intent only carries the NEON origin tag.
            EraseActivity.sharedBitmap = baseBitmap;
            Intent intent = new Intent(this, EraseActivity.class).putExtra(Constants.OPEN, Constants.NEON);
            pickLauncher.launch(intent);
            return true;
        }
    }

    /**
     * Registered during field initialisation because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorListener(this));
    public AdsCache adsCache;
    public String imageUrl, thumbUrl;
    public ToolBackCallback backCallback;
    /**
     * Stays false until loadCurrentImage runs or the ad network is "none".
     */
    public boolean unlocked = false;

    @Override
    public void onAdShowed() {
        // Each network gets its own loader, with a listener mode from 1 to 5. For an unknown name
        // nothing is loaded, and the dialog that was shown stays as it is.
        String networkName = adsCache.getNetwork();
        switch (networkName) {
            case "admanager":
                DialogAd.loadAdManagerRewarded(this, adDialog, new NeonDialogListener(this, 2));
                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, adDialog, new NeonDialogListener(this, 3));
                break;
            case "admob":
                DialogAd.loadAdmobReward(this, adDialog, new NeonDialogListener(this, 1));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, adDialog, new NeonDialogListener(this, 4));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, adDialog, new NeonDialogListener(this, 5));
                break;
            default:
                break;
        }
    }
}
