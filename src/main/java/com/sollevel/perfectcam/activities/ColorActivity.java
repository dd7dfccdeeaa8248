/*
 * Lets the user recolor parts of an image with a brush. onCreate takes the shared AppState bitmap
 * as the source and sets up the splash view, the size and opacity sliders, a horizontal color list
 * and a tool list. Picking a color builds a tinted copy of the source and hands it to the splash
 * view as its brush shader, so brushing paints tinted pixels. The sliders update the splash view's
 * brush and the brush preview. The bitmaps, sliders and both views are static, so they are shared
 * by every instance of this activity.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorCallback;
import app.adapter.ColorValue;
import app.adapter.ImageAdapter;
import app.adapter.ToolAdapter;
import app.binding.CallbackDispatcher;
import app.util.ListLayouts;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.perfectx.SplashBrushView;
import com.sollevel.perfectcam.perfectx.SplashView;
import state.AppState;
import drawing.BitmapPaint;

public class ColorActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, ColorCallback {
    public static Bitmap sourceBitmap = null;
    public static Bitmap filteredBitmap = null;
    public static int screenWidth;
    public static SeekBar sizeSeekBar;
    public static SeekBar opacitySeekBar;
    public static SplashView splashView;
    public static SplashBrushView brushView;
    public View mainView;
    public RecyclerView colorList;
    public RecyclerView optionsList;
    public ToolAdapter toolAdapter;
    public ToolBackCallback backCallback;

    /**
     * Returns a separate ARGB_4444 bitmap of the same size with the original drawn onto it, so
     * later edits never touch the original; a null original throws at getWidth.
     */
    public static Bitmap copyBitmap(Bitmap original) {
        Bitmap out = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(original, 0, 0, new BitmapPaint());
        return out;
    }

    @Override
    public void onColorSelected(ColorValue params, int position) {
        // Each selection starts from a fresh copy of sourceBitmap, so tints never stack: picking
        // red and then blue gives a blue tint of the original.
        filteredBitmap = copyBitmap(sourceBitmap);
        Canvas canvas = new Canvas(filteredBitmap);
        Paint paint = new Paint();
        int colorValue = params.color;
        // Channels are divided by 256, so a full 0xFF becomes 255/256 ≈ 0.996; for 0xFF808080
        // alpha is about 0.996 and red, green and blue are each 128/256 = 0.5.
        float alpha = ((colorValue >> 24) & 0xFF) / 256.0f;
        float red = ((colorValue >> 16) & 0xFF) / 256.0f;
        float green = ((colorValue >> 8) & 0xFF) / 256.0f;
        float blue = (colorValue & 0xFF) / 256.0f;
        // Scales each channel by the matching component of the selected color
        final float[] matrix = {red, 0, 0, 0, 0, 0, green, 0, 0, 0, 0, 0, blue, 0, 0, 0, 0, 0, alpha, 0};
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Draws the copy back onto itself through the filter, so filteredBitmap holds the tinted
        // pixels while sourceBitmap stays as it was.
        canvas.drawBitmap(filteredBitmap, 0, 0, paint);
        splashView.shaderBitmap = filteredBitmap;
        splashView.viewMatrix.getValues(splashView.matrixValues);
        // The shader is built after shaderBitmap is swapped, because a shader made earlier would
        // keep painting the old bitmap.
        splashView.brushPaint.setShader(new BitmapShader(splashView.shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        splashView.redraw();
    }

    @Override
    public void onCreate(Bundle bund) {
        super.onCreate(bund);
        setContentView(R.layout.activity_color);
        setupToolbar();
        splashView = findViewById(R.id.blurry);
        // If AppState has no bitmap, sourceBitmap keeps the value the static field already held,
        // and the copy below throws if that value is null.
        if (AppState.currentBitmap != null) sourceBitmap = AppState.currentBitmap;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        filteredBitmap = copyBitmap(sourceBitmap);
        mainView = findViewById(R.id.viewID);
        sizeSeekBar = findViewById(R.id.sbSize);
        opacitySeekBar = findViewById(R.id.sbOpacity);
        sizeSeekBar.setMax(255);
        opacitySeekBar.setMax(255);
        sizeSeekBar.setProgress((int) SplashView.brushSize);
        opacitySeekBar.setProgress(splashView.brushOpacity);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        splashView.setup();
        brushView = findViewById(R.id.brush);
        // The float cast avoids integer division, which would round to 0; a progress of 51 out of
        // 255 gives a ratio of 0.2.
        brushView.setShapeRadiusRatio((float) sizeSeekBar.getProgress() / sizeSeekBar.getMax());
        colorList = findViewById(R.id.rvColor);
        ListLayouts.linear(RecyclerView.HORIZONTAL, colorList);
        // Passing this as the callback routes each tap on a color to onColorSelected.
        colorList.setAdapter(new ImageAdapter(this, true, this));
        optionsList = findViewById(R.id.rvOptions);
        ListLayouts.linear(RecyclerView.HORIZONTAL, optionsList);
        optionsList.setHasFixedSize(true);
        toolAdapter = new ToolAdapter(this, Config.eTool(this, R.array.spIcon, R.array.spTitle), new CallbackDispatcher(this, 12));
        optionsList.setAdapter(toolAdapter);
        backCallback = new ToolBackCallback(8, this, true);
        // Registering with this activity as the lifecycle owner removes the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button finishes at once, without going through backCallback.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (menuItem.getItemId() == R.id.mSave) {
            AppState.currentBitmap = splashView.resultBitmap;
            Intent mIntent = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(Activity.RESULT_OK, mIntent);
            // setResult reports RESULT_OK with the "done" extra; only when Config.iFrom is true is
            // the editor also started with the same intent.
            if (Config.iFrom) startActivity(mIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        int id = seekBar.getId();
        if (id == R.id.sbOpacity) {
            brushView.sizeMode = false;
            brushView.setShapeRadiusRatio(SplashView.brushSize);
            ((Paint) brushView.brush.paint).setAlpha(opacitySeekBar.getProgress());
            brushView.invalidate();
            // The opacity becomes progress plus 15, so the 0..255 slider maps to 15..270.
            splashView.brushOpacity = progress + 15;
            splashView.updateBrush();
        } else if (id == R.id.sbSize) {
            // Adding 10 keeps the brush from reaching size zero at progress 0 before dividing by
            // scale.
            SplashView.brushSize = (sizeSeekBar.getProgress() + 10) / SplashView.scale;
            splashView.updateBrush();
            brushView.sizeMode = true;
            ((Paint) brushView.brush.paint).setAlpha(255);
            brushView.setShapeRadiusRatio(SplashView.brushSize);
            brushView.invalidate();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // The brush preview is shown only while the size slider is being dragged, and it is hidden
        // again when the drag ends.
        if (seekBar == sizeSeekBar) brushView.setVisibility(View.VISIBLE);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sizeSeekBar) brushView.setVisibility(View.GONE);
    }
}
