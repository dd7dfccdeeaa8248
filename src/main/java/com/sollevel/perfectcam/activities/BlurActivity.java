/*
 * Shows the current picture in a BlurView and lets the user brush a chosen effect over it.
 * onCreate reads the screen width and the bitmap from AppState, loads blur.json into the effect
 * list, sets the slider ranges, and precomputes blurredBitmap. Each effect tap builds a full-size
 * effect bitmap from sourceBitmap (inverted, Gaussian or box blurred, or halftoned). applyEffect
 * then installs that bitmap as the brush shader and rebinds both sliders. saveResult hands
 * blurView.resultBitmap back through AppState.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameAdapter;
import app.adapter.ToolAdapter;
import app.adjust.Halftone;
import app.adjust.HalftoneParams;
import app.adjust.SeekChangeListener;
import app.binding.CallbackDispatcher;
import state.AppState;
import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;

import app.util.ListLayouts;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.perfectx.BlurView;
import com.sollevel.perfectcam.views.TwoLineSeekBar;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

public class BlurActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {
    /**
     * Static, so these stay set after the activity ends and other classes can reach them without
     * an instance.
     */
    public static int screenWidth;
    public static BlurView blurView;
    public static Bitmap sourceBitmap;
    public static Bitmap blurredBitmap;
    public static TwoLineSeekBar sizeSeekBar;
    public static TwoLineSeekBar blurSeekBar;
    public RecyclerView optionList;
    public RingModel ringModel = null;
    public RecyclerView effectList;
    public GPUImage effectBuilder;

    public OnBackPressedCallback backCallback;

    /**
     * Each colour channel becomes 255 minus itself while alpha is kept; for example (R200, G10,
     * B0, A128) becomes (55, 245, 255, 128).
     */
    public static Bitmap invertBitmap(Bitmap src) {
        float[] colorMatrix_Negative = {
                -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
                0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        };
        ColorMatrix colorMatrix = new ColorMatrix(colorMatrix_Negative);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        // The output is always ARGB_8888 at the source size, whatever the source's own config is.
        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(src, 0, 0, paint);
        return dest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        setupToolbar();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        blurView = findViewById(R.id.blurry);
        Bitmap bitmap = AppState.currentBitmap;
        // If AppState holds no bitmap, sourceBitmap keeps whatever the static held before.
        if (bitmap != null)
            sourceBitmap = bitmap;

        try {
            Gson gson = new Gson();
            ringModel = gson.fromJson(Config.iResource(this, "blur.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        effectList = findViewById(R.id.rvBlur);
        sizeSeekBar = findViewById(R.id.sbSize);
        blurSeekBar = findViewById(R.id.sbBlur);
        // The blur slider spans 5 to 50 and the size slider 100 to 200; both start at BlurView's
        // current intensity and brush size.
        blurSeekBar.setRange(5, 50);
        sizeSeekBar.setRange(100, 200);
        blurSeekBar.setValue(blurView.intensity);
        sizeSeekBar.setValue(blurView.brushSize);
        // The blurred copy is made at BlurView's current intensity before prepare is called on the
        // view.
        blurredBitmap = Config.blur(sourceBitmap, blurView.intensity);
        blurView.prepare();

        FrameAdapter effectAdapter = new FrameAdapter(this, ringModel.getData().get(0), R.drawable.ic_eraser, true, this, this);
        effectList.setAdapter(effectAdapter);
        // Item 0 starts selected.
        effectAdapter.setSelectedIndex(0);


        optionList = findViewById(R.id.rvOptions);
        ListLayouts.linear(0, optionList);
        optionList.setHasFixedSize(true);
        // The tool list is built from the bluIcon and bluTitle arrays; taps go through a
        // CallbackDispatcher that wraps the effect adapter.
        ToolAdapter toolAdapter = new ToolAdapter(this, Config.eTool(this, R.array.bluIcon, R.array.bluTitle), new CallbackDispatcher(effectAdapter, 11));

        optionList.setAdapter(toolAdapter);

        // The down arrow saves in the same way as the menu's save item.
        findViewById(R.id.ivDown).setOnClickListener(view -> saveResult());


        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Constants.iPermissionPop(BlurActivity.this);
            }
        };
        getOnBackPressedDispatcher().addCallback(BlurActivity.this, backCallback);
    }

    /** Hands blurView.resultBitmap on with "done"; opened from Home, the editor opens with it. */
    public void saveResult() {
        AppState.currentBitmap = blurView.resultBitmap;
        Intent intent = new Intent(this, EditorActivity.class).putExtra("done", "done");
        setResult(Activity.RESULT_OK, intent);
        if (Config.iFrom) {
            startActivity(intent);
        }
        finish();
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
            saveResult();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClick(int i) {
        // The view's mode is reset to 0 before any effect is chosen, including taps at positions
        // that match no case.
        blurView.effectMode = 0;
        switch (i) {
            case 0:
                // Position 0 brushes the unmodified source with type 9 and shows the blur panel.
                applyEffect(9, sourceBitmap);
                findViewById(R.id.iBlur).setVisibility(View.VISIBLE);
                break;
            case 1:
                // Positions 1 and 2 both use the inverted source and differ only in the type code
                // passed on.
                runOnUiThread(() -> {
                    Bitmap invertBitmap = invertBitmap(sourceBitmap);
                    applyEffect(1, invertBitmap);
                });
                break;
            case 2:
                runOnUiThread(() -> {
                    Bitmap invertBitmap = invertBitmap(sourceBitmap);
                    applyEffect(0, invertBitmap);
                });
                break;
            case 3: {
                // A new GPUImage is created for each tap; blur size comes from the slider, so a
                // slider value of 20 gives a blur size of 20, and the filtered bitmap is rendered
                // at once.
                GPUImage effectBuilder = new GPUImage(BlurActivity.this);
                effectBuilder.setImage(sourceBitmap);
                GPUImageGaussianBlurFilter gaussianBlurFilter = new GPUImageGaussianBlurFilter();
                gaussianBlurFilter.setBlurSize(blurSeekBar.getValue());
                effectBuilder.setFilter(gaussianBlurFilter);
                applyEffect(2, effectBuilder.getBitmapWithFilterApplied());
                break;
            }
            case 4:
                // Three layers: two on a 48-unit grid, the second shifted half a cell (24, 24)
                // with dots 20 larger (slider 30 gives sizes 30 and 50), and a fine 8-unit grid
                // with fixed size 6.
                HalftoneParams[] paramsArray = {
                        new HalftoneParams(2) {{
                            cellSize = 48.0f;
                            sizeOverride = blurSeekBar.getValue();
                        }},
                        new HalftoneParams(2) {{
                            cellSize = 48.0f;
                            offsetX = 24.0f;
                            offsetY = 24.0f;
                            sizeOverride = blurSeekBar.getValue() + 20.0f;
                        }},
                        new HalftoneParams(1) {{
                            cellSize = 8.0f;
                            sizeOverride = 6.0f;
                        }}
                };
                applyEffect(3, Halftone.applyHalftone(sourceBitmap, paramsArray));
                break;
            case 5: {
                GPUImage effectBuilder = new GPUImage(BlurActivity.this);
                effectBuilder.setImage(sourceBitmap);
                // Same steps as position 3, but with a box blur instead of a Gaussian blur.
                GPUImageBoxBlurFilter gaussianBlurFilter1 = new GPUImageBoxBlurFilter();
                gaussianBlurFilter1.setBlurSize(blurSeekBar.getValue());
                effectBuilder.setFilter(gaussianBlurFilter1);
                applyEffect(4, effectBuilder.getBitmapWithFilterApplied());
                break;
            }
            case 6:
                // Two layers on a 24-unit grid, both shifted by the slider value; the second has a
                // fixed size of 9.
                HalftoneParams[] paramsArray_1 = {
                        new HalftoneParams(1) {{
                            cellSize = 24.0f;
                            offsetX = blurSeekBar.getValue();
                            offsetY = blurSeekBar.getValue();
                        }},
                        new HalftoneParams(1) {{
                            cellSize = 24.0f;
                            sizeOverride = 9.0f;
                            offsetX = blurSeekBar.getValue();
                            offsetY = blurSeekBar.getValue();
                        }}
                };
                applyEffect(5, Halftone.applyHalftone(sourceBitmap, paramsArray_1));
                break;
            case 7:
                // Four layers; the slider sets the second layer's offset, the opacity of the third
                // and fourth, and the size of the fourth.
                HalftoneParams[] paramsArray_2 = {
                        new HalftoneParams(3) {{
                            cellSize = 32.0f;
                        }},
                        new HalftoneParams(1) {{
                            cellSize = 32.0f;
                            offsetX = blurSeekBar.getValue();
                            offsetY = blurSeekBar.getValue();
                        }},
                        new HalftoneParams(3) {{
                            cellSize = 32.0f;
                            offsetX = 0.0f;
                            offsetY = 0.0f;
                            opacity = blurSeekBar.getValue();
                        }},
                        new HalftoneParams(1) {{
                            cellSize = 16.0f;
                            sizeOverride = blurSeekBar.getValue();
                            offsetX = 0.0f;
                            offsetY = 0.0f;
                            opacity = blurSeekBar.getValue();
                        }}
                };
                applyEffect(6, Halftone.applyHalftone(sourceBitmap, paramsArray_2));
                break;
            case 8:
                // Position 8 brushes the inverted source with type 7.
                applyEffect(7, invertBitmap(sourceBitmap));
                break;


        }

    }

    @Override
    public void onProgress(int position) {
        // Shows the save arrow and hands the blur panel to Config.eUp.
        findViewById(R.id.ivDown).setVisibility(View.VISIBLE);
        Config.eUp(this, findViewById(R.id.iBlur));
    }

    /**
     * Installs procentBitmap as the brush content: the current view matrix is copied into
     * matrixValues, and CLAMP repeats edge pixels for strokes outside the bitmap.
     */
    public void applyEffect(int effectType, Bitmap procentBitmap) {
        blurView.effectBitmap = procentBitmap;
        blurView.viewMatrix.getValues(blurView.matrixValues);
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        blurView.brushPaint.setShader(new BitmapShader(blurView.effectBitmap, mode, mode));
        blurView.redraw();

        // Both listeners are rebound on every call, so the blur slider carries the latest
        // effectType while the size slider always gets 0.
        blurSeekBar.setOnSeekChangeListener(new SeekChangeListener(BlurActivity.this, effectType, 15));
        sizeSeekBar.setOnSeekChangeListener(new SeekChangeListener(this, 0, 26));
    }

}
