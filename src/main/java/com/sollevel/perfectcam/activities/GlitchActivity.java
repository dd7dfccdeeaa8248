/*
 * Shows the current picture through a render pipeline, lets the user pick a glitch effect from a
 * list, and saves the rendered result. onCreate reads the picture from AppState.currentBitmap,
 * parses glitch.json into the RingModel that fills the effect list, and selects item 0. Each pick
 * in onItemClick rebuilds the static pipeline from sourceBitmap with the chosen factory render and
 * resets both seek bars. Saving reads the pipeline's output through a callback dispatcher.
 * saveResult then stores that bitmap back in AppState and closes the screen.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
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


import app.adapter.FilterAdapter;
import app.binding.CallbackDispatcher;
import cn.ezandroid.ezfilter.EZFilter;
import cn.ezandroid.ezfilter.core.FilterRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import com.google.gson.Gson;
import effects.EffectFactory;
import state.AppState;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;

public class GlitchActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {
    /**
     * Static, so one pipeline is shared by every instance of this screen and outlives it;
     * onItemClick and onCreate replace it, and the save item reads whichever one is current.
     */
    public static RenderPipeline pipeline = new RenderPipeline();
    public ToolBackCallback backCallback;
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
        findViewById(R.id.tvValue).setVisibility(View.GONE);
        // Calls clean on the previous pipeline before a new one is assigned to the static field,
        // so each pick starts from a fresh chain.
        pipeline.clean();
        // After a successful build, position 0 skips the release call.
        buildAndRelease:
        {
            try {
                this.currentEffect = position;
                // Position 0 builds with a plain render and no factory effect, which shows the
                // image unchanged.
                if (position == 0) {
                    Bitmap bitmap = this.sourceBitmap;
                    pipeline = EZFilter.input(bitmap).addFilter(new FilterRender()).into(this.renderView);
                    break buildAndRelease;
                }
                Bitmap bitmap = this.sourceBitmap;
                // A null render from the factory still builds the pipeline, just with no effect
                // render (addFilter skips null and a render already added).
                FilterRender layer = EffectFactory.create(position, this);
                pipeline = EZFilter.input(bitmap).addFilter(layer).into(this.renderView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs for every position but 0, also when building threw, with the picked position
            // still in currentEffect. For example, picking item 3 creates effect 3, builds, then
            // calls release(3, 1, 1).
            EffectFactory.release(this.currentEffect, 1, 1);
        }
        // Both bars go back to 1.0 on every pick, position 0 included, so an offset set for the
        // previous effect is not carried over.
        this.xSeekBar.setValue(1.0f);
        this.ySeekBar.setValue(1.0f);
    }

    @Override
    public final void onProgress(int position) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_glitch);
        setupToolbar();
        this.sourceBitmap = AppState.currentBitmap;
        try {
            this.ringModel = new Gson().fromJson(Config.iResource(this, "glitch.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shared statics holding the picture's size in pixels, set before any effect is built.
        Constants.imgWidth = this.sourceBitmap.getWidth();
        Constants.imgHeight = this.sourceBitmap.getHeight();
        try {
            Bitmap bitmap = this.sourceBitmap;
            pipeline = EZFilter.input(bitmap).into(this.renderView);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.valueText = findViewById(R.id.tvValue);
        sketchList = findViewById(R.id.rvSketch);
        ListLayouts.linear(0, this.sketchList);
        this.sketchList.setHasFixedSize(true);
        this.renderView = findViewById(R.id.render_view);
        this.renderView.setRenderMode(1);
        this.xSeekBar = findViewById(R.id.sbX);
        this.ySeekBar = findViewById(R.id.sbY);
        TwoLineSeekBar twoLineSeekBar = this.xSeekBar;
        // Both bars span -1200 to 1200 and start at 1.0; their changes go to a callback dispatcher
        // of kind 25 holding this activity.
        twoLineSeekBar.setRange(-1200, 1200);
        twoLineSeekBar.setValue(1.0f);
        twoLineSeekBar.setOnSeekChangeListener(new dispatch.CallbackDispatcher(this, 25));
        TwoLineSeekBar twoLineSeekBar2 = this.ySeekBar;
        twoLineSeekBar2.setRange(-1200, 1200);
        twoLineSeekBar2.setValue(1.0f);
        twoLineSeekBar2.setOnSeekChangeListener(new dispatch.CallbackDispatcher(this, 25));
        // The list shows the first Datum of the parsed model, so glitch.json has to parse and hold
        // at least one entry for this line to run.
        this.sketchAdapter = new FilterAdapter(this, (Datum) this.ringModel.getData().get(0), R.drawable.iv_none, false, this, null);
        this.sketchList.setAdapter(this.sketchAdapter);
        FilterAdapter filterAdapter = this.sketchAdapter;
        // Marks item 0 as selected and fires its click through the adapter's callback, so the
        // screen opens with the plain position-0 render built.
        filterAdapter.selectedPosition = 0;
        filterAdapter.callback.onItemClick(0);
        filterAdapter.notifyDataSetChanged();
        GlitchActivity glitchActivity = this;
        // Kind 17 of ToolBackCallback, registered with the back dispatcher; the toolbar home item
        // calls the same handler, so both exits behave alike.
        this.backCallback = new ToolBackCallback(17, glitchActivity, true);
        getOnBackPressedDispatcher().addCallback(glitchActivity, this.backCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.backCallback.handleOnBackPressed();
        } else if (menuItem.getItemId() == R.id.mSave) {
            RenderPipeline pipeline2 = pipeline;
            // The export reads the last filter render (or the start render when there is none) at
            // the pipeline's own size; the bitmap reaches kind 15 of the callback dispatcher.
            pipeline2.output(new CallbackDispatcher(this, 15), pipeline2.getWidth(), pipeline2.getHeight(), true);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The exported picture (ToolRunnable kind 27, on the main thread): it becomes the current
     * picture and the screen returns "done".
     */
    public final void saveResult(Bitmap bitmap) {
        AppState.currentBitmap = bitmap;
        Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
        // -1 is Activity.RESULT_OK; the "done" extra goes back to the caller, and when
        // Config.iFrom is set EditorActivity is also started with it.
        setResult(-1, intent);
        if (Config.iFrom) {
            startActivity(intent);
        }
        finish();
    }
}
