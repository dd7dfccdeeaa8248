/*
 * Screen that shows the current image in a SquareView over a background view, with one of the two
 * showing a processed copy. Catalogue items come from a bundled JSON into ringModel and are listed
 * by a FrameAdapter. Tapping an item loads a full image and a thumbnail through two SquareCallback
 * kinds. A SquareRunnable on a background thread and those callbacks prepare the bitmaps.
 * refreshSquareView acts only when both viewReady and bitmapsReady are true, so it can be called
 * after each step and does nothing until the last one.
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

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.SquareView;

import app.adapter.FrameAdapter;
import deferred.DeferredAction;
import imaging.ImageBlender;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import state.AppState;

public class SquareActivity extends BaseActivity
implements OnItemClickListener, OnItemLongClickListener {
    /**
     * Set from AppState in onCreate and shown unprocessed on whichever view does not carry the
     * effect.
     */
    public Bitmap originalBitmap;
    /**
     * applyMode and applyBlur derive every effect from this bitmap, never from originalBitmap.
     */
    public Bitmap sourceBitmap;
    public Bitmap thumbBitmap;
    public ImageView bgView;
    public RecyclerView styleList;
    public RecyclerView optionList;
    public SeekBar blurBar;
    public SquareView squareView;
    public ImageBlender squareSource;
    public RelativeLayout saveLayout;
    public FrameAdapter styleAdapter;
    public TabLayout bgTabs;
    public TextView valueText;
    public BackPressCallback backCallback;
    public AdsCache adsCache;
    public boolean viewReady;
    public boolean bitmapsReady;
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    /**
     * When true, the effect goes on bgView and the plain image on squareView; false swaps the two.
     */
    public boolean useFirstView = true;
    public RingModel ringModel = null;
    /**
     * Stays -1 until a mode is chosen. applyMode changes nothing for -1 or any value other than 0,
     * 1 or 2.
     */
    public int mode = -1;

    @Override
    public final void onItemClick(int position) {
        Details details = (Details) ((Datum) ringModel.getData().get(0)).getDetails().get(position);
        // The resource id and file name are joined with no separator, e.g. base/ and a.png give
        // base/a.png.
        String imageUrl = adsCache.getResourceId() + details.getImage();
        String thumbUrl = adsCache.getResourceId() + details.getThumb();
        // Two independent loads: kind 0 receives the image and kind 1 the thumbnail, in whichever
        // order they finish.
        Config.eGlide(this, imageUrl, new SquareCallback(this, 0));
        Config.eGlide(this, thumbUrl, new SquareCallback(this, 1));
    }

    @Override
    public final void onProgress(int position) {}

    public final void applyMode() {
        int mode = this.mode;
        if (mode == 0) {
            if (!useFirstView) {
                // The blur amount is blurBar's current progress, which starts at 3 from onCreate.
                squareView.setImageBitmap(Config.blur(sourceBitmap, blurBar.getProgress()));
                bgView.setImageBitmap(originalBitmap);
            } else {
                bgView.setImageBitmap(Config.blur(sourceBitmap, blurBar.getProgress()));
                squareView.setImageBitmap(originalBitmap);
            }
            applyBlur();
            // Only blur mode shows the bar; splash and sketch hide it.
            blurBar.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            if (!useFirstView) {
                squareView.setImageBitmap(Config.splash(sourceBitmap));
                bgView.setImageBitmap(originalBitmap);
            } else {
                bgView.setImageBitmap(Config.splash(sourceBitmap));
                squareView.setImageBitmap(originalBitmap);
            }
            blurBar.setVisibility(View.GONE);
        } else if (mode == 2) {
            if (!useFirstView) {
                squareView.setImageBitmap(Config.sketch(sourceBitmap));
                bgView.setImageBitmap(originalBitmap);
            } else {
                bgView.setImageBitmap(Config.sketch(sourceBitmap));
                squareView.setImageBitmap(originalBitmap);
            }
            blurBar.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws only the effect layer and leaves the plain image alone, so a blur change costs less
     * than a full applyMode.
     */
    public final void applyBlur() {
        if (!useFirstView) {
            squareView.setImageBitmap(Config.blur(sourceBitmap, blurBar.getProgress()));
        } else {
            bgView.setImageBitmap(Config.blur(sourceBitmap, blurBar.getProgress()));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_square);
        setupToolbar();
        adsCache = new AdsCache(this);
        Bitmap saved = AppState.currentBitmap;
        // An earlier originalBitmap is kept when AppState holds none.
        originalBitmap = saved == null ? originalBitmap : saved;
        bgView = findViewById(R.id.ivBg);
        squareView = findViewById(R.id.spView);
        saveLayout = findViewById(R.id.rlSave);
        styleList = findViewById(R.id.rvStyle);
        blurBar = findViewById(R.id.sbBlur);
        optionList = findViewById(R.id.rvOptions);
        valueText = findViewById(R.id.tvValue);
        bgTabs = findViewById(R.id.tabBg);
        try {
            // A parse failure is only logged, leaving ringModel null for the adapter setup below.
            ringModel = new com.google.gson.Gson().fromJson(Config.iResource(this, "splash.json"), RingModel.class);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        styleAdapter = new FrameAdapter(this, (Datum) ringModel.getData().get(0), R.drawable.iv_none, true, this, this);
        styleList.setAdapter(styleAdapter);
        styleAdapter.setSelectedIndex(0);
        // Set before the listener is attached on the following lines, so this initial value fires
        // no callback.
        blurBar.setProgress(3);
        new Thread(new SquareRunnable(this, 0)).start();
        blurBar.setOnSeekBarChangeListener(new ProgressListener(this, 9));
        for (String title : getResources().getStringArray(R.array.square_titles)) {
            TabLayout tabs = bgTabs;
            TabLayout.Tab tab = tabs.newTab();
            tab.setText(title);
            tabs.addTab(tab);
        }
        Config.iScrolling(this, bgTabs, styleList, new int[]{0, 14, 28, 43, 54, 72, 86});
        optionList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        findViewById(R.id.ivApply).setOnClickListener(new app.touch.ViewClickListener(this, 12));
        backCallback = new BackPressCallback(2, this);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backCallback.handleOnBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.mSave) {
            Config.saveBtm(saveLayout);
            AppState.currentBitmap = Config.saveBtm(saveLayout);
            // Unlike SkyActivity, the editor is never started directly here; only RESULT_OK (-1)
            // is set before finishing.
            setResult(-1, new Intent(this, EditorActivity.class).putExtra("done", "done"));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The apply button: swaps which view carries the effect (background or shape) and redraws.
     */
    public final void toggleApply() {
        // The flag flips before applyMode, so the redraw already uses the new side. With mode -1,
        // only the flag changes.
        useFirstView = !useFirstView;
        applyMode();
    }

    // Hands the source to the square view once both the view and the bitmaps are ready,
    // deferring until the view has been laid out.
    public final void refreshSquareView() {
        if (viewReady && bitmapsReady) {
            SquareView view = this.squareView;
            ImageBlender source = this.squareSource;
            // Before layout the view has no size, so the same setSource call is posted to run once
            // the view is laid out.
            if (ViewCompat.isLaidOut(view)) {
                view.setSource(source, 1);
            } else {
                view.post(new DeferredAction(view, source, 1, 8));
            }
        }
    }
}
