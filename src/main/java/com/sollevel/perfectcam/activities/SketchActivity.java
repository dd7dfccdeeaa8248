/*
 * Turns the current image into a sketch style chosen from sketch.json and lets the user compare
 * and save the result. onCreate stores the launch extras in Config's static fields, starts
 * SketchTask on a background thread and fills the style list. Each style tap renders
 * processor.getImageAs(position, 100) into sketchImage. Saving publishes the shown bitmap through
 * AppState.currentBitmap. processor must already be set by the time a style is tapped.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import app.util.ListLayouts;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.RingModel;

import app.adapter.FilterAdapter;
import app.ui.endicon.TouchDispatcher;
import com.devs.sketchimage.SketchImage;
import app.touch.OnItemClickListener;
import state.AppState;

public class SketchActivity extends BaseActivity implements OnItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    public final int maxProgress = 100;
    /**
     * Touching the compare icon is handled by this dispatcher.
     */
    public final TouchDispatcher compareTouchListener = new TouchDispatcher(this, 7);
    public BackPressCallback backCallback;
    public ImageView sketchImage;
    public Bitmap originalBitmap, sourceBitmap, sketchBitmap;
    public FilterAdapter adapter;
    public SeekBar opacityBar;
    public RecyclerView styleList;
    public LottieAnimationView loadingView;
    public SketchImage processor;
    /**
     * The index of the last tapped style, passed to the sketch processor.
     */
    public int progress = 0;
    public RingModel model = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch);
        setupToolbar();
        Intent sketchIntent = getIntent();
        // These static values outlive this screen; other activities read Config.iFrom when saving.
        Config.iOpen = sketchIntent.getStringExtra(Constants.OPEN);
        Config.iFrom = sketchIntent.getBooleanExtra("iFrom", false);
        // With no shared bitmap, originalBitmap keeps its current value, which is null in a new
        // instance.
        originalBitmap = (AppState.currentBitmap == null) ? originalBitmap : AppState.currentBitmap;
        sketchImage = findViewById(R.id.ivMain);
        findViewById(R.id.ivCompare).setOnTouchListener(compareTouchListener);
        opacityBar = findViewById(R.id.sbOpacity);
        styleList = findViewById(R.id.rvSketch);
        loadingView = findViewById(R.id.iView);
        // The background task starts before the model is parsed and the list is filled.
        new Thread(new SketchTask(this, 0)).start();
        ListLayouts.linear(0, styleList);
        styleList.setHasFixedSize(true);
        try {
            // A parse failure is printed and leaves model null.
            model = new Gson().fromJson(Config.iResource(this, "sketch.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new FilterAdapter(SketchActivity.this, model.getData().get(0), R.drawable.iv_none, true, SketchActivity.this, null);
        styleList.setAdapter(adapter);
        // The first style starts highlighted; notifyDataSetChanged redraws the list to show it.
        adapter.selectedPosition = DEFAULT_INDEX;
        adapter.notifyDataSetChanged();
        opacityBar.setOnSeekBarChangeListener(new ProgressListener(this, 8));
        backCallback = new BackPressCallback(0, this);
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
        } else if (item.getItemId() == R.id.mSave) {
            // The cast requires the view to hold a BitmapDrawable, as setImageBitmap provides.
            AppState.currentBitmap = ((BitmapDrawable) sketchImage.getDrawable()).getBitmap();
            Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(RESULT_OK, intent);
            // When the screen was reached from elsewhere, the editor is also started directly
            // besides the result being set.
            if (Config.iFrom) {
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onItemClick(int position) {
        progress = position;
        // Every style tap resets the opacity bar to full, so the new sketch starts at 100 of 100.
        opacityBar.setMax(maxProgress);
        opacityBar.setProgress(maxProgress);
        // The style index is the first argument and 100 the second; for example tapping position 3
        // renders getImageAs(3, 100).
        sketchBitmap = processor.getImageAs(progress, maxProgress);
        sketchImage.setImageBitmap(sketchBitmap);
    }
}
