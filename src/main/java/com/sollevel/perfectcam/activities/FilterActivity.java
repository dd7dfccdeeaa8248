/*
 * Applies downloaded filter images to the shared photo and mixes the two with a dissolve blend.
 * onCreate reads the photo from AppState, parses filters.json into the item list and builds one
 * GPUImage renderer with a dissolve filter at a 0.5 mix. onItemClick gates ad-flagged items behind
 * a rewarded ad, restores the plain photo for the first free item, and otherwise fetches the
 * item's image from the Glide cache or by download into FilterCallbacks. applyFilter renders
 * filterBitmap with originalBitmap as the second input and shows the result. Saving takes the
 * bitmap currently in filterImage into AppState and returns to EditorActivity.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;

import app.adapter.FilterAdapter;
import app.ui.endicon.TouchDispatcher;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import state.AppState;

public class FilterActivity extends BaseActivity implements
        OnItemClickListener,
        OnItemLongClickListener,
        DialogAd.OnAdShowListener {


    public GPUImage filterRenderer;
    public GPUImageDissolveBlendFilter dissolveFilter;
    public RecyclerView styleList;
    public FilterAdapter adapter;

    public ToolBackCallback backCallback;
    /**
     * Set by loadImage after a reward, or in onCreate when the network is "none"; while false,
     * ad-flagged items only show rewardAd.
     */
    public boolean adUnlocked = false;
    public static final int DEFAULT_INDEX = 0;
    public RingModel ringModel = null;
    /**
     * Both fields are set before applyFilter runs: filterBitmap is the renderer's image and
     * originalBitmap is the dissolve filter's second input.
     */
    public Bitmap originalBitmap, filterBitmap;
    public TabLayout titleTabs;
    public AdsCache adsCache;
    public String imageUrl;
    public TextView valueText;
    public ImageView filterImage;
    public SeekBar strengthBar;
    public DialogAd rewardAd;

    // Dissolves the original image into the filtered one
    public final void applyFilter() {

        // The filter is reused between renders, so its second input is replaced on every call.
        dissolveFilter.setBitmap(originalBitmap);

        filterRenderer.setImage(this.filterBitmap);
        filterRenderer.setFilter(dissolveFilter);
        filterImage.setImageBitmap(filterRenderer.getBitmapWithFilterApplied());

    }

    /**
     * Static entry point used after a reward: it fetches the item stored in imageUrl by the last
     * tap, using the cached path when Glide has it and a download otherwise, then unlocks ad
     * items.
     */
    public static void loadImage(FilterActivity activity) {

        String str = activity.imageUrl;
        if (Config.isImageCachedWithGlide(activity, str)) {
            Config.eGlide(activity, str, new FilterCallbacks(activity, 0));
        } else {
            Config.startDownloading(activity, str, new FilterCallbacks(activity, 1));
        }
        activity.adUnlocked = true;
        activity.adapter.hideAds();
    }


    @Override
    public final void onAdShowed() {
        // Only the listed network keys load a rewarded ad; any other key, including "none", does
        // nothing.
        String key = adsCache.getNetwork();
        switch (key) {
            case "admanager":

                DialogAd.loadAdManagerRewarded(this, rewardAd, new FilterCallbacks(this, 3));

                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, rewardAd, new FilterCallbacks(this, 4));


                break;
            case "admob":
                DialogAd.loadAdmobReward(this, rewardAd, new FilterCallbacks(this, 2));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, rewardAd, new FilterCallbacks(this, 5));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, rewardAd, new FilterCallbacks(this, 6));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_filter);
        setupToolbar();
        this.adsCache = new AdsCache(this);
        ringModel = new Gson().fromJson(Config.iResource(this, "filters.json"), RingModel.class);
        rewardAd = new DialogAd(this, this);
        // The shared editor bitmap wins, and the field is used only when AppState holds none.
        Bitmap freshBitmap = AppState.currentBitmap;
        if (freshBitmap == null) {
            freshBitmap = this.filterBitmap;
        }
        this.filterBitmap = freshBitmap;
        styleList = findViewById(R.id.rvStyle);
        filterImage = findViewById(R.id.imgMain);
        valueText = findViewById(R.id.tvValue);
        // A mix of 0.5 weights both inputs equally; for example, channel values 200 and 100 blend
        // to 150.
        dissolveFilter = new GPUImageDissolveBlendFilter(0.5f);
        filterRenderer = new GPUImage(this);
        filterImage.setImageBitmap(this.filterBitmap);
        strengthBar = findViewById(R.id.sbFilter);
        // The strength slider stays hidden at the start, and choosing the first free item hides it
        // again.
        strengthBar.setVisibility(View.GONE);
        titleTabs = findViewById(R.id.tabTitle);
        for (String name : getResources().getStringArray(R.array.filter_titles)) {
            TabLayout tabT = titleTabs;
            TabLayout.Tab tab = tabT.newTab();
            tab.setText(name);
            tabT.addTab(tab);
        }
        Config.iScrolling(this, titleTabs, styleList, new int[]{
                0, 5, 10, 15, 19, 24, 28, 33, 40, 44,
                52, 60, 64, 72, 82, 87, 95, 103, 111, 120,
                128, 138, 146, 156, 166, 176, 184, 200, 207, 226, 245
        });
        strengthBar.setOnSeekBarChangeListener(new ProgressListener(this, 2));
        // selectedPosition is assigned directly, so notifyDataSetChanged is needed for the first
        // item to draw as selected.
        adapter = new FilterAdapter(this, ringModel.getData().get(0), R.drawable.iv_none, true, this, this);
        styleList.setAdapter(adapter);
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        findViewById(R.id.ivCompare).setOnTouchListener(new TouchDispatcher(this, 4));
        backCallback = new ToolBackCallback(15, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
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
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (!(menuItem.getItemId() == android.R.id.home || menuItem.getItemId() == R.id.mSave)) {
            return super.onOptionsItemSelected(menuItem);
        }
        if (menuItem.getItemId() == R.id.mSave) {
            // The cast holds because every image set on filterImage in this class goes through
            // setImageBitmap, which wraps the bitmap in a BitmapDrawable.
            BitmapDrawable drawable = (BitmapDrawable) filterImage.getDrawable();
            // If the drawable has no bitmap, the previous shared bitmap is kept.
            if (drawable.getBitmap() != null) {
                AppState.currentBitmap = drawable.getBitmap();
            }
            Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent);
            if (Config.iFrom) {
                startActivity(intent);
            }
            finish();
            return true;
        }
        // The home button runs the back callback and then finishes the activity.
        backCallback.handleOnBackPressed();
        finish();
        return true;
    }

    @Override
    public final void onItemClick(int i) {
        Details details = ringModel.getData().get(0).getDetails().get(i);
        // Stored before the lock check so loadImage can fetch this item after a reward.
        this.imageUrl = adsCache.getResourceId() + "/" + details.getImage();

        if (details.getAd() && !adUnlocked) {
            rewardAd.show();
        } else {
            // The first free item restores the unfiltered image
            if (i <= 0 && !details.getAd()) {
                // Shows the untouched photo and hides the controls that only apply to a filtered
                // result.
                filterImage.setImageBitmap(filterBitmap);
                strengthBar.setVisibility(View.GONE);
                findViewById(R.id.ivCompare).setVisibility(View.GONE);
            } else {
                String str = this.imageUrl;
                if (Config.isImageCachedWithGlide(this, str)) {
                    Config.eGlide(this, str, new FilterCallbacks(this, 0));
                } else {
                    Config.startDownloading(this, str, new FilterCallbacks(this, 1));
                }
            }
        }
    }

    @Override
    public final void onProgress(int i) {
    }

}
