/*
 * Runs a native black-and-white filter over the shared AppState bitmap. The "dessy" library is
 * loaded when the class initializes, and blackAndWhite takes a pixel array along with hardness,
 * red, green, blue, display mode and brightness values held in this activity's fields. onCreate
 * binds six sliders to a single listener, sets up a compare button and a mode list, and then posts
 * a runnable to run 10 ms later. Saving stores whatever bitmap the image view is showing.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ToolAdapter;
import app.binding.CallbackDispatcher;
import app.ui.endicon.TouchDispatcher;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import state.AppState;

public class DessyActivity extends BaseActivity {
    public static final int initialMode = 0;

    static {
        // Loads the library once, when the class is initialized and before any native call; if the
        // library is missing, loading throws UnsatisfiedLinkError.
        System.loadLibrary("dessy");
    }

    public final ProgressListener seekBarListener;
    public final int maxSize = 2048;
    public ImageView imageView;
    public TextView valueText;
    public Bitmap sourceBitmap;
    public Bitmap selectedBitmap;
    public int[] pixels;
    public boolean enabled = true;
    public int hardness = 0;
    public int red = 0;
    public int blue = 0;
    public int brightness = 0;
    public int green = 0;
    public int displayMode = 0;
    public int scale = 1;
    public int offset = 0;
    public ToolBackCallback backCallback;

    {
        // The final listener is assigned in an instance initializer, which runs before the
        // constructor body; the listener gets this activity.
        seekBarListener = new ProgressListener(this, 0);
    }

    /**
     * Implemented in the loaded library; note that height comes before width in the arguments.
     */
    public static native void blackAndWhite(int[] pixels, int height, int width, int hardness, int red, int green, int blue, int displayMode, int brightness);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dessy);
        setupToolbar();
        // If AppState holds no bitmap, sourceBitmap stays null.
        if (AppState.currentBitmap != null) {
            sourceBitmap = AppState.currentBitmap;
        }
        imageView = findViewById(R.id.ivMain);
        valueText = findViewById(R.id.tvValue);
        int[] sliderIds = {R.id.sbHardnes, R.id.sbRed, R.id.sbBlue, R.id.sbBright, R.id.sbGreen, R.id.sbHardnes2};
        // All six sliders share one listener, which receives the SeekBar that changed.
        for (int i : sliderIds) {
            ((SeekBar) findViewById(i)).setOnSeekBarChangeListener(seekBarListener);
        }
        findViewById(R.id.ivCompare).setOnTouchListener(new TouchDispatcher(this, 2));
        RecyclerView modeList = findViewById(R.id.rvOptions);
        modeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        modeList.setAdapter(new ToolAdapter(this, Config.eTool(this, R.array.dessyIcon, R.array.dessyTitle),
                new CallbackDispatcher(this, 13)));
        backCallback = new ToolBackCallback(10, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // A Handler with no arguments uses the current thread's looper, here the main thread, so
        // the runnable runs after onCreate has returned.
        new Handler().postDelayed(new DessyRunnable(this, 0), 10L);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backCallback.handleOnBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            // Takes the bitmap the image view is showing, so the saved result is the last rendered
            // preview.
            selectedBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            if (selectedBitmap != null) {
                AppState.currentBitmap = selectedBitmap;
            }
            // RESULT_OK is always sent, even when the image view held no bitmap and AppState was
            // left unchanged.
            setResult(Activity.RESULT_OK, new Intent(this, EditorActivity.class).putExtra("done", "done"));
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
