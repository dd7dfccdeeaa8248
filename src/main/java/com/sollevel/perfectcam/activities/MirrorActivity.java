/*
 * Runs a mirror-effect editor. onCreate copies AppState.currentBitmap into the static sharedBitmap
 * and places a MirrorView, built in code, in a square area as wide as the screen. Two horizontal
 * lists drive the view. onItemClick routes each tap by mode: in mode 1 a style position is mapped
 * to a MirrorView layout index and the overlay is hidden. In mode 2 a frame position goes to
 * loadInBitmap, which picks a layout, decodes the matching ring drawable into the view's reused
 * overlay bitmap and asks for a redraw. Saving renders the square layout into
 * AppState.currentBitmap and returns RESULT_OK to the caller.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListLayouts;
import com.google.gson.Gson;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.RingModel;
import com.sollevel.perfectcam.views.SquareLayout;

import state.AppState;

public class MirrorActivity extends BaseActivity implements app.touch.OnItemClickListener {
    /**
     * Static. onCreate overwrites it only when AppState.currentBitmap is non-null; otherwise it
     * keeps whatever an earlier instance left in it.
     */
    public static Bitmap sharedBitmap;
    public MirrorView mirrorView;
    public SquareLayout squareLayout;
    /**
     * onCreate sets both to the screen width, which makes the mirror area square. Every
     * refreshLayout call receives them.
     */
    public int viewHeight, viewWidth;
    public RecyclerView styleRecycler, optionsRecycler;
    public RingModel ringModel2d = null;
    public RingModel ringModel3d = null;
    public ToolBackCallback backCallback;
    /**
     * Chooses the branch in onItemClick: 1 treats taps as style picks, 2 treats them as frame
     * picks, and any other value ignores taps. The constructor sets it to 1, and onCreate sets it
     * to 1 again.
     */
    public int mode;
    public final float offsetY = 16.0f;
    public final float offsetX = 16.0f;
    /**
     * Indexed directly by loadInBitmap's argument, so the array must have an entry for every frame
     * index the style list can send (0 to 26).
     */
    public final int[] ringDrawableIds = {R.drawable.imd_1, R.drawable.imd_1, R.drawable.imd_2, R.drawable.imd_2, R.drawable.imd_3,
            R.drawable.imd_3, R.drawable.imd_4, R.drawable.imd_4, R.drawable.imd_5, R.drawable.imd_5,
            R.drawable.imd_6, R.drawable.imd_6, R.drawable.imd_7, R.drawable.imd_7, R.drawable.imd_8,
            R.drawable.imd_8, R.drawable.imd_9, R.drawable.imd_10, R.drawable.imd_10, R.drawable.imd_9, R.drawable.imd_10,
            R.drawable.imd_10, R.drawable.imd_9, R.drawable.imd_9, R.drawable.imd_10, R.drawable.imd_10,
            R.drawable.imd_9};
    public final Matrix matrixOne = new Matrix();
    public final Matrix matrixTwo = new Matrix();
    public final Matrix matrixThree = new Matrix();
    public final Matrix matrixFour = new Matrix();

    public MirrorActivity() {
        this.mode = 1;
    }

    @Override
    public void onItemClick(int i) {
        // Subtracting one turns modes 1 and 2 into cases 0 and 1.
        switch (this.mode - 1) {
            case 0:
                // List positions map to layout indices out of order, for example position 2 gives
                // 8, position 4 gives 3 and position 6 gives 11. A position above 14 leaves
                // currentIndex unchanged, but the overlay is still hidden and the layout
                // refreshed.
                switch (i) {
                    case 0:
                        this.mirrorView.currentIndex = 0;
                        break;
                    case 1:
                        this.mirrorView.currentIndex = 1;
                        break;
                    case 2:
                        this.mirrorView.currentIndex = 8;
                        break;
                    case 3:
                        this.mirrorView.currentIndex = 10;
                        break;
                    case 4:
                        this.mirrorView.currentIndex = 3;
                        break;
                    case 5:
                        this.mirrorView.currentIndex = 2;
                        break;
                    case 6:
                        this.mirrorView.currentIndex = 11;
                        break;
                    case 7:
                        this.mirrorView.currentIndex = 9;
                        break;
                    case 8:
                        this.mirrorView.currentIndex = 4;
                        break;
                    case 9:
                        this.mirrorView.currentIndex = 5;
                        break;
                    case 10:
                        this.mirrorView.currentIndex = 6;
                        break;
                    case 11:
                        this.mirrorView.currentIndex = 7;
                        break;
                    case 12:
                        this.mirrorView.currentIndex = 12;
                        break;
                    case 13:
                        this.mirrorView.currentIndex = 13;
                        break;
                    case 14:
                        this.mirrorView.currentIndex = 14;
                        break;
                }
                MirrorView mirrorView = this.mirrorView;
                // A style pick drops any ring overlay. This path passes true to refreshLayout,
                // whereas loadInBitmap passes false.
                mirrorView.showOverlay = false;
                mirrorView.refreshLayout(this.viewWidth, this.viewHeight, true);
                return;
            case 1:
                // Positions 0 to 23, 25 and 26 pass straight to loadInBitmap with the same number.
                // Other positions return with no change.
                switch (i) {
                    case 0:
                        loadInBitmap(0);
                        return;
                    case 1:
                        loadInBitmap(1);
                        return;
                    case 2:
                        loadInBitmap(2);
                        return;
                    case 3:
                        loadInBitmap(3);
                        return;
                    case 4:
                        loadInBitmap(4);
                        return;
                    case 5:
                        loadInBitmap(5);
                        return;
                    case 6:
                        loadInBitmap(6);
                        return;
                    case 7:
                        loadInBitmap(7);
                        return;
                    case 8:
                        loadInBitmap(8);
                        return;
                    case 9:
                        loadInBitmap(9);
                        return;
                    case 10:
                        loadInBitmap(10);
                        return;
                    case 11:
                        loadInBitmap(11);
                        return;
                    case 12:
                        loadInBitmap(12);
                        return;
                    case 13:
                        loadInBitmap(13);
                        return;
                    case 14:
                        loadInBitmap(14);
                        return;
                    case 15:
                        loadInBitmap(15);
                        return;
                    case 16:
                        loadInBitmap(16);
                        return;
                    case 17:
                        loadInBitmap(17);
                        return;
                    case 18:
                        loadInBitmap(18);
                        return;
                    case 19:
                        loadInBitmap(19);
                        return;
                    case 20:
                        loadInBitmap(20);
                        return;
                    case 21:
                        loadInBitmap(21);
                        return;
                    case 22:
                        loadInBitmap(22);
                        return;
                    case 23:
                        loadInBitmap(23);
                        return;
                    case 24:
                        // Position 24 bypasses loadInBitmap. It sets layout 5 without touching
                        // showOverlay or the overlay bitmap, so the earlier overlay state stays as
                        // it was.
                        MirrorView mirrorView2 = this.mirrorView;
                        mirrorView2.currentIndex = 5;
                        mirrorView2.refreshLayout(this.viewWidth, this.viewHeight, true);
                        return;
                    case 25:
                        loadInBitmap(25);
                        return;
                    case 26:
                        loadInBitmap(26);
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Shows ring frame i. It turns the overlay on, chooses a layout index and refreshes, then
     * decodes ringDrawableIds[i] into MirrorView.overlayBitmap and schedules a redraw. Positions
     * 20 to 25 use i itself as the layout; any other i gives 0 when even and 1 when odd. For
     * example, i = 7 gives 1, i = 26 gives 0 and i = 22 gives 22.
     */
    public final void loadInBitmap(int i) {
        this.mirrorView.showOverlay = true;
        if (i <= 19 || i >= 26) {
            if (i > 26) {
                this.mirrorView.currentIndex = i - 4;
            } else if (i % 2 == 0) {
                this.mirrorView.currentIndex = 0;
            } else {
                this.mirrorView.currentIndex = 1;
            }
        } else {
            this.mirrorView.currentIndex = i;
        }
        this.mirrorView.refreshLayout(this.viewWidth, this.viewHeight, false);
        int resId = this.ringDrawableIds[i];
        Log.e("MirrorActivity", "loadInBitmap");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // allocate a mutable bitmap of the resource's size so it can be reused via inBitmap
        if (this.mirrorView.overlayBitmap == null || this.mirrorView.overlayBitmap.isRecycled()) {
            // The bounds-only pass fills outWidth and outHeight without allocating pixels, so the
            // target bitmap can be sized before the real decode.
            options.inJustDecodeBounds = true;
            options.inMutable = true;
            BitmapFactory.decodeResource(getResources(), resId, options);
            // A new bitmap is made only on the first load or after a recycle, sized to that first
            // drawable. Later frames decode into the same memory.
            this.mirrorView.overlayBitmap = Bitmap.createBitmap(options.outWidth, options.outHeight, Bitmap.Config.ARGB_8888);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // inBitmap tells the decoder to write into the existing bitmap instead of allocating a new
        // one. The returned bitmap is stored back on the view.
        options.inBitmap = this.mirrorView.overlayBitmap;
        try {
            this.mirrorView.overlayBitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        } catch (Exception e) {
            Log.e("MirrorActivity", e.toString());
            if (this.mirrorView.overlayBitmap != null && !this.mirrorView.overlayBitmap.isRecycled()) {
                this.mirrorView.overlayBitmap.recycle();
            }
            this.mirrorView.overlayBitmap = BitmapFactory.decodeResource(getResources(), resId);
        }
        // postInvalidate queues the redraw and also works when called off the UI thread.
        this.mirrorView.postInvalidate();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Both sides take the display width, so a screen 1080 pixels wide gives a mirror area of
        // 1080 × 1080.
        this.viewHeight = displayMetrics.widthPixels;
        this.viewWidth = this.viewHeight;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // If the metrics report zero, the code falls back to the Display size. Each side then
        // takes its own axis, so this path can produce a non-square area.
        if (this.viewWidth <= 0) {
            this.viewWidth = width;
        }
        if (this.viewHeight <= 0) {
            this.viewHeight = height;
        }
        setContentView(R.layout.activity_mirror);
        setupToolbar();
        if (AppState.currentBitmap != null) {
            sharedBitmap = AppState.currentBitmap;
        }
        // System back goes through ToolBackCallback with code 20. The toolbar's home item finishes
        // the activity directly instead.
        this.backCallback = new ToolBackCallback(20, this, true);
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        // The mirror view is added last to the square layout. The footer and toolbar are raised
        // afterwards so they draw above it.
        this.mirrorView = new MirrorView(this, this, this.viewWidth, this.viewHeight);
        this.squareLayout = findViewById(R.id.layout_mirror_activity);
        this.squareLayout.addView(this.mirrorView);
        findViewById(R.id.mirror_footer).bringToFront();
        findViewById(R.id.toolbar).bringToFront();
        this.optionsRecycler = findViewById(R.id.rvOptions);
        // A failure here is only printed. The adapters below read both models, so both files must
        // parse.
        try {
            this.ringModel2d = new Gson().fromJson(Config.iResource(this, "m2d.json"), RingModel.class);
            this.ringModel3d = new Gson().fromJson(Config.iResource(this, "m3d.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts on the plain (2D) branch, matching the 2D list shown first.
        this.mode = 1;
        this.styleRecycler = findViewById(R.id.recyclerViewStyle);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        this.styleRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Each frame adapter is built from the first Datum of its model and starts with item 0
        // selected. Only the 2D adapter is attached now; both adapters go to MirrorToolCallback.
        app.adapter.FrameAdapter frameAdapter2d = new app.adapter.FrameAdapter(this, (Datum) this.ringModel2d.getData().get(0), 0, true, this, (app.touch.OnItemLongClickListener) null);
        this.styleRecycler.setAdapter(frameAdapter2d);
        frameAdapter2d.setSelectedIndex(0);
        app.adapter.FrameAdapter frameAdapter3d = new app.adapter.FrameAdapter(this, (Datum) this.ringModel3d.getData().get(0), 0, true, this, (app.touch.OnItemLongClickListener) null);
        frameAdapter3d.setSelectedIndex(0);
        ListLayouts.linear(0, this.optionsRecycler);
        this.optionsRecycler.setHasFixedSize(true);
        // Tool entries come from the mirrorIcon and mirrorTitle arrays. Taps on them go to
        // MirrorToolCallback, which holds both frame adapters.
        app.adapter.ToolAdapter toolAdapter = new app.adapter.ToolAdapter(this, Config.eTool(this, R.array.mirrorIcon, R.array.mirrorTitle), new MirrorToolCallback(this, frameAdapter2d, frameAdapter3d));
        this.optionsRecycler.setAdapter(toolAdapter);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (menuItem.getItemId() != R.id.mSave) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // The square layout, including the mirror view and any ring overlay, is rendered to a
            // bitmap. AppState.currentBitmap carries that bitmap to the next screen.
            Config.saveBtm(this.squareLayout);
            AppState.currentBitmap = Config.saveBtm(this.squareLayout);
            Intent putExtra = new Intent(this, EditorActivity.class).putExtra("done", "done");
            // EditorActivity is also started directly when Config.iFrom
            // is set.
            setResult(-1, putExtra);
            if (Config.iFrom) {
                startActivity(putExtra);
            }
            finish();
            return true;
        }
    }
}
