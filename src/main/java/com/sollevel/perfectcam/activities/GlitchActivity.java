package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;

import app.util.ListLayouts;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.TwoLineSeekBar;

import java.util.ArrayList;
import java.util.List;

import save.SaveCallback;
import seek.ActivityResultCallback;
import effects.EffectFactory;
import state.AppState;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;
import builders.PipelineBuilder;
import defaults.EffectDefaults;
import render.BaseLayer;
import render.CompletionListener;
import render.EffectLayer;
import render.EffectPipeline;
import processing.ProcessingContext;
import export.ExportRequest;
import source.BitmapPipelineBuilder;
import adapters.FilterAdapter;

/**
 * Screen that previews one glitch effect at a time over the shared edit bitmap and exports the
 * result. The pipeline is static, so every instance of this screen replaces the same one.
 */
public class GlitchActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {
    public static EffectPipeline pipeline = new EffectPipeline();
    public androidx.fragment.app.j0_2 backCallback;
    public int currentEffect = 0;
    public Bitmap sourceBitmap;
    public RecyclerView sketchList;
    public SurfaceFitView renderView;
    public TwoLineSeekBar xSeekBar;
    public TwoLineSeekBar ySeekBar;
    public FilterAdapter sketchAdapter;
    public TextView valueText;
    public RingModel ringModel = null;

    @Override
    public final void onItemClick(int position) {
        // The value label is hidden on every new selection and only comes back through the seek
        // bar listeners.
        findViewById(R.id.tvValue).setVisibility(View.GONE);
        // The old pipeline is reset before a new one is built, so only the selected effect's layer
        // is ever active.
        pipeline.reset();
        // After a successful build, position 0 skips the release call.
        buildAndRelease:
        {
            try {
                this.currentEffect = position;
                // Position 0 builds with a plain layer and no factory effect, which shows the
                // image unchanged.
                if (position == 0) {
                    Bitmap bitmap = this.sourceBitmap;
                    ProcessingContext defaultSetting = EffectDefaults.defaultSetting;
                    PipelineBuilder builder = new BitmapPipelineBuilder(bitmap);
                    EffectLayer layer = new EffectLayer();
                    List effects = (List) builder.effects;
                    // The contains check stops the same layer from being added twice to the
                    // builder's list.
                    if (!effects.contains(layer)) {
                        layer.setting = EffectDefaults.defaultSetting;
                        effects.add(layer);
                    }
                    pipeline = builder.build(this.renderView);
                    break buildAndRelease;
                }
                Bitmap bitmap = this.sourceBitmap;
                ProcessingContext defaultSetting = EffectDefaults.defaultSetting;
                PipelineBuilder builder = new BitmapPipelineBuilder(bitmap);
                // A null layer from the factory still builds the pipeline, just with no effect
                // layer.
                EffectLayer layer = EffectFactory.create(position, this);
                if (layer != null && !((List) builder.effects).contains(layer)) {
                    layer.setting = EffectDefaults.defaultSetting;
                    ((List) builder.effects).add(layer);
                }
                pipeline = builder.build(this.renderView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached for every position other than 0, and also for position 0 when its build
            // threw.
            EffectFactory.release(this.currentEffect, 1, 1);
        }
        // Both offsets go back to 1.0 on each selection, so a new effect never starts with the
        // previous effect's offsets.
        this.xSeekBar.setValue(1.0f);
        this.ySeekBar.setValue(1.0f);
    }

    @Override
    public final void onEffectSelected(int position) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_glitch);
        setupToolbar();
        // The source bitmap must already be set in the shared state; its size is read right away
        // below.
        this.sourceBitmap = AppState.editBitmap;
        try {
            this.ringModel = (RingModel) new com.google.gson.j_2().b(RingModel.class, Config.iResource(this, "glitch.json"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image size is stored globally before any pipeline is built.
        Constants.imgWidth = this.sourceBitmap.getWidth();
        Constants.imgHeight = this.sourceBitmap.getHeight();
        try {
            Bitmap bitmap = this.sourceBitmap;
            ProcessingContext defaultSetting = EffectDefaults.defaultSetting;
            pipeline = new BitmapPipelineBuilder(bitmap).build(this.renderView);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.valueText = (TextView) findViewById(R.id.tvValue);
        sketchList = (RecyclerView) findViewById(R.id.rvSketch);
        ListLayouts.linear(0, this.sketchList);
        this.sketchList.setHasFixedSize(true);
        this.renderView = (SurfaceFitView) findViewById(R.id.render_view);
        this.renderView.setRenderMode(1);
        this.xSeekBar = (TwoLineSeekBar) findViewById(R.id.sbX);
        this.ySeekBar = (TwoLineSeekBar) findViewById(R.id.sbY);
        TwoLineSeekBar twoLineSeekBar = this.xSeekBar;
        // Both axes share the range -1200 to 1200 and start at 1.0, the same value a new selection
        // resets them to.
        twoLineSeekBar.setRange(-1200, 1200);
        twoLineSeekBar.setValue(1.0f);
        twoLineSeekBar.setOnSeekChangeListener(new ActivityResultCallback(this, 25));
        TwoLineSeekBar twoLineSeekBar2 = this.ySeekBar;
        twoLineSeekBar2.setRange(-1200, 1200);
        twoLineSeekBar2.setValue(1.0f);
        twoLineSeekBar2.setOnSeekChangeListener(new ActivityResultCallback(this, 25));
        // The list shows the first data group parsed from the asset file.
        this.sketchAdapter = new FilterAdapter(this, (Datum) this.ringModel.getData().get(0), R.drawable.iv_none, false, this, null);
        this.sketchList.setAdapter(this.sketchAdapter);
        FilterAdapter filterAdapter = this.sketchAdapter;
        // Selecting index 0 and calling the click handler directly opens the screen on the
        // no-effect preview, without waiting for a tap.
        filterAdapter.selectedIndex = 0;
        filterAdapter.listener.onItemClick(0);
        filterAdapter.notifyDataSetChanged();
        GlitchActivity glitchActivity = this;
        this.backCallback = new androidx.fragment.app.j0_2(17, glitchActivity, true);
        getOnBackPressedDispatcher().addCallback(glitchActivity, this.backCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            this.backCallback.a();
        } else if (menuItem.getItemId() == R.id.mSave) {
            EffectPipeline pipeline2 = pipeline;
            SaveCallback saveCallback = new SaveCallback(this, 15);
            int width = pipeline2.width;
            int height = pipeline2.height;
            BaseLayer baseLayer;
            // The export reads from the topmost layer, or from the base layer when no layers were
            // added.
            if (!pipeline2.layers.isEmpty()) {
                ArrayList<BaseLayer> arrayList = pipeline2.layers;
                baseLayer = arrayList.get(arrayList.size() - 1);
            } else {
                baseLayer = pipeline2.baseLayer;
            }
            ExportRequest exportRequest = new ExportRequest();
            exportRequest.saveToGallery = true;
            exportRequest.width = width;
            exportRequest.height = height;
            // The export uses the pipeline's own width and height at full size and is saved to the
            // gallery.
            exportRequest.fullSize = true;
            exportRequest.onComplete = new CompletionListener(pipeline2, saveCallback, baseLayer, exportRequest, 0);
            // Both locks are held so that the duplicate check and the add happen as one step.
            synchronized (pipeline2) {
                synchronized (pipeline2.renderRequests) {
                    // Nothing is queued when this request is already pending or the pipeline has
                    // no base layer.
                    if (!pipeline2.renderRequests.contains(exportRequest) && pipeline2.baseLayer != null) {
                        exportRequest.prepare();
                        int rotation = 0 + 0;
                        exportRequest.rotation = rotation;
                        // Rotation is kept in quarter turns from 0 to 3; here it is always 0.
                        exportRequest.rotation = rotation % 4;
                        baseLayer.attach(exportRequest);
                        pipeline2.renderRequests.add(exportRequest);
                    }
                }
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
