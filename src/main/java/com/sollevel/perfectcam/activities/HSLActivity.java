/*
 * Adjusts the hue, saturation and lightness of the current picture for one colour channel at a
 * time, and saves the preview as the new current picture. onCreate loads AppState.currentBitmap
 * into sourceBitmap, unusedBitmap and the preview, sets up three bars and a seven-column channel
 * grid, and registers the back handler. A channel pick in onItemClick sets selectedChannel and
 * drops cachedBitmap. Each bar's changes go to a BitmapTransformer of kind 15. Saving copies
 * whatever bitmap the preview shows into AppState and closes the screen.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.views.TwoLineSeekBar;

import state.AppState;
import app.touch.OnItemClickListener;
import app.adapter.ToolAdapter;
import app.flags.BitmapTransformer;
import app.ui.endicon.TouchDispatcher;

public class HSLActivity extends BaseActivity implements OnItemClickListener {
    public static final int INITIAL_INDEX = 0;
    public ToolBackCallback backCallback;
    public Bitmap cachedBitmap;
    public ImageView previewView;
    public String selectedChannel = "red";
    public Bitmap sourceBitmap;
    public Bitmap unusedBitmap;

    public TwoLineSeekBar hueBar;
    public TwoLineSeekBar saturationBar;
    public TwoLineSeekBar lightnessBar;

    public RecyclerView channelList;
    public TextView valueText;

    @Override
    public final void onItemClick(int position) {
        // Positions 0 to 6 map to the seven channel names in grid order; any other position keeps
        // the previous channel.
        switch (position) {
            case 0:
                this.selectedChannel = "red";
                break;
            case 1:
                this.selectedChannel = "megenta";
                break;
            case 2:
                this.selectedChannel = "yellow";
                break;
            case 3:
                this.selectedChannel = "white";
                break;
            case 4:
                this.selectedChannel = "green";
                break;
            case 5:
                this.selectedChannel = "cyan";
                break;
            case 6:
                this.selectedChannel = "blue";
                break;
        }
        // Cleared on every pick, unmatched positions included, so a bitmap kept for the old
        // channel is not reused.
        this.cachedBitmap = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hsl);
        setupToolbar();
        // Compare's release shows unusedBitmap, the picture as opened until a bar moves.
        this.sourceBitmap = this.unusedBitmap = AppState.currentBitmap;
        this.previewView = findViewById(R.id.ivRatio);
        this.previewView.setImageBitmap(this.sourceBitmap);
        this.valueText = findViewById(R.id.tvValue);
        this.hueBar = findViewById(R.id.sbHue);
        this.saturationBar = findViewById(R.id.sbSatu);
        this.lightnessBar = findViewById(R.id.sbLight);
        // Each bar spans -100 to 100 and starts at 0.
        this.hueBar.setRange(-100, 100);
        this.hueBar.setValue(0.0f);
        this.saturationBar.setRange(-100, 100);
        this.saturationBar.setValue(0.0f);
        this.lightnessBar.setRange(-100, 100);
        this.lightnessBar.setValue(0.0f);
        this.channelList = findViewById(R.id.rvChannel);
        // Seven columns, one for each channel that onItemClick handles.
        this.channelList.setLayoutManager(new GridLayoutManager(this, 7));
        this.channelList.setAdapter(new ToolAdapter(this, Config.eTool(this, R.array.hslIcon, R.array.hslTitle), this::onItemClick));
        for (TwoLineSeekBar twoLineSeekBar : new TwoLineSeekBar[]{this.hueBar, this.saturationBar, this.lightnessBar}) {
            // Each bar gets its own BitmapTransformer of kind 15 that holds that bar, so one
            // transformer class serves all three.
            twoLineSeekBar.setOnSeekChangeListener(new BitmapTransformer(this, 15, twoLineSeekBar));
        }
        // Touches on the compare button go to TouchDispatcher kind 5.
        findViewById(R.id.ivCompare).setOnTouchListener(new TouchDispatcher(this, 5));
        HSLActivity hSLActivity = this;
        // ToolBackCallback kind 18 handles both system back and the toolbar home item.
        this.backCallback = new ToolBackCallback(18, hSLActivity, true);
        getOnBackPressedDispatcher().addCallback(hSLActivity, this.backCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            if (menuItem.getItemId() == R.id.mSave) {
                // The preview's drawable is read as a BitmapDrawable. Only a non-null bitmap
                // replaces AppState.currentBitmap; otherwise the current picture stays as it was
                // while the screen still returns "done".
                if (((BitmapDrawable) this.previewView.getDrawable()).getBitmap() != null) {
                    AppState.currentBitmap = ((BitmapDrawable) this.previewView.getDrawable()).getBitmap();
                }
                Intent putExtra = new Intent(this, EditorActivity.class).putExtra("done", "done");
                // -1 is Activity.RESULT_OK; with Config.iFrom set, EditorActivity is started with
                // the same intent as well.
                setResult(-1, putExtra);
                if (Config.iFrom) {
                    startActivity(putExtra);
                }
                finish();
                return true;
            }
        } else {
            this.backCallback.handleOnBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
