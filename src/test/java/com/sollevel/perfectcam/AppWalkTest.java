/*
 * Walks the app's screens under Robolectric with native graphics: Home's tool tiles, My works, the
 * collage with its crop and edit tools, and every page of the editor. Each opener's started intent
 * is checked for the expected class, and that class is built with the same intent. It is then
 * given a second of looper time and checked for a non-empty content view. Next, save taps the save
 * menu and expects either a done result or, for the editor and the collage, a Share screen. Two
 * shadows let GPUImage and DessyActivity run without GL or native code, and picture supplies a
 * small image for each opener.
 */
package com.sollevel.perfectcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Pair;
import android.view.ViewGroup;

import com.sollevel.perfectcam.activities.*;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.tools.HomeTools;
import com.sollevel.perfectcam.tools.iType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import state.AppState;

/** Every screen of the manifest, opened the way the app opens it, shown, and saved (or closed). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppWalkTest.NoGl.class, AppWalkTest.NoDessyLib.class},
        instrumentedPackages = {"jp.co.cyberagent.android.gpuimage", "com.sollevel.perfectcam.activities.DessyActivity"})
public class AppWalkTest {
    /** GPUImage's GL render can't run here (it waits for a frame forever): the picture passes unfiltered. */
    @Implements(GPUImage.class)
    public static class NoGl {
        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
            // Returns the same Bitmap object, unfiltered and not recycled.
            return bitmap;
        }
    }

    /** libdessy.so is not in the first commit and Robolectric loads no native library: its filter is a no-op here. */
    @Implements(DessyActivity.class)
    public static class NoDessyLib extends org.robolectric.shadows.ShadowActivity {
        /**
         * An empty static initializer replaces DessyActivity's own; this works because the class
         * is listed in instrumentedPackages.
         */
        @Implementation
        protected static void __staticinitializer__() {
        }
    }

    // Each row pairs a Home tool with the activity its opener must start; homeOpeners runs them in
    // this order.
    private static final Object[][] HOME = {{HomeTools.SKY, SkyActivity.class}, {HomeTools.BLUR, BlurActivity.class},
            {HomeTools.PATTERN, PatternActivity.class}, {HomeTools.OVERLAY, OverlayActivity.class},
            {HomeTools.FILTER, FilterActivity.class}, {HomeTools.FRAME, FrameActivity.class},
            {HomeTools.CUTOUT, EraseActivity.class}, {HomeTools.PORTRAIT, ArtActivity.class},
            {HomeTools.SILHOUETTE, SilhouetteActivity.class}, {HomeTools.EXPOSURE, ExposureActivity.class},
            {HomeTools.PIX, PixActivity.class}, {HomeTools.SPLASH, ColorActivity.class}, {HomeTools.NEON, NeonActivity.class},
            {HomeTools.PROFILE, ProfileActivity.class}, {HomeTools.MOTION, MotionActivity.class},
            {HomeTools.BACKDROP, BackdropActivity.class}, {HomeTools.GLITCH, GlitchActivity.class},
            {HomeTools.DRIP, DripActivity.class}};

    static Bitmap picture() {
        // A white 120x90 picture with a circle of radius 30 in the middle, drawn anti-aliased in
        // the default paint colour, black.
        Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        new android.graphics.Canvas(b).drawCircle(60, 45, 30, new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG));
        return b;
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 100 ms looper time plus a 10 ms real sleep, so background threads
        // also get to run. The assert names what on failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Starts the screen the opener asked for and checks that its layout shows. */
    static <T extends Activity> T open(Intent intent, Class<T> expected) throws InterruptedException {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        ConfigurationInfo gles2 = new ConfigurationInfo(); // a phone with OpenGL ES 2 (GPUImage asks)
        // reqGlEsVersion holds the major version in the high 16 bits, so 0x20000 is 2.0. It is set
        // before setup so that onCreate sees it.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        T screen = controller.setup().get();
        for (int i = 0; i < 10; i++) { // a second on screen: first renders and loads finish
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A child in the content frame shows that the layout was set.
        assertTrue(expected.getSimpleName(), ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
        return screen;
    }

    /** Save: a tool finishes with "done"; the editor and the collage open Share with the saved file. */
    static <T extends Activity> T save(T screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        while (shadowOf(screen).getNextStartedActivity() != null) ; // the tools it opened before
        shadowOf(screen).clickMenuItem(R.id.mSave);
        // && binds tighter than ||. Share is expected from the collage, or from an editor not
        // opened with OPEN = COLLAGE; an editor opened for the collage finishes like a tool.
        if (screen instanceof CollageActivity || screen instanceof EditorActivity
                && !Constants.COLLAGE.equals(screen.getIntent().getStringExtra(Constants.OPEN))) {
            waitFor(name + " opens Share", () -> shadowOf(screen).peekNextStartedActivity() != null);
            close(open(shadowOf(screen).getNextStartedActivity(), ShareActivity.class));
            return screen;
        }
        waitFor(name + " finishes on save", screen::isFinishing);
        // A tool returns RESULT_OK with a done extra whose value is done.
        assertEquals(name, Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(name, "done", shadowOf(screen).getResultIntent().getStringExtra("done"));
        return screen;
    }

    /** Screens with no save (Share, My works) close with the toolbar's up button. */
    static void close(Activity screen) {
        // android.R.id.home is the menu id of the toolbar's up button.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
    }

    static HomeActivity home() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).setClassName("com.sollevel.perfectcam", StartingActivity.class.getName());
        StartingActivity start = Robolectric.buildActivity(StartingActivity.class, launch).setup().get();
        // Four seconds of looper time let the start screen reach its start of Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is built with the intent the start screen sent, as on a device.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @Test
    public void homeOpeners() throws Exception {
        HomeActivity home = home();
        for (Object[] row : HOME) {
            home.tool = (HomeTools) row[0];
            // openToolActivity starts the tool for a result, so its intent is taken from that
            // queue.
            home.openToolActivity(picture());
            save(open(shadowOf(home).getNextStartedActivityForResult().intent, (Class<? extends Activity>) row[1]));
        }
        home.findViewById(R.id.tvWorks).performClick();
        close(open(shadowOf(home).getNextStartedActivity(), WorkActivity.class));
        ArrayList<String> paths = new ArrayList<>();
        // Two PNG files are written so that onPicturesPicked gets real paths.
        for (int i = 0; i < 2; i++) {
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        home.tool = HomeTools.COLLAGE;
        home.onPicturesPicked(paths);
        CollageActivity collage = open(shadowOf(home).getNextStartedActivity(), CollageActivity.class);
        // The walk waits until the collage grid holds both pictures.
        waitFor("collage loads the picks", () -> collage.gridView.images.size() == 2);
        // The first cell is selected before the crop and edit tools are asked for.
        collage.gridView.selectedIndex = 0;
        collage.onToolSelected(iType.CROP);
        save(open(shadowOf(collage).getNextStartedActivityForResult().intent, CropperActivity.class));
        collage.onToolSelected(iType.EDIT);
        save(open(shadowOf(collage).getNextStartedActivityForResult().intent, EditorActivity.class));
        // The collage itself saves to Share.
        save(collage);
    }

    @Test
    public void editorOpeners() throws Exception {
        HomeActivity home = home();
        home.tool = HomeTools.EDITOR;
        home.openToolActivity(picture());
        EditorActivity editor = open(shadowOf(home).getNextStartedActivityForResult().intent, EditorActivity.class);
        waitFor("editor shows the picture", () -> editor.perfectView.getCurrentBitmap() != null);
        for (int page = 0; page <= 30; page++) {
            // Page 28 is checked against EraseActivity with CUTOUT directly rather than through
            // EditorToolMap; every other page takes its pair from the map.
            Pair<Class<? extends Activity>, String> tool = page == 28 ? new Pair<>(EraseActivity.class, Constants.CUTOUT)
                    : (Pair) new EditorToolMap(editor).get(page);
            if (tool == null) continue; // 29: no tool
            editor.showPage(page);
            Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(tool.second, intent.getStringExtra(Constants.OPEN));
            Activity screen = save(open(intent, tool.first));
            // The tool's result is handed back to the editor so it applies before the next page
            // opens.
            shadowOf(editor).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        // The editor was opened without OPEN = COLLAGE, so its save expects Share.
        save(editor);
    }
}
