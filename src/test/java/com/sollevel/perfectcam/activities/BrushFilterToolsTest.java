/*
 * Drives the brush and filter tools on solid pictures made here. Each test puts the picture in
 * AppState and opens a screen through start or opened, which report an OpenGL ES 2 device and then
 * idle the looper. Fingers are simulated by stroke, taps are zero-length strokes, and results are
 * read from the views' bitmaps or from AppState after Save. Where a test's Config names
 * ShadowGPUImage, GPUImage calls only store their last filter and image in static fields, which
 * the assertions then inspect.
 */
package com.sollevel.perfectcam.activities;

import static com.sollevel.perfectcam.TestPictures.filled;
import static com.sollevel.perfectcam.TestPictures.withGles2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.TestPictures;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.perfectx.BlurView;
import com.sollevel.perfectcam.perfectx.MosaicView;
import com.sollevel.perfectcam.perfectx.PerfectPaint;
import com.sollevel.perfectcam.perfectx.SplashView;
import com.sollevel.perfectcam.tools.HomeTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adjustment.AdjustState;
import app.adapter.ColorValue;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import org.wysaid.nativePort.CGENativeLibrary;
import state.AppState;

/**
 * The brush and filter tools on pictures made here, touched through their views. GPUImage draws
 * with GL, which can't run here: where a tool renders through it, ShadowGPUImage records what
 * reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushFilterToolsTest {
    /**
     * Chosen so that its inverse is easy to check: 255 minus 200, 30 and 60 gives 55, 225 and 195.
     */
    private static final int PHOTO = Color.rgb(200, 30, 60);

    /**
     * This shadow is active only in tests whose Config lists it and instruments the gpuimage
     * package.
     */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        static GPUImageFilter filter;
        static Bitmap image;

        /**
         * The empty constructor replaces the real one, so none of GPUImage's own setup runs.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setFilter(GPUImageFilter f) {
            filter = f;
        }

        @Implementation
        protected void setImage(Bitmap bitmap) {
            image = bitmap;
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            // Returns an unfiltered, immutable copy of the last image set, or null if none was
            // set, so callers never get the stored bitmap itself.
            return image == null ? null : image.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    private static <T extends Activity> T start(Class<T> type, String open) {
        // The intent carries only OPEN (a null open stores a null extra); the picture must already
        // be in AppState.
        return opened(type, new Intent().putExtra(Constants.OPEN, open));
    }

    private static <T extends Activity> T opened(Class<T> type, Intent intent) {
        // The GLES version is set on the activity's ActivityManager before setup, so any check
        // made during onCreate already sees 2.0 (0x20000).
        T activity = withGles2(Robolectric.buildActivity(type, intent)).setup().get();
        idle();
        return activity;
    }

    /** Saved from a screen Home opened: the screen finishes and the editor opens with "done". */
    private static void savesIntoTheEditor(Activity activity) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.mSave);
        // Saving may finish off the main thread, so this polls until the activity finishes before
        // reading what it started.
        waitUntil(activity::isFinishing);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("done"));
    }

    /** Runs the main thread's tasks and frames (layout) for a moment. */
    private static void idle() {
        // Each call advances the main looper's clock by 100 ms and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds; each real 20 ms sleep lets background threads progress before the
        // looper is run again.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A finger drawn from (x1, y1) to (x2, y2) over the view. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // All events share down time t and are 1 ms apart. The ten moves land at each tenth of the
        // path: from x 20 to 280, move 1 is at 46 and move 5 at 150.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /** A horizontal stroke along bitmap row y of a brush view (the brush is lifted 30 px above the finger). */
    private static void strokeRow(View view, float[] m, float x1, float x2, float y) {
        // m holds Matrix.getValues: m[0] and m[4] are the x and y scales, m[2] and m[5] the
        // translations. Bitmap point (x, y) maps to view point (x*m[0]+m[2], y*m[4]+m[5]), plus 30
        // in y because the brush draws 30 px above the finger.
        stroke(view, x1 * m[0] + m[2], y * m[4] + m[5] + 30, x2 * m[0] + m[2], y * m[4] + m[5] + 30);
    }

    /**
     * Alpha is not compared; each RGB channel may differ by up to 4.
     */
    private static void assertColor(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 4);
        assertEquals(Color.green(expected), Color.green(actual), 4);
        assertEquals(Color.blue(expected), Color.blue(actual), 4);
    }

    /**
     * getDeclaredField does not search superclasses, so type must be the class that declares the
     * field, for example GPUImageMixBlendFilter for "mix".
     */
    private static float floatField(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(target);
    }

    @Test
    public void invertTurnsRed200Into55() {
        assertColor(Color.rgb(55, 225, 195), BlurActivity.invertBitmap(filled(4, 4, PHOTO)).getPixel(1, 1));
    }

    @Test
    public void blurBrushPaintsTheEffectUnderTheStrokeOnly() {
        AppState.currentBitmap = filled(300, 300, PHOTO);
        BlurActivity activity = start(BlurActivity.class, Constants.BLUR);
        // The assertion below expects item 1 to paint the inverted colour.
        activity.onItemClick(1);
        BlurView view = BlurActivity.blurView;
        strokeRow(view, view.matrixValues, 20, 280, 150);
        // Row 150 lies on the stroke and row 5 lies far above it, so only the first should change.
        assertColor(Color.rgb(55, 225, 195), view.resultBitmap.getPixel(150, 150));
        assertColor(PHOTO, view.resultBitmap.getPixel(150, 5));
    }

    @Test
    public void blurFromHomeSavesIntoTheEditor() throws Exception {
        BlurActivity activity = opened(BlurActivity.class, TestPictures.fromHome(HomeTools.BLUR, filled(100, 80, PHOTO)));
        activity.onItemClick(1);
        savesIntoTheEditor(activity);
        // The same object, not a copy, must reach AppState.
        assertSame(BlurActivity.blurView.resultBitmap, AppState.currentBitmap);
    }

    @Test
    public void colorSplashIsGreyExceptUnderTheStroke() {
        AppState.currentBitmap = filled(300, 300, PHOTO);
        start(ColorActivity.class, Constants.PAINT);
        SplashView view = ColorActivity.splashView;
        strokeRow(view, view.matrixValues, 20, 280, 150);
        assertColor(PHOTO, view.resultBitmap.getPixel(150, 150));
        int grey = view.resultBitmap.getPixel(150, 5);
        // Grey means all three channels are equal.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
    }

    @Test
    public void paintStrokeTakesItsColourAndUndoRemovesIt() {
        AppState.currentBitmap = filled(200, 200, Color.WHITE);
        PaintActivity activity = start(PaintActivity.class, Constants.PAINT);
        activity.onColorSelected(new ColorValue(Color.BLUE), 1);
        PerfectPaint view = activity.paintView;
        stroke(view, 10, 50, 150, 50);
        // The stroke runs from x 10 to 150 on row 50, so (80, 50) lies on it.
        assertEquals(Color.BLUE, view.layerBitmap.getPixel(80, 50));
        activity.findViewById(R.id.iUndo).performClick();
        assertEquals(0, Color.alpha(view.layerBitmap.getPixel(80, 50)));
    }

    @Test
    public void mosaicEraseRevealsTheEffectUnderTheStroke() {
        AppState.currentBitmap = filled(300, 300, Color.RED);
        MosaicActivity activity = start(MosaicActivity.class, Constants.MOSAIC);
        MosaicView view = activity.mosaicView;
        // The picture is fitted by the smaller scale and centred; for a 600x900 view, s = min(2,
        // 3) = 2, dx = 0 and dy = (900 - 600) / 2 = 150.
        float s = Math.min(view.getWidth() / 300f, view.getHeight() / 300f);
        float dx = (view.getWidth() - 300 * s) / 2, dy = (view.getHeight() - 300 * s) / 2;
        stroke(view, dx + 10 * s, dy + 150 * s, dx + 290 * s, dy + 150 * s);
        // With resultBitmap solid blue, blue at the stroke and red off it show that saving mixes
        // the two only along the stroke.
        activity.resultBitmap = filled(300, 300, Color.BLUE);
        shadowOf(activity).clickMenuItem(R.id.mSave);
        assertColor(Color.BLUE, AppState.currentBitmap.getPixel(150, 150));
        assertColor(Color.RED, AppState.currentBitmap.getPixel(150, 5));
    }

    @Test
    public void mosaicWoodOpensWithNoAdNetwork() {
        AppState.currentBitmap = filled(300, 300, Color.RED);
        MosaicActivity activity = start(MosaicActivity.class, Constants.MOSAIC);
        // The holder for position 8 exists only once the list has scrolled and laid it out;
        // otherwise findViewHolderForAdapterPosition returns null.
        activity.iconRecycler.scrollToPosition(8);
        idle();
        activity.iconRecycler.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertFalse(activity.adDialog.isShowing());
        assertEquals(View.VISIBLE, activity.styleRecycler.getVisibility());
    }

    @Test
    public void adjustBarSetsItsFilterValueWithinTheItemsRange() throws Exception {
        AppState.currentBitmap = filled(100, 100, PHOTO);
        AdjustActivity activity = start(AdjustActivity.class, null);
        // Saturation chosen and closed with its bar untouched: the tool list is back.
        View saturation = activity.toolList.getChildAt(2);
        float x = saturation.getLeft() + saturation.getWidth() / 2f, y = saturation.getTop() + saturation.getHeight() / 2f;
        // Down, moves and up all at one point act as a tap on the list child.
        stroke(activity.toolList, x, y, x, y);
        activity.fragment.requireView().findViewById(R.id.ivClose).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.toolList.getVisibility());
        View brightness = activity.toolList.getChildAt(0);
        x = brightness.getLeft() + brightness.getWidth() / 2f;
        // This reuses y from the saturation child, so it relies on both children sharing a row.
        stroke(activity.toolList, x, y, x, y);
        View bar = activity.fragment.requireView().findViewById(R.id.sb_1);
        // The finger goes past the bar's end: the value stops at the item's end, 0.6.
        stroke(bar, bar.getWidth() * 0.9f, bar.getHeight() / 2f, bar.getWidth() * 2f, bar.getHeight() / 2f);
        AdjustState state = activity.fragment.adjustState;
        // Second in the chain, after the cancelled saturation.
        assertSame(state.adjuster, activity.currentFilter.getFilters().get(1));
        assertEquals(0.6f, floatField(GPUImageBrightnessFilter.class, state.adjuster, "brightness"), 1e-4f);
    }

    @Test
    public void adjustTurnedWithItsBarOpenComesBackToTheToolList() {
        AppState.currentBitmap = filled(100, 100, PHOTO);
        // The controller is kept so the activity can be recreated; get() returns the new instance
        // afterwards.
        ActivityController<AdjustActivity> controller = withGles2(Robolectric.buildActivity(AdjustActivity.class, new Intent())).setup();
        View brightness = controller.get().toolList.getChildAt(0);
        float x = brightness.getLeft() + brightness.getWidth() / 2f, y = brightness.getTop() + brightness.getHeight() / 2f;
        stroke(controller.get().toolList, x, y, x, y);
        idle();
        // recreate destroys the activity and builds a new one with its saved state, as a
        // configuration change does.
        controller.recreate();
        idle();
        assertEquals(View.VISIBLE, controller.get().toolList.getVisibility());
    }

    @Test
    @Config(shadows = ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
    public void filterMixBarSetsTheDissolveMixAndItemZeroRestores() throws Exception {
        AppState.currentBitmap = filled(100, 100, PHOTO);
        FilterActivity activity = start(FilterActivity.class, Constants.FILTER);
        Bitmap look = filled(100, 100, Color.BLUE);
        // The callback with index 0 hands the look bitmap to the activity as a loaded filter
        // would.
        new FilterCallbacks(activity, 0).onBitmap(look);
        activity.strengthBar.setProgress(75);
        // setProgress does not call onStopTrackingTouch, so the listener's stop is called by hand
        // to make the activity apply the mix.
        shadowOf(activity.strengthBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.strengthBar);
        GPUImageTwoInputFilter dissolve = (GPUImageTwoInputFilter) ShadowGPUImage.filter;
        // Progress 75 should give a mix of 0.75.
        assertEquals(0.75f, floatField(GPUImageMixBlendFilter.class, dissolve, "mix"), 1e-4f);
        assertSame(look, dissolve.getBitmap());
        assertSame(activity.filterBitmap, ShadowGPUImage.image);
        activity.onItemClick(0);
        assertSame(activity.filterBitmap, ((BitmapDrawable) activity.filterImage.getDrawable()).getBitmap());
    }

    @Test
    @Config(shadows = ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
    public void filterAndOverlayFromHomeSaveWithoutTheDiscardDialog() throws Exception {
        savesIntoTheEditor(opened(FilterActivity.class, TestPictures.fromHome(HomeTools.FILTER, filled(100, 80, PHOTO))));
        savesIntoTheEditor(opened(OverlayActivity.class, TestPictures.fromHome(HomeTools.OVERLAY, filled(100, 80, PHOTO))));
        // No dialog was shown during either save, including a discard prompt.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void hslSendsTheChosenChannelAndValues() {
        AppState.currentBitmap = filled(100, 100, PHOTO);
        HSLActivity activity = start(HSLActivity.class, null);
        // Compare pressed and released before any bar moves: the picture as opened is back.
        stroke(activity.findViewById(R.id.ivCompare), 1, 1, 1, 1);
        // After a compare press and release with no bar moved, the preview must show the opened
        // bitmap object itself.
        assertSame(AppState.currentBitmap, ((BitmapDrawable) activity.previewView.getDrawable()).getBitmap());
        activity.onItemClick(2);
        View hue = activity.hueBar;
        stroke(hue, hue.getWidth() * 0.9f, hue.getHeight() / 2f, hue.getWidth() * 2f, hue.getHeight() / 2f);
        // Channel item 2 with the hue bar at its end should give this config, sent at intensity
        // 0.5.
        assertEquals("@selcolor yellow(1.0,0.0,0.0,0.0)", CGENativeLibrary.lastConfig);
        assertEquals(0.5f, CGENativeLibrary.lastIntensity, 1e-4f);
    }

    @Test
    @Config(shadows = ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
    public void overlayBlendsWithTheChosenMode() {
        AppState.currentBitmap = filled(100, 100, PHOTO);
        OverlayActivity activity = start(OverlayActivity.class, Constants.EXPOSURE);
        activity.setSourceBitmap(filled(50, 50, Color.BLUE));
        // Tabs are indexed by ExtendedBlendMode ordinal, so this selects the hue blend.
        activity.effectTabs.getTabAt(ExtendedBlendMode.HUE.ordinal()).select();
        assertTrue(ShadowGPUImage.filter instanceof GPUImageHueBlendFilter);
        // The blend's second input is the effect bitmap, and the picture under it is resultBitmap.
        assertSame(activity.effectBitmap, ((GPUImageTwoInputFilter) ShadowGPUImage.filter).getBitmap());
        assertSame(activity.resultBitmap, ShadowGPUImage.image);
    }

    @Test
    public void glitchFromHomeSavesItsResultToTheEditor() throws Exception {
        GlitchActivity activity = opened(GlitchActivity.class, TestPictures.fromHome(HomeTools.GLITCH, filled(100, 80, PHOTO)));
        activity.onItemClick(1);
        // Clearing the picture first means a non-null value afterwards must come from the save.
        AppState.currentBitmap = null;
        savesIntoTheEditor(activity);
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("done"));
        assertNotNull(AppState.currentBitmap);
    }

    @Test
    public void sketchSavesItsResultToTheEditor() throws Exception {
        AppState.currentBitmap = filled(100, 80, PHOTO);
        SketchActivity activity = start(SketchActivity.class, Constants.SKETCH);
        // The processor is set later than onCreate, so choosing an item must wait for it.
        waitUntil(() -> activity.processor != null);
        activity.onItemClick(1);
        AppState.currentBitmap = null;
        shadowOf(activity).clickMenuItem(R.id.mSave);
        // Unlike savesIntoTheEditor, this expects the save to finish the activity at once, with no
        // waiting.
        assertTrue(activity.isFinishing());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("done"));
        assertSame(activity.sketchBitmap, AppState.currentBitmap);
    }
}
