/*
 * Builds a layered art effect around a person cut out of the shared picture, with the cut-out
 * placed between a back layer and a front layer. Art items come from the dripArt.json resource
 * into a FrameAdapter. Picking one loads its mask into the back layer and its image into the front
 * layer, unless the item needs a rewarded ad that has not been watched. Color pairs tint both
 * layers. Saving captures canvasLayout into AppState.currentBitmap, and the erase action hands
 * sourceBitmap to EraseActivity through eraseLauncher.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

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
import com.sollevel.perfectcam.views.SquareLayout;

import app.adapter.ColorPicker;
import app.adapter.FrameAdapter;
import app.adapter.ImageAdapter;
import app.adapter.IntPair;
import state.AppState;
import app.touch.OnImageTouchListener;
import app.touch.OnItemClickListener;

public class ArtActivity extends BaseActivity implements ColorPicker, OnItemClickListener, DialogAd.OnAdShowListener {
  /**
   * Static, so the picture outlives this instance. showCutout replaces it with the cut-out
   * foreground.
   */
  public static Bitmap sourceBitmap;
  public static Bitmap resultBitmap;
  public ImageView backImage;
  public ToolBackCallback backCallback;
  public SquareLayout canvasLayout;
  public ImageView frontImage;
  public GraphicOverlay overlay;
  public String imagePath;
  public String maskPath;
  public RingModel ringModel;
  public AdsCache adsCache;
  public FrameAdapter ringAdapter;
  public DialogAd rewardDialog;

  public ImageView mainImage;
  public RecyclerView colorList;
  public boolean rewardUnlocked;
  public RecyclerView backgroundList;
  public boolean isEnabled = true;
  public int mode = 1;

  /**
   * Registered as a field initializer because AndroidX requires registerForActivityResult to be
   * called before the activity is started.
   */
  public final ActivityResultLauncher<Intent> eraseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ArtCallback(this, 0));

  /**
   * Takes the picture from Glide's cache when the path is already cached and downloads it
   * otherwise. Both paths end in an ImageViewBitmapSink for the target view, built with mode 0 or
   * mode 1 respectively.
   */
  public final void loadImage(String str, ImageView imageView) {
    if (Config.isImageCachedWithGlide(this, str)) {
      Config.eGlide(this, str, new ImageViewBitmapSink(imageView, 0));
    } else {
      Config.startDownloading(this, str, new ImageViewBitmapSink(imageView, 1));
    }
  }

  @Override
  public final void onItemClick(int i) {
    // Only the first Datum of the ring model is read, so the clicked position indexes that Datum's
    // details list.
    Details details = (Details) ((Datum) this.ringModel.getData().get(0)).getDetails().get(i);
    // Paths join the cached resource id, the item name and ".png"; for example, resource id "art"
    // and image "drip3" give "art/drip3.png".
    this.imagePath = this.adsCache.getResourceId() + "/" + details.getImage() + ".png";
    this.maskPath = this.adsCache.getResourceId() + "/" + details.getMask() + ".png";
    // Locked items need a rewarded ad unless one was already watched
    if (details.getAd() && !this.rewardUnlocked) {
      // Returns without loading either layer, so the layers keep the previous item while the
      // dialog is open.
      this.rewardDialog.show();
      return;
    }
    String str = this.maskPath;
    String str2 = this.imagePath;
    loadImage(str, this.backImage);
    loadImage(str2, this.frontImage);
  }

  /** Position 0 clears the tint; any other pair tints the front layer and the back layer. */
  @Override
  public final void onPairSelected(IntPair pair, int position) {
    if (position == 0) {
      this.frontImage.clearColorFilter();
      this.backImage.clearColorFilter();
      return;
    }
    this.frontImage.setColorFilter(pair.first);
    this.backImage.setColorFilter(pair.second);
  }

  /** Cuts the person out of the picture; the result comes back through ArtCallback. */
  public final void startCutout() {
    Config.removeBg(this, null, sourceBitmap, new ArtCallback(this, 4));
  }

  /** The person cut out of the picture goes between the back and front layers. */
  public final void showCutout(MLImageSegmentation segmentation) {
    findViewById(R.id.lottie).setVisibility(View.GONE);
    sourceBitmap = segmentation.getForeground();
    this.mainImage.setImageBitmap(sourceBitmap);
  }

  @Override // com.sollevel.perfectcam.adsUtils.DialogAd.OnAdShowListener
  public final void onAdShowed() {
    // The rewarded-ad loader follows the cached network, and each network gets its own ArtCallback
    // mode. Any other network name loads nothing.
    String network = this.adsCache.getNetwork();
    switch (network) {
      case "admob":
        DialogAd.loadAdmobReward(this, this.rewardDialog, new ArtCallback(this, 1));
        break;
      case "admanager":
        DialogAd.loadAdManagerRewarded(this, this.rewardDialog, new ArtCallback(this, 2));
        break;
      case "meta":
        DialogAd.loadMetaRewarded(this, this.rewardDialog, new ArtCallback(this, 3));
        break;
      default:
        break;
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_art);
    setupToolbar();
    Bitmap bitmap = AppState.currentBitmap;
    if (bitmap != null) {
      sourceBitmap = bitmap;
    }
    // Must exist before rewardDialog is used or an item is clicked, because onItemClick and
    // onAdShowed both read it.
    this.adsCache = new AdsCache(this);
    this.rewardDialog = new DialogAd(this, this);
    this.canvasLayout = findViewById(R.id.iSquare);
    this.colorList = findViewById(R.id.rvColor);
    this.backgroundList = findViewById(R.id.rvBg);
    this.mode = 1;
    this.colorList.setAdapter(new ImageAdapter(this, this, true));
    try {
      this.ringModel = new Gson().fromJson(Config.iResource(this, "dripArt.json"), RingModel.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Depends on ringModel parsed just above. The adapter starts with index 0 selected.
    this.ringAdapter = new FrameAdapter(this, (Datum) this.ringModel.getData().get(0), R.drawable.ic_eraser, false, this, null);
    this.backgroundList.setAdapter(this.ringAdapter);
    this.ringAdapter.setSelectedIndex(0);
    this.backImage = findViewById(R.id.ivBack);
    this.frontImage = findViewById(R.id.ivFront);
    this.mainImage = findViewById(R.id.ivImage);
    this.mainImage.setImageBitmap(sourceBitmap);
    this.overlay = findViewById(R.id.previewOverlay);
    this.overlay.clearGraphics();
    // The animation shown here stays visible until showCutout hides it when the cut-out arrives.
    findViewById(R.id.lottie).setVisibility(View.VISIBLE);
    // BackgroundTask runs on its own thread, off the main thread, while onCreate carries on.
    new Thread(new BackgroundTask(this, 4)).start();
    this.mainImage.setOnTouchListener(new OnImageTouchListener(this, Boolean.TRUE));
    // Registered with this activity as owner, so the dispatcher removes it with the activity's
    // lifecycle.
    this.backCallback = new ToolBackCallback(2, this, true);
    getOnBackPressedDispatcher().addCallback(this, this.backCallback);
  }

  @Override // android.app.Activity
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_eraser, menu);
    return true;
  }

  @Override // android.app.Activity
  public final void onDestroy() {
    super.onDestroy();
    // The null check covers an overlay that was never assigned. Graphics are cleared before the
    // reference is dropped.
    if (this.overlay != null) {
      this.overlay.clearGraphics();
      this.overlay = null;
    }
  }

  @Override // android.app.Activity
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    if (menuItem.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    if (menuItem.getItemId() == R.id.mSave) {
      Config.saveBtm(this.canvasLayout);
      // The captured canvas becomes the shared picture that EditorActivity works on.
      AppState.currentBitmap = Config.saveBtm(this.canvasLayout);
      Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
      setResult(-1, intent);
      // When Config.iFrom is set, EditorActivity is also started directly, in addition to
      // returning RESULT_OK to the caller.
      if (Config.iFrom) {
        startActivity(intent);
      }
      finish();
      return true;
    }
    if (menuItem.getItemId() != R.id.mErase) {
      return super.onOptionsItemSelected(menuItem);
    }
    // The picture is handed over through a static field set before launch, not in the intent.
    EraseActivity.sharedBitmap = sourceBitmap;
    this.eraseLauncher.launch(new Intent(this, EraseActivity.class).putExtra(Constants.OPEN, Constants.PORTRAIT));
    return true;
  }
}
