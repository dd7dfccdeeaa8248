/*
 * Lets the user place the photo in a decorative frame. onCreate takes the shared bitmap from
 * AppState, shows it cropped in a zoomable PhotoView, parses frame.json into the frame list and
 * loads a default frame through Glide. onItemClick resets the tint and slider, sends ad-flagged
 * frames to a rewarded ad until unlocked, opens the gallery for the first free item, and otherwise
 * loads the frame image through FrameCallback. Saving snapshots the square saveLayout into
 * AppState and returns to EditorActivity.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.DialogAd;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.SquareLayout;

import app.adapter.FrameAdapter;
import app.touch.OnItemClickListener;
import app.wrapper.TaggedWrapper;
import state.AppState;

public class FrameActivity extends BaseActivity implements
        OnItemClickListener,
        DialogAd.OnAdShowListener {

    public TextView valueText;
    public ImageView profileImage;
    public SquareLayout saveLayout;
    public SeekBar colorBar;
    public DialogAd rewardAd;
    /**
     * Static, so onCreate falls back to the value left by an earlier instance when AppState holds
     * no bitmap.
     */
    public static Bitmap frameBitmap;
    public TabLayout titleTabs;
    public PhotoView coverView;
    public RingModel ringModel = null;
    public ToolBackCallback backCallback;
    public FrameAdapter adapter;
    public RecyclerView styleList;
    public String imageUrl;
    /**
     * Set only by loadImage after a reward; while false, ad-flagged frames open rewardAd.
     */
    public boolean adUnlocked = false;
    public AdsCache adsCache;
    /**
     * Registered during construction, as the Activity Result API requires; the picked image goes
     * to a TaggedWrapper instance.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new TaggedWrapper(this, 29)
    );

    /**
     * Static entry point used after a reward: it always loads the frame stored in imageUrl through
     * eGlide, with no download branch, then unlocks ad frames.
     */
    public static void loadImage(FrameActivity activity) {

        Config.eGlide(activity, activity.imageUrl, new FrameCallback(activity, 0));
        activity.adUnlocked = true;
        activity.adapter.hideAds();

    }


    @Override
    public final void onAdShowed() {
        // A network key that is not listed here loads no ad.
        String key = adsCache.getNetwork();
        switch (key) {
            case "admanager":

                DialogAd.loadAdManagerRewarded(this, rewardAd, new FrameCallback(this, 2));

                break;
            case "meta":
                DialogAd.loadMetaRewarded(this, rewardAd, new FrameCallback(this, 3));


                break;
            case "admob":
                DialogAd.loadAdmobReward(this, rewardAd, new FrameCallback(this, 1));
                break;
            case "applovin":
                DialogAd.loadApplovinRewarded(this, rewardAd, new FrameCallback(this, 4));
                break;
            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, rewardAd, new FrameCallback(this, 5));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_frame);
        setupToolbar();
        Bitmap sharedBitmap = AppState.currentBitmap;
        if (sharedBitmap == null) {
            sharedBitmap = frameBitmap;
        }
        frameBitmap = sharedBitmap;
        this.adsCache = new AdsCache(this);
        rewardAd = new DialogAd(this, this);
        try {
            // A parse failure is only logged and leaves ringModel null.
            ringModel = new Gson().fromJson(Config.iResource(this, "frame.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        colorBar = findViewById(R.id.sbColor);
        coverView = findViewById(R.id.ivCover);
        valueText = findViewById(R.id.tvValue);
        profileImage = findViewById(R.id.ivProfile);
        styleList =findViewById(R.id.rvStyle);
        saveLayout = findViewById(R.id.rlSave);
        titleTabs = findViewById(R.id.tabTitle);
        coverView.setImageBitmap(frameBitmap);
        // CENTER_CROP fills the square view and trims whichever side of the photo overflows.
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        colorBar.setOnSeekBarChangeListener(new ProgressListener(this, 3));
        for (String text : getResources().getStringArray(R.array.frame_titles)) {
            TabLayout tabT = this.titleTabs;
            TabLayout.Tab t = tabT.newTab();
            t.setText(text);
            tabT.addTab(t);
        }

        Config.iScrolling(this, titleTabs, styleList, new int[]{
                0, 9, 17, 23, 62, 77, 86, 102, 111, 120,
                146, 155, 173, 182, 235, 244, 272, 281, 290, 302,
                336});

        // Default frame shown before the user picks one
        Config.eGlide(this, adsCache.getResourceId() +
                "/85fC4m13/friendship01.png", new FrameCallback(this, 0));
        // The first data group of the catalogue fills the list, and no long-click listener is
        // passed.
        FrameAdapter frameAdapter = adapter = new FrameAdapter(this,
                this.ringModel.getData().get(0), R.drawable.iv_picker, false, this, null);

        this.styleList.setAdapter(frameAdapter);
        this.backCallback = new ToolBackCallback(16, this, true);
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The home button leaves through the same callback as the system back gesture.
            backCallback.handleOnBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.mSave) {
            Config.saveBtm(this.saveLayout);
            // The snapshot of saveLayout becomes the shared bitmap that EditorActivity reads next;
            // -1 below is Activity.RESULT_OK.
            AppState.currentBitmap = Config.saveBtm(this.saveLayout);
            Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(-1, intent);
            if (Config.iFrom) {
                startActivity(intent);
            }
            finish();
        } else return super.onOptionsItemSelected(menuItem);
        return true;
    }

    @Override
    public final void onItemClick(int i) {
        // Color 0 is fully transparent, so the ImageView's default SRC_ATOP tint leaves the image
        // unchanged. Together with a slider value of 100, this resets any tint left by the
        // previous frame.
        profileImage.setColorFilter(0);
        colorBar.setProgress(100);
        String str = adsCache.getResourceId() + "/";
        Details details = ringModel.getData().get(0).getDetails().get(i);
        // The URL is stored before the lock check so loadImage can fetch this frame after a
        // reward.
        this.imageUrl = new StringBuilder(str).append(details.getImage()).toString();

        if (details.getAd() && !this.adUnlocked) {
            this.rewardAd.show();
            return;
        }
        // The first free item opens the gallery picker
        if (i <= 0 && !details.getAd()) {
            Intent intent = new Intent("android.intent.action.PICK").setType("image/*");
            pickImageLauncher.launch(intent);
            return;
        }
        // Any other unlocked frame is loaded through Glide into FrameCallback.
        Config.eGlide(this, this.imageUrl, new FrameCallback(this, 0));

    }

}
