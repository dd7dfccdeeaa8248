/*
 * Lets the user paint freehand on the current photo from AppState, which PerfectPaint shows as
 * both its image and its background. The colour list sets the brush colour, the opacity and size
 * bars reach the view through PaintConsumer modes 0 and 1, and the undo and redo buttons go
 * through PaintClickListener modes 0 and 1. Saving captures saveLayout into AppState.currentBitmap
 * and returns an OK result to EditorActivity.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.perfectx.PerfectPaint;

import java.util.Locale;

import app.adapter.ColorCallback;
import app.adapter.ColorValue;
import app.adapter.ImageAdapter;
import app.adapter.ToolAdapter;
import app.binding.CallbackDispatcher;
import state.AppState;

public class PaintActivity extends BaseActivity implements ColorCallback {
    public Bitmap imageBitmap;
    public Bitmap workBitmap;
    public RecyclerView colorList;
    public RecyclerView toolList;
    public PerfectPaint paintView;
    public SeekBar sizeBar;
    public SeekBar opacityBar;
    public FrameLayout saveLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);

        setupToolbar();
        // For a language code containing "ar", only the icons are swapped so the arrows suit
        // right-to-left reading; each button keeps its own click listener, so iUndo still undoes.
        if (Locale.getDefault().getLanguage().contains("ar")) {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_redo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_undo);
        } else {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_undo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_redo);
        }
        // imageBitmap is still null on a new instance, so without an AppState bitmap the paint
        // view gets null.
        this.imageBitmap = AppState.currentBitmap != null ? AppState.currentBitmap : imageBitmap;
        this.paintView = findViewById(R.id.ivPaint);
        this.colorList = findViewById(R.id.rvColor);
        this.toolList = findViewById(R.id.tools);
        this.saveLayout = findViewById(R.id.ivSave);
        this.opacityBar = findViewById(R.id.sbOpacity);
        this.sizeBar = findViewById(R.id.sbSize);
        colorList.setAdapter(new ImageAdapter(this, true, this));
        this.paintView.setImageBitmap(imageBitmap);
        // The same bitmap is set as the background drawable as well as the image.
        this.paintView.setBackgroundDrawable(new BitmapDrawable(getResources(), imageBitmap));
        this.findViewById(R.id.iUndo).setOnClickListener(new PaintClickListener(this, 0));
        this.findViewById(R.id.iRedo).setOnClickListener(new PaintClickListener(this, 1));
        // Brush type 1 is the starting brush, before any tool is chosen.
        this.paintView.setBrushType(1);
        new Thread(new PaintRunnable(this, 0)).start();
        // Both bars share listener type 4 and differ only in the consumer mode: 0 for opacity and
        // 1 for size.
        this.opacityBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new PaintConsumer(this, 0), 4));
        this.sizeBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, new PaintConsumer(this, 1), 4));
        // 更多工具
        ToolAdapter toolAdapter = new ToolAdapter(this, Config.eTool(this, R.array.paintIcon, R.array.paintTitle), new CallbackDispatcher(this, 17));
        toolList.setAdapter(toolAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes at once without a back callback or setResult, so the caller receives the
        // default RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            Config.saveBtm(saveLayout);
            // The captured layout replaces the shared current image, which the editor reads after
            // this screen finishes.
            AppState.currentBitmap = Config.saveBtm(saveLayout);
            Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(-1, intent);
            // When Config.iFrom is set, the editor is also started directly, in addition to
            // receiving the result.
            if (Config.iFrom) {
                startActivity(intent);
            }
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onColorSelected(ColorValue info, int position) {
        // The brush colour changes on every list pick.
        this.paintView.setBrushColor(info.color);
        // The bar's current opacity is applied again, so a newly picked colour keeps the slider's
        // setting.
        this.paintView.setBrushOpacity(this.opacityBar.getProgress());
    }
}
