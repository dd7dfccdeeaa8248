/*
 * Keeps an undo history for the body warp on disk. onCreate deletes old main_ files, writes the
 * starting picture as step 0 and loads it. Each CropEditor commit calls saveStep, which writes the
 * next numbered file and resets the editor on the new result. fileIndex is the step on screen and
 * selectedIndex the newest saved one, so step() moves only between 0 and selectedIndex.
 */
package com.sollevel.perfectcam.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.tools.iType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.adapter.OnToolSelectedListener;
import app.adapter.ToolsAdapter;
import app.ui.endicon.TouchDispatcher;
import app.util.ListLayouts;
import mesh.CropEditor;
import state.AppState;

/**
 * The body editor: the picture from AppState.currentBitmap is warped inside a movable selection
 * (CropEditor). Every finished warp is a step saved as main_N.png in the files folder; undo and
 * redo reload a step (BodyLoadRunnable). Save hands the picture back with "done".
 */
public class BodyActivity extends BaseActivity implements OnToolSelectedListener {
    public static int state;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The step shown. */
    public int fileIndex;
    /** The last step saved (the end of redo). */
    public int selectedIndex;
    public AppCompatImageView imageView;
    public CropEditor cropEditor;
    /**
     * Gap between the finger and the selection's translation at touch-down, so a drag keeps the
     * view's offset to the finger instead of jumping.
     */
    private float downX, downY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body);
        setupToolbar();
        sourceBitmap = AppState.currentBitmap;
        // With no picture there is nothing to warp, so the screen closes before any view is set
        // up.
        if (sourceBitmap == null) {
            finish();
            return;
        }
        imageView = findViewById(R.id.ivBody);
        View selection = findViewById(R.id.vSelection);
        cropEditor = new CropEditor(findViewById(R.id.flBody), imageView, selection, findViewById(R.id.sbBody));
        cropEditor.onCommit = this::saveStep;
        selection.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX() - v.getTranslationX();
                downY = event.getRawY() - v.getTranslationY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                v.setTranslationX(event.getRawX() - downX);
                v.setTranslationY(event.getRawY() - downY);
                // Any move clears meshReady, so the mesh built for the old position is not treated
                // as ready.
                cropEditor.meshReady = false;
            }
            return true;
        });
        findViewById(R.id.ivCompare).setOnTouchListener(new TouchDispatcher(cropEditor, 12));
        findViewById(R.id.iUndo).setOnClickListener(v -> step(-1));
        findViewById(R.id.iRedo).setOnClickListener(v -> step(1));
        RecyclerView tools = findViewById(R.id.rvTools);
        ListLayouts.linear(RecyclerView.HORIZONTAL, tools);
        tools.setAdapter(new ToolsAdapter(this, (Object) null));
        // Steps from an earlier session are removed, so numbering restarts at main_0.png and undo
        // or redo cannot load a leftover file.
        for (File old : getFilesDir().listFiles((dir, name) -> name.startsWith("main_"))) {
            old.delete();
        }
        fileIndex = 0;
        selectedIndex = 0;
        // resultBitmap is still null here, so writeStep stores the source picture as step 0.
        writeStep();
        // run() is called directly, so step 0 is loaded synchronously on the main thread.
        new BodyLoadRunnable(this, 0).run();
    }

    /** Shows resultBitmap and starts the warp over on it. */
    public void refreshView() {
        imageView.setImageBitmap(resultBitmap);
        cropEditor.reset(resultBitmap, sourceBitmap);
        cropEditor.progressSlider.setProgress(0);
    }

    /** A finished warp becomes the next step; later steps are dropped. */
    public void saveStep() {
        // Example: steps 0..3 are saved and two undos leave fileIndex at 1. The new warp is
        // written as main_2.png and selectedIndex becomes 2, so the old step 3 can no longer be
        // reached by redo.
        fileIndex++;
        selectedIndex = fileIndex;
        writeStep();
        refreshView();
    }

    private void writeStep() {
        // Before the first warp only sourceBitmap exists. PNG at quality 100 keeps each step
        // lossless. A failed write only prints the stack trace, and the index has already
        // advanced.
        Bitmap bitmap = resultBitmap == null ? sourceBitmap : resultBitmap;
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), "main_" + fileIndex + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Undo (-1) or redo (+1) within the saved steps. */
    public void step(int direction) {
        // Example: with selectedIndex 3 and fileIndex 3, redo gives 4, which is past the last
        // step, so nothing happens. Undo gives 2, and BodyLoadRunnable kind 2 loads that step.
        int next = fileIndex + direction;
        if (next >= 0 && next <= selectedIndex) {
            fileIndex = next;
            new BodyLoadRunnable(this, 2).run();
        }
    }

    /** Every body tool works through the selection warp. */
    @Override
    public void onToolSelected(iType type) {
        findViewById(R.id.llWarp).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.mSave) {
            // The picture goes back through AppState, not the intent; the "done" extra only marks
            // that editing finished.
            AppState.currentBitmap = resultBitmap;
            setResult(RESULT_OK, new Intent(this, EditorActivity.class).putExtra("done", "done"));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
