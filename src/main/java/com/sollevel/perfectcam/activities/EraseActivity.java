/*
 * Eraser screen that takes a bitmap from the static sharedBitmap, pads it with 42dp of transparent
 * margin and edits it in an EraseView. onCreate wires the views and seek bars, measures the
 * display and posts EraseActionTask 0 to run 10 ms later. importBitmap builds the padded copy and
 * adds the EraseView on the UI thread. showCutout pushes an AI cut-out in as one undoable step. On
 * save the padding is cut off again, the result is scaled back to the input size, masked against
 * the original, and returnBitmap stores it in the static field of the screen named by
 * Config.iOpen.
 */
package com.sollevel.perfectcam.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ListLayouts;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.views.GraphicOverlay;

import java.util.Locale;

import app.adapter.ToolAdapter;
import state.AppState;
import app.util.BitmapScaler;
import app.motion.EraseView;
import app.touch.ViewClickListener;

public class EraseActivity extends BaseActivity {
    public ToolBackCallback backCallback;
    public ImageView dropView;
    public ImageView previewImage;
    public LinearLayout eraseLayout;
    public LinearLayout lassoLayout;
    public LinearLayout autoLayout;
    public GraphicOverlay overlay;
    public ImageView insideView;
    public ImageView outsideView;
    public ImageView undoView;
    public ImageView redoView;
    public RelativeLayout mainLayout;
    public SeekBar offsetBar;
    public SeekBar offsetSeek;
    public SeekBar extractBar;
    /**
     * Input set by the calling screen before launch; onDestroy drops it.
     */
    public static Bitmap sharedBitmap;
    public static Bitmap finalBitmap;
    public TextView valueTv;

    public EraseView eraserView;
    public static Bitmap originalBitmap;
    /**
     * Reset to 1 in every onCreate; being static, it is shared with any code that reads it.
     */
    public static int drawMode = 1;
    public static int screenWidth;
    /**
     * Display height minus 120dp, worked out in onCreate.
     */
    public static int canvasHeight;
    /**
     * Size of the unpadded input, used on save to undo the padding and restore the original
     * dimensions.
     */
    public static int bitmapWidth;
    public static int bitmapHeight;
    public RecyclerView rvOptions;
    public SeekBar sizeBar;
    public SeekBar thresholdBar;
    public boolean processing = false;
    /**
     * Built from the padded bitmap with CLAMP on both axes, so sampling outside the edges repeats
     * the edge pixels.
     */
    public static BitmapShader patternShader;

    /**
     * Routes the result through a static field chosen by case-insensitive match on Config.iOpen;
     * setResult carries no bitmap. If no tag matches, nothing is stored and the screen still
     * finishes with RESULT_OK.
     */
    public final void returnBitmap(Bitmap result) {
        Intent output = new Intent();
        if (Config.iOpen.equalsIgnoreCase(Constants.DROP)) {
            BackdropActivity.backdropBitmap = result;
        } else if (Config.iOpen.equalsIgnoreCase(Constants.BACKGROUND)) {
            BackgroundActivity.backgroundBitmap = result;
        } else if (Config.iOpen.equalsIgnoreCase(Constants.DRIP)) {
            DripActivity.pendingResult = result;
        } else if (Config.iOpen.equalsIgnoreCase(Constants.PORTRAIT)) {
            ArtActivity.resultBitmap = result;
        } else if (Config.iOpen.equalsIgnoreCase(Constants.NEON)) {
            NeonActivity.resultBitmap = result;
        } else if (Config.iOpen.equalsIgnoreCase(Constants.MOTION)) {
            MotionActivity.cachedBitmap = result;
        } else if (Config.iOpen.equalsIgnoreCase(Constants.SILHOUETTE)) {
            SilhouetteActivity.savedBitmap = result;
        } else if (Config.iOpen.equalsIgnoreCase(Constants.PATTERN)) {
            PatternActivity.patternBitmap = result;
        } else if (Config.iOpen.equalsIgnoreCase(Constants.CUTOUT)) {
            // The cut-out tool returns straight to the editor, and the early return keeps it from
            // reaching the second setResult and finish.
            AppState.currentBitmap = result;
            Intent done = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(RESULT_OK, done);
            if (Config.iFrom) startActivity(done);
            finish();
            return;
        }

        if (Config.iFrom) {
            output.putExtra("iFrom", true);
        }
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Runs on the import thread: pads the input by 42dp on each side (the padding save crops off)
     * and shows it in a new EraseView fitted into the measured canvas area.
     */
    public final void importBitmap(Dialog dialog) {
        // Keeps the unpadded input, which the save path uses again as the mask source.
        originalBitmap = sharedBitmap;
        if (originalBitmap == null) {
            // finish must run on the UI thread because this method runs on the import thread.
            runOnUiThread(this::finish);
            return;
        }
        bitmapWidth = originalBitmap.getWidth();
        bitmapHeight = originalBitmap.getHeight();
        // At density 2, padding is 84px, so a 1000x800 input becomes 1168x968.
        int padding = BitmapScaler.dpToPx(this, 42.0f);
        Bitmap padded = Bitmap.createBitmap(bitmapWidth + padding * 2, bitmapHeight + padding * 2, Bitmap.Config.ARGB_8888);
        new Canvas(padded).drawBitmap(originalBitmap, padding, padding, null);
        patternShader = new BitmapShader(padded, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Largest scale that fits the padded bitmap inside mainLayout: for a 1080x1500 layout and
        // 1168x968 bitmap, min(0.925, 1.550) = 0.925, giving a 1080x895 view.
        float scale = Math.min((float) mainLayout.getWidth() / padded.getWidth(), (float) mainLayout.getHeight() / padded.getHeight());
        // View creation and the dialog dismissal happen on the UI thread.
        runOnUiThread(() -> {
            eraserView = new EraseView(this);
            eraserView.setImageBitmap(padded);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.round(padded.getWidth() * scale), Math.round(padded.getHeight() * scale));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mainLayout.addView(eraserView, params);
            dialog.dismiss();
        });
    }

    /** The AI cut-out, padded like the input, becomes the picture being edited (one undo step). */
    public final void showCutout(MLImageSegmentation segmentation) {
        // Requires importBitmap to have run first, since it uses bitmapWidth, bitmapHeight and
        // eraserView.
        int padding = BitmapScaler.dpToPx(this, 42.0f);
        Bitmap padded = Bitmap.createBitmap(bitmapWidth + padding * 2, bitmapHeight + padding * 2, Bitmap.Config.ARGB_8888);
        new Canvas(padded).drawBitmap(segmentation.getForeground(), padding, padding, null);
        Object[] entry = {5, padded};
        // Applied and then recorded in history, so one undo reverts the whole cut-out.
        eraserView.apply(entry);
        eraserView.addHistory(entry);
        eraserView.invalidate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        setupToolbar();

        valueTv = findViewById(R.id.tvValue);
        mainLayout = findViewById(R.id.main_rel);
        autoLayout = findViewById(R.id.iAuto);
        eraseLayout = findViewById(R.id.iErase);
        lassoLayout = findViewById(R.id.iLasso);
        insideView = findViewById(R.id.ivInside);
        outsideView = findViewById(R.id.ivOutside);
        undoView = findViewById(R.id.iUndo);
        redoView = findViewById(R.id.iRedo);
        dropView = findViewById(R.id.ivDrop);
        overlay = findViewById(R.id.previewOverlay);
        overlay.clearGraphics();
        undoView.setOnClickListener(new ViewClickListener(new EraseActionTask(this, 1), 9));
        redoView.setOnClickListener(new ViewClickListener(new EraseActionTask(this, 2), 9));
        insideView.setOnClickListener(new ViewClickListener(new EraseActionTask(this, 3), 9));
        outsideView.setOnClickListener(new ViewClickListener(new EraseActionTask(this, 4), 9));
        offsetBar = findViewById(R.id.sbOf);
        offsetSeek = findViewById(R.id.sbOffset);
        extractBar = findViewById(R.id.sbExtract);
        sizeBar = findViewById(R.id.sbSize);
        thresholdBar = findViewById(R.id.seekBarThreshold);    // xử lí seekbar
        offsetSeek.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 2));
        extractBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 2));
        sizeBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 2));
        offsetBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 0));
        // Replaces the listener set on sizeBar above, so sizeBar ends up with mode 1.
        sizeBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 1));
        thresholdBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 3));
        // Only the icons swap for Arabic locales; undo and redo keep their listeners.
        if (Locale.getDefault().getLanguage().contains("ar")) {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_redo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_undo);
        } else {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_undo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_redo);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // The canvas area is the display height minus 120dp.
        canvasHeight = height - BitmapScaler.dpToPx(this, 120.0F);
        drawMode = 1;
        // Checkerboard-style backdrop decoded at screen width by canvas height.
        dropView.setImageBitmap(BitmapScaler.decodeScaledResource(this, R.drawable.tbg2, screenWidth, canvasHeight));
        mainLayout.postDelayed(new EraseActionTask(this, 0), 10L);
        findViewById(R.id.ivAI).setOnClickListener(new ViewClickListener(this, 8));
        rvOptions = findViewById(R.id.rvOptions);
        ListLayouts.linear(0, rvOptions);
        rvOptions.setHasFixedSize(true);

        ToolAdapter toolAdapter = new ToolAdapter(this, Config.eTool(this, R.array.eraserIcon, R.array.eraserTitle), new EraseCallback(this));
        rvOptions.setAdapter(toolAdapter);

        backCallback = new ToolBackCallback(13, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item4) {
        if (item4.getItemId() == android.R.id.home || item4.getItemId() == R.id.mSave) {
            Bitmap bitmap;
            if (item4.getItemId() == R.id.mSave) {
                // The edited bitmap still carries the padding.
                bitmap = this.eraserView.getFinalBitmap();
                finalBitmap = bitmap;
                if (bitmap != null) {
                    try {
                        int paddingPx = BitmapScaler.dpToPx(this, 42.0f);
                        // Brought to the padded input size first, so the 42dp crop that follows
                        // removes exactly the margin added in importBitmap.
                        finalBitmap = BitmapScaler.scaleToFit(finalBitmap, bitmapWidth + paddingPx + paddingPx, bitmapHeight + paddingPx + paddingPx);
                        // For 1168x968 with 84px padding, this keeps the 1000x800 area starting at
                        // (84,84).
                        finalBitmap = Bitmap.createBitmap(finalBitmap, paddingPx, paddingPx, finalBitmap.getWidth() - (paddingPx + paddingPx), finalBitmap.getHeight() - (paddingPx + paddingPx));
                        finalBitmap = Bitmap.createScaledBitmap(finalBitmap, bitmapWidth, bitmapHeight, true);
                        // The cleaned result is combined with the untouched original, so the
                        // output keeps the original's pixels wherever the mask allows.
                        finalBitmap = BitmapScaler.applyMask(originalBitmap, finalBitmap);
                        returnBitmap(finalBitmap);

                    } catch (OutOfMemoryError oome) {
                        oome.printStackTrace();
                    }
                    return true;
                }
            }
            // Back, or save with no edited bitmap, closes the screen without setting a result.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The input stays with the screen that passed it in (it may still show it), so it is only
        // let go here, not recycled.
        sharedBitmap = null;
        try {
            // Dismisses the EraseView's dialog only when the activity is not finishing and the
            // dialog is showing; anything thrown here, such as a missing eraserView, is printed
            // and ignored.
            if (!(this.isFinishing() || eraserView.progressDialog == null || !eraserView.progressDialog.isShowing()))
                eraserView.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears the overlay and drops the reference so nothing draws into it after destruction.
        if (overlay != null) {
            overlay.clearGraphics();
            overlay = null;
        }


    }

}
