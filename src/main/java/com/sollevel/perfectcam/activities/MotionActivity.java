/*
 * Builds a motion-trail picture. Copies of a cut-out are drawn faded and shifted along one
 * direction over a copy of the original photo, the full cut-out goes on top, and ivPhoto shows the
 * result. onCreate takes the photo from AppState, starts a MotionLayoutTask on a new thread and
 * wires four seek bars to MotionSettingConsumer instances. setOverlay installs the cut-out and
 * enables drawing. Bitmaps are shared through static fields, including the one handed to
 * EraseActivity. Saving renders the iSave layout into AppState.currentBitmap.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;


import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.perfectx.PerfectMotion;
import com.sollevel.perfectcam.views.GraphicOverlay;

import callbacks.ActivityResultHandler;
import state.AppState;

public class MotionActivity extends BaseActivity {
    public static Bitmap maskBitmap;
    /**
     * drawMotionFrame copies this for every frame, and setOverlay scales the cut-out to its size,
     * so it must be set before either runs.
     */
    public static Bitmap originalBitmap;
    public static Bitmap motionBitmap;
    public static Bitmap overlayBitmap;
    /** The eraser's result (EraseActivity.returnBitmap). */
    public static Bitmap cachedBitmap;

    static {
        overlayBitmap = null;
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(AppState.dpToPx(30), AppState.dpToPx(30));
        int k = AppState.dpToPx(5);
        params.setMargins(k, k, k, k);
    }

    public GraphicOverlay overlay;
    public double baseAngle = 0.0d;
    /**
     * drawMotionFrame overwrites this with baseAngle before each draw, so baseAngle sets the trail
     * direction.
     */
    public double angle = Math.toRadians(30.0d);
    public Matrix transformMatrix = null;
    public Matrix pivotMatrix = null;
    public boolean overlayEnabled = false;
    public ImageView photoView;
    public RelativeLayout saveLayout;
    public int extraOffset = 0;
    /**
     * The number of faded copies in the trail. At 0 only the full cut-out is drawn.
     */
    public int copyCount = 2;
    /**
     * The paint alpha for the copies, on a 0 to 255 scale, so 200 is about 78% opaque.
     */
    public int alphaValue = 200;
    public int angleOffset = 0;
    public PerfectMotion motionView;
    public SeekBar countSeekBar, opacitySeekBar, marginSeekBar, rotateSeekBar;
    public TextView valueText;
    public ToolBackCallback backCallback;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Results go to ActivityResultHandler with code 28.
     */
    public final ActivityResultLauncher<Intent> eraseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 28));

    /**
     * Sets the bar's range and routes its changes through ToolSeekBarListener, with code 2, to the
     * given consumer.
     */
    public final void setupSeekBar(SeekBar seekBar, int max, MotionSettingConsumer listener) {
        seekBar.setMax(max);
        seekBar.setOnSeekBarChangeListener(new ToolSeekBarListener(this, listener, 2));
    }

    /**
     * The cut-out whose copies make the trail; it is brought to the photo's size so it lies over
     * the person in drawMotionFrame.
     */
    public final void setOverlay(Bitmap cutout) {
        findViewById(R.id.lottie).setVisibility(View.GONE);
        // Scaling the cut-out to the photo's size lets the cut-out and every copy share the
        // photo's origin.
        overlayBitmap = Bitmap.createScaledBitmap(cutout, originalBitmap.getWidth(), originalBitmap.getHeight(), true);
        overlayEnabled = true;
        drawMotionFrame(0, 0);
    }

    /**
     * Redraws the trail, but does nothing until setOverlay has set overlayEnabled. A fresh mutable
     * copy of the photo is made on every call, so copies from earlier redraws never pile up.
     */
    public final void drawMotionFrame(float touchX, float touchY) {
        angle = baseAngle;
        if (overlayEnabled) {
            Bitmap frame = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(frame);

            Bitmap centerOverlay = overlayBitmap;
            int alpha = alphaValue;

            // The cut-out is faded once into its own bitmap, so every copy shares the same alpha.
            Bitmap alphaBitmap = Bitmap.createBitmap(
                    centerOverlay.getWidth(), centerOverlay.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas alphaCanvas = new Canvas(alphaBitmap);
            Paint paint = new Paint();
            paint.setAlpha(alpha);
            alphaCanvas.drawBitmap(centerOverlay, 0.0f, 0.0f, paint);

            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            Log.d("AlphaValues", "alpha=" + angle + ", cos=" + cos + ", sin=" + sin);
            if (copyCount > 0) {
                // Integer division: copyCount 2 with angleOffset 0 gives 180/2 = 90 dp, and
                // copyCount 50 gives 3 dp.
                int spacing = AppState.dpToPx(180 / copyCount + angleOffset);
                // Draws the farthest copy first so nearer copies lie on top. Copy i sits spacing·i
                // along the angle, and y is subtracted because screen y grows downward, so a
                // positive sine moves copies up. At angle 0 with 90 dp spacing, the copies land at
                // x = 180 dp and x = 90 dp with y = 0.
                for (int i = copyCount; i > 0; i--) {
                    int offsetX = 0;
                    int offsetY = 0;
                    canvas.drawBitmap(alphaBitmap,
                            (float) (offsetX + spacing * i * cos),
                            (float) (offsetY - spacing * i * sin), null);
                }
            }

            float centerOffset = 0;
            // The unfaded cut-out is drawn last, at the origin, over all the copies.
            canvas.drawBitmap(overlayBitmap, centerOffset, centerOffset, null);
            photoView.setImageBitmap(frame);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_motion);
        setupToolbar();
        // When AppState holds no bitmap, the static originalBitmap keeps its earlier value.
        if (AppState.currentBitmap != null) {
            originalBitmap = AppState.currentBitmap;
        }
        motionView = findViewById(R.id.imageViewTouch);
        photoView = findViewById(R.id.ivPhoto);
        valueText = findViewById(R.id.tvValue);
        // Stays visible until setOverlay hides it.
        findViewById(R.id.lottie).setVisibility(View.VISIBLE);
        saveLayout = findViewById(R.id.iSave);
        countSeekBar = findViewById(R.id.sbCount);
        opacitySeekBar = findViewById(R.id.sbOpacity);
        rotateSeekBar = findViewById(R.id.sbRotate);
        marginSeekBar = findViewById(R.id.sbMargin);
        overlay = findViewById(R.id.previewOverlay);
        overlay.clearGraphics();
        // The task runs on a new thread with code 0. In the meantime motionView shows whatever
        // motionBitmap currently holds.
        new Thread(new MotionLayoutTask(this, 0)).start();
        motionView.setImageBitmap(motionBitmap);
        // Ranges are rotate 0–360, margin 0–100, count 0–50 and opacity 0–100, handled by consumer
        // codes 0 to 3 in that order.
        setupSeekBar(rotateSeekBar, 360, new MotionSettingConsumer(this, 0));
        setupSeekBar(marginSeekBar, 100, new MotionSettingConsumer(this, 1));
        setupSeekBar(countSeekBar, 50, new MotionSettingConsumer(this, 2));
        setupSeekBar(opacitySeekBar, 100, new MotionSettingConsumer(this, 3));
        backCallback = new ToolBackCallback(22, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser, menu);
        return true;
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears the overlay's graphics and drops the reference once the activity is destroyed.
        if (overlay != null) {
            overlay.clearGraphics();
            overlay = null;
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The home item goes through the same ToolBackCallback as the system back button
            // instead of finishing directly.
            backCallback.handleOnBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.mSave) {
            Config.saveBtm(saveLayout);
            // The iSave layout is rendered to a bitmap, which AppState.currentBitmap carries to
            // the editor.
            AppState.currentBitmap = Config.saveBtm(saveLayout);
            Intent putExtra = new Intent(this, EditorActivity.class).putExtra("done", "done");
            setResult(-1, putExtra);
            if (Config.iFrom) {
                startActivity(putExtra);
            }
            finish();
            return true;
        } else if (menuItem.getItemId() == R.id.mErase) {
            // EraseActivity reads its input from this static field. The launcher's handler
            // receives the result when that activity returns.
            EraseActivity.sharedBitmap = motionBitmap;
            Intent intent = new Intent(this, EraseActivity.class).putExtra(Constants.OPEN, Constants.MOTION);
            eraseLauncher.launch(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every touch event triggers a redraw. Returning true consumes the event so the rest of
        // the gesture keeps arriving here.
        drawMotionFrame(motionEvent.getX(), motionEvent.getY());
        return true;
    }
}
