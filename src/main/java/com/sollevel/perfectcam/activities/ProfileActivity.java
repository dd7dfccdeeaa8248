/*
 * Profile screen: shows the current photo over a background picked from the tabbed profile.json
 * catalogue, with rotate and colour seek bars, and returns the composed square layout to the
 * editor. Config.iScrolling ties the tab strip to the background list using a fixed table of list
 * positions. Background taps reach onItemClick, which shows the rewarded-ad dialog, loads the
 * image through ProfileActivityCallback kind 6, or opens the gallery picker. reloadPreview reloads
 * currentPath and unlocks premium items.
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
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
import app.adapter.ToolAdapter;
import app.touch.OnImageTouchListener;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;

public class ProfileActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, DialogAd.OnAdShowListener {

    public ToolBackCallback backCallback;
    /**
     * Only data group read from profileModel. It is also the list position that opens the gallery
     * picker when free.
     */
    public static final int defaultIndex = 0;
    public Bitmap bitmap;
    public RingModel profileModel = null;
    public FrameAdapter bgAdapter;
    public RecyclerView optionsRecycler, bgRecycler;
    public ImageView imageView;
    public ImageView bgView;
    public TextView valueText;
    public TabLayout tabLayout;
    public String currentPath;
    public SeekBar rotateSeekBar, colorSeekBar;
    public AdsCache adsCache;
    public SquareLayout squareLayout;

    /**
     * Gallery picker launched by onItemClick. Its result goes to ProfileActivityCallback kind 0.
     */
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ProfileActivityCallback(this, 0));

    @Override
    public void onItemClick(int position) {
        // For image "x" the path is resourceId + "/x". It is stored before the ad check so
        // reloadPreview can load it after an unlock.
        Details details = profileModel.getData().get(defaultIndex).getDetails().get(position);
        currentPath = adsCache.getResourceId() + "/" + details.getImage();
        // Checked in order: a locked premium item shows the dialog, any position above 0 or an
        // unlocked premium item loads, and only free position 0 opens the picker.
        if (details.getAd() && !adUnlocked) {
            adDialog.show();
        } else if (position > defaultIndex || details.getAd()) {
            Config.eGlide(this, currentPath, new ProfileActivityCallback(this, 6));
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            pickLauncher.launch(intent);
        }
    }

    @Override
    public void onProgress(int position) {

    }

    public final void reloadPreview() {
        // Loads the last chosen background and unlocks premium items, so later taps in onItemClick
        // skip adDialog.
        Config.eGlide(this, currentPath, new ProfileActivityCallback(this, 6));
        adUnlocked = true;
        bgAdapter.hideAds();
    }

    /**
     * Set by reloadPreview, or in onCreate when the network is "none". onItemClick reads it.
     */
    public boolean adUnlocked = false;
    public DialogAd adDialog;

    @Override
    public void onAdShowed() {
        // The cached network name chooses the rewarded loader and its callback kind. An unmatched
        // name loads nothing.
        String adManager = adsCache.getNetwork();
        switch (adManager) {
            case "admob":
                DialogAd.loadAdmobReward(this, adDialog, new ProfileActivityCallback(this, 1));
                break;

            case "admanager":
                DialogAd.loadAdManagerRewarded(this, adDialog, new ProfileActivityCallback(this, 2));
                break;

            case "applovin":
                DialogAd.loadApplovinRewarded(this, adDialog, new ProfileActivityCallback(this, 4));
                break;

            case "meta":
                DialogAd.loadMetaRewarded(this, adDialog, new ProfileActivityCallback(this, 3));
                break;

            case "zenvovel":
                DialogAd.loadZenvovelRewarded(this, adDialog, new ProfileActivityCallback(this, 5));
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setupToolbar();

        // A shared bitmap wins. Otherwise the field keeps its value, which is null on a new
        // instance.
        bitmap = state.AppState.currentBitmap != null
                ? state.AppState.currentBitmap
                : bitmap;

        adsCache = new AdsCache(this);
        adDialog = new DialogAd(this, this);

        try {
            // A read or parse error is only printed, which leaves profileModel null.
            profileModel = new Gson().fromJson(Config.iResource(this, "profile.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        squareLayout = findViewById(R.id.iSquare);
        valueText = findViewById(R.id.tvValue);
        bgRecycler = findViewById(R.id.rvBg);
        tabLayout = findViewById(R.id.tabProfile);
        rotateSeekBar = findViewById(R.id.sbRotate);
        colorSeekBar = findViewById(R.id.sbColor);
        bgView = findViewById(R.id.iBg);
        imageView = findViewById(R.id.ivImage);
        imageView.setImageBitmap(bitmap);
        imageView.setOnTouchListener(new OnImageTouchListener(this, true));

        // seekListener is declared below, but as a field initializer it is built at construction,
        // so it is non-null here. Both bars share it.
        rotateSeekBar.setOnSeekBarChangeListener(seekListener);
        colorSeekBar.setOnSeekBarChangeListener(seekListener);

        // A fixed default background is loaded at start. currentPath stays unset until a tap.
        Config.eGlide(this, adsCache.getResourceId() + "/gj3KL6h8/popular-01.webp",
                new ProfileActivityCallback(this, 6));

        // One tab is added for each entry of R.array.profile, in array order.
        for (String tabName : getResources().getStringArray(R.array.profile)) {
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setText(tabName);
            tabLayout.addTab(tabItem);
        }

        // Sixteen ascending positions in the background list, starting at 0. They are passed with
        // the tab strip and bgRecycler to Config.iScrolling.
        int[] index = {0, 46, 86, 126, 146, 186, 226, 266, 287, 326, 366, 387, 411, 438, 456, 579};
        Config.iScrolling(this, tabLayout, bgRecycler, index);

        bgAdapter = new FrameAdapter(this, profileModel.getData().get(defaultIndex), R.drawable.iv_picker,
                true, this, this);
        bgRecycler.setAdapter(bgAdapter);

        optionsRecycler = findViewById(R.id.rvOptions);
        // Taps on the tools list are handled by ProfileActivityCallback kind 7.
        ToolAdapter optionsAdapter = new ToolAdapter(this, Config.eTool(this, R.array.profileIcon, R.array.profileTitle), new ProfileActivityCallback(this, 7));
        optionsRecycler.setAdapter(optionsAdapter);

        // Back presses go to ToolBackCallback kind 27, which the home button also calls.
        backCallback = new ToolBackCallback(27, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Without an ad network every premium item is unlocked
        if (adsCache.getNetwork().equals("none")) {
            adUnlocked = true;
            bgAdapter.hideAds();
        }
    }

    /**
     * ProgressListener kind 7, shared by both seek bars.
     */
    public final ProgressListener seekListener = new ProgressListener(this, 7);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backCallback.handleOnBackPressed();
            return true;
        }else if (item.getItemId() == R.id.mSave){
            Config.saveBtm(squareLayout);
            // The rendered layout becomes the shared bitmap, and the editor gets RESULT_OK with
            // "done". When Config.iFrom is set, EditorActivity is also started, and the screen
            // finishes in both cases.
            state.AppState.currentBitmap = Config.saveBtm(squareLayout);
            Intent i = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(RESULT_OK, i);
            if (Config.iFrom) {
                startActivity(i);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
