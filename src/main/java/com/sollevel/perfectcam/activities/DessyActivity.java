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

import adapters.ToolAdapter;
import callbacks.ToolClickListener;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import state.AppState;
import touch.ViewTouchListener;

public class DessyActivity extends BaseActivity {
    public static final int initialMode = 0;

    static {
        // Loads the native library that provides blackAndWhite; this must happen before that
        // method is first called.
        System.loadLibrary("dessy");
    }

    public final ActivitySeekBarListener seekBarListener;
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
    public int hardness2 = 0;
    public int scale = 1;
    public int offset = 0;
    public androidx.fragment.app.j0_2 backCallback;

    {
        seekBarListener = new ActivitySeekBarListener(this, 0);
    }

    /**
     * Works on the ARGB pixel array in place, with width and height telling it how the flat array
     * is laid out.
     */
    public static native void blackAndWhite(int[] pixels, int hardness, int red, int green, int blue, int hardness2, int width, int height, int brightness);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dessy);
        setupToolbar();
        if (AppState.bitmap != null) {
            sourceBitmap = AppState.bitmap;
        }
        imageView = findViewById(R.id.ivMain);
        valueText = findViewById(R.id.tvValue);
        // All six sliders share one listener, which has to tell them apart by view id.
        int[] sliderIds = {R.id.sbHardnes, R.id.sbRed, R.id.sbBlue, R.id.sbBright, R.id.sbGreen, R.id.sbHardnes2};
        for (int i : sliderIds) {
            ((SeekBar) findViewById(i)).setOnSeekBarChangeListener(seekBarListener);
        }
        findViewById(R.id.ivCompare).setOnTouchListener(new ViewTouchListener(this, 2));
        RecyclerView modeList = findViewById(R.id.rvOptions);
        modeList.setLayoutManager(new LinearLayoutManager(0));
        modeList.setAdapter(new ToolAdapter(this, Config.eTool(this, R.array.dessyIcon, R.array.dessyTitle),
                new ToolClickListener(this, 13)));
        backCallback = new androidx.fragment.app.j0_2(10, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // The first render is put off by 10 ms so it runs after onCreate returns and the layout is
        // set up.
        new Handler().postDelayed(new ActivityRunnable(this, 0), 10L);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            backCallback.handleOnBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            // Saves whatever the image view shows now, so the result matches the last preview;
            // this cast needs the view to hold a BitmapDrawable.
            selectedBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            if (selectedBitmap != null) {
                AppState.bitmap = selectedBitmap;
            }
            setResult(Activity.RESULT_OK, new Intent(this, EditorActivity.class).putExtra("done", "done"));
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
