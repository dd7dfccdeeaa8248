/*
 * Lets the user apply GPUImage adjustments to the shared picture in AppState and save the result
 * back there. onCreate shows the bitmap in a GPUImageView, fills the tool list with eleven
 * adjustment models, and gives them, together with eleven AdjustGroup states, to an
 * AdjustItemTouchListener. showAdjustment applies a state through applyFilter. applyFilter keeps
 * one filter per adjustment type in two parallel lists and rebuilds the whole filter group on
 * every change. Saving writes the filtered bitmap to AppState.currentBitmap and returns RESULT_OK
 * to the caller.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListLayouts;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.model.AdjustModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.adapter.AdjustToolAdapter;
import app.adjust.SeekBarFragment;
import adjustment.AdjustGroup;
import adjustment.AdjustItem;
import adjustment.AdjustState;
import state.AppState;
import app.touch.AdjustItemTouchListener;
import app.ui.endicon.TouchDispatcher;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

public class AdjustActivity extends BaseActivity {
  public static final int DEFAULT_TOOL = 0;
  public ToolBackCallback backCallback;
  public SeekBarFragment fragment;
  public GPUImageView gpuImageView;
  /**
   * Starts as an empty group and is replaced on each applyFilter call by a new group over
   * filterValues.
   */
  public GPUImageFilterGroup currentFilter = new GPUImageFilterGroup(new ArrayList());
  /**
   * Fallback used only when AppState holds no bitmap; onCreate then reuses whatever this field
   * holds.
   */
  public Bitmap workingBitmap = null;
  /**
   * Runs parallel to filterValues: index i holds the adjustment type whose filter sits at
   * filterValues index i. applyFilter adds to both lists together, so their lengths stay equal.
   */
  public final ArrayList filterTypes = new ArrayList();
  public final ArrayList filterValues = new ArrayList();
  public final GPUImageFilter initialAdjust = new GPUImageFilter();

  public RecyclerView toolList;

  // Replaces the filter of an adjustment type already in use, otherwise appends it.
  public final void applyFilter(AdjustState adjustState) {
    // Linear scan of the types in use. For example, with types [2, 0], a type 0 state replaces
    // filterValues[1], while a type 6 state appends, giving [2, 0, 6].
    int i = 0;
    while (true) {
      ArrayList types = this.filterTypes;
      if (i >= types.size()) {
        types.add(Integer.valueOf(adjustState.type));
        ArrayList values = this.filterValues;
        values.add(adjustState.createFilter());
        // A new group is built from the complete value list and set on the view, so the preview
        // shows every adjustment chosen so far, not only the latest one.
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(values);
        this.currentFilter = filterGroup;
        this.gpuImageView.setFilter(filterGroup);
        return;
      }
      if (((Integer) types.get(i)).intValue() == adjustState.type) {
        ArrayList values = this.filterValues;
        values.set(i, adjustState.createFilter());
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(values);
        this.currentFilter = filterGroup;
        this.gpuImageView.setFilter(filterGroup);
        return;
      }
      i++;
    }
  }

  /**
   * Applies the state, makes the tool list visible again and removes the SeekBarFragment held in
   * fragment.
   */
  public final void showAdjustment(AdjustState adjustState) {
    applyFilter(adjustState);
    this.toolList.setVisibility(View.VISIBLE);
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    supportFragmentManager.beginTransaction().remove(this.fragment).commit();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_adjust);
    setupToolbar();
    this.gpuImageView = findViewById(R.id.ivMain);
    Bitmap bitmap = AppState.currentBitmap;
    if (bitmap == null) {
      bitmap = this.workingBitmap;
    }
    this.workingBitmap = bitmap;
    // The cast makes this a float division: a 1200 x 800 bitmap gives 1.5, where integer division
    // would give 1. CENTER_INSIDE then fits the whole image in the view.
    this.gpuImageView.setRatio((float) bitmap.getWidth() / this.workingBitmap.getHeight());
    this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
    this.gpuImageView.setImage(this.workingBitmap);
    this.toolList = findViewById(R.id.rvTool);
    // Eleven adjustment groups, each with a type number and one to three AdjustItem ranges. The
    // touch listener receives this list along with the eleven models built next.
    List adjustStates = Arrays.asList(new AdjustGroup(this, 2, new ArrayList(Collections.singletonList(new AdjustItem(-0.6f, 0.0f, 0.6f, -50.0f, 50.0f)))), new AdjustGroup(this, 0, new ArrayList(Collections.singletonList(new AdjustItem(0.5f, 1.0f, 1.7f, -50.0f, 50.0f)))), new AdjustGroup(this, 6, new ArrayList(Collections.singletonList(new AdjustItem(0.0f, 1.0f, 1.7f, -50.0f, 50.0f)))), new AdjustGroup(this, 10, new ArrayList(Arrays.asList(new AdjustItem(3600.0f, 5550.0f, 12000.0f, -50.0f, 50.0f), new AdjustItem(-100.0f, 0.0f, 100.0f, -50.0f, 50.0f)))), new AdjustGroup(this, 8, new ArrayList(Collections.singletonList(new AdjustItem(-0.5f, 0.0f, 1.0f, -50.0f, 50.0f)))), new AdjustGroup(this, 1, new ArrayList(Collections.singletonList(new AdjustItem(0.0f, 0.0f, 4.0f, 0.0f, 100.0f)))), new AdjustGroup(this, 3, new ArrayList(Arrays.asList(new AdjustItem(1.0f, 1.0f, -0.5f, 0.0f, 100.0f), new AdjustItem(0.0f, 0.0f, 1.5f, 0.0f, 100.0f)))), new AdjustGroup(this, 4, new ArrayList(Collections.singletonList(new AdjustItem(0.0f, 0.0f, 355.0f, 0.0f, 100.0f)))), new AdjustGroup(this, 5, new ArrayList(Arrays.asList(new AdjustItem(0.1f, 1.0f, 2.0f, -50.0f, 50.0f), new AdjustItem(0.1f, 1.0f, 2.0f, -50.0f, 50.0f), new AdjustItem(0.1f, 1.0f, 2.0f, -50.0f, 50.0f)))), new AdjustGroup(this, 7, new ArrayList(Collections.singletonList(new AdjustItem(0.0f, 0.0f, 1.5f, 0.0f, 100.0f)))), new AdjustGroup(this, 9, new ArrayList(Arrays.asList(new AdjustItem(0.5f, 0.5f, 0.0f, 0.0f, 100.0f), new AdjustItem(1.7f, 1.7f, 0.55f, 0.0f, 100.0f)))));
    ArrayList stateList = new ArrayList(adjustStates);
    List models = Arrays.asList(new AdjustModel(R.drawable.ic_brightness, getResources().getString(R.string.brightness)), new AdjustModel(R.drawable.ic_contrast, getResources().getString(R.string.contrast)), new AdjustModel(R.drawable.ic_saturation, getResources().getString(R.string.saturation)), new AdjustModel(R.drawable.ic_wb, getResources().getString(R.string.wb)), new AdjustModel(R.drawable.ic_vibrance, getResources().getString(R.string.vibrance)), new AdjustModel(R.drawable.ic_emboss, getResources().getString(R.string.emboss)), new AdjustModel(R.drawable.ic_shadow, getResources().getString(R.string.shadow)), new AdjustModel(R.drawable.ic_hue, getResources().getString(R.string.hue)), new AdjustModel(R.drawable.ic_rgb, getResources().getString(R.string.rgb)), new AdjustModel(R.drawable.ic_sharpen, getResources().getString(R.string.sharpen)), new AdjustModel(R.drawable.ic_vignette, getResources().getString(R.string.vignette)));
    ArrayList modelList = new ArrayList(models);
    AdjustItemTouchListener adjustItemTouchListener = new AdjustItemTouchListener(this, modelList, stateList);
    ListLayouts.linear(0, this.toolList);
    this.toolList.setAdapter(new AdjustToolAdapter(modelList));
    this.toolList.addOnItemTouchListener(adjustItemTouchListener);
    findViewById(R.id.ivCompare).setOnTouchListener(new TouchDispatcher(this, 1));
    // Registered with this activity as lifecycle owner, so the dispatcher drops the callback when
    // the activity is destroyed.
    this.backCallback = new ToolBackCallback(1, this, true);
    getOnBackPressedDispatcher().addCallback(this, this.backCallback);
  }

  @Override // android.app.Activity
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_saved, menu);
    return true;
  }

  @Override // android.app.Activity
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    // Save stores the filtered bitmap only when GPUImage returns one, then reports RESULT_OK (-1)
    // with a "done" extra and closes.
    if (menuItem.getItemId() == R.id.mSave) {
      if (this.gpuImageView.getGPUImage().getBitmapWithFilterApplied() != null) {
        AppState.currentBitmap = this.gpuImageView.getGPUImage().getBitmapWithFilterApplied();
      }
      setResult(-1, new Intent(this, EditorActivity.class).putExtra("done", "done"));
      finish();
      return true;
    }
    // Up navigation closes without touching AppState, so the adjustments are discarded.
    if (menuItem.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }
}
