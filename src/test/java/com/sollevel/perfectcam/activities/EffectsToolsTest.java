/*
 * Robolectric tests, drawn with native graphics, for the exposure, neon, pattern, sky and motion
 * tools. Each test opens one tool's activity on a picture made here and drives it as a user would.
 * It then reads pixels from the saved or shown bitmap. The tools' list images come from a local
 * server that serves png(path) and is started before each test and shut after it. GPUImage is
 * replaced by Recorder, so the exposure test checks what reaches the renderer rather than a GL
 * result.
 */
package com.sollevel.perfectcam.activities;

import static com.sollevel.perfectcam.TestPictures.build;
import static com.sollevel.perfectcam.TestPictures.cutOutAndSave;
import static com.sollevel.perfectcam.TestPictures.filled;
import static com.sollevel.perfectcam.TestPictures.waitUntil;
import static com.sollevel.perfectcam.TestPictures.withGles2;
import static com.sollevel.perfectcam.TestPictures.withRect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.TestPictures;
import com.sollevel.perfectcam.constants.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The effect tools on pictures made here: a red figure on white (on blue for Sky). List images come
 * from a local server: neon back part a blue band, front part a green square, pattern blue, sky
 * green, exposure texture yellow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsToolsTest {
    private MockWebServer server;

    /**
     * A w×h picture of the ground colour with a red rectangle from (left, top) to (right, bottom);
     * for example, (100, 100, WHITE, 30, 30, 70, 70) puts a 40×40 red square in the middle.
     */
    private static Bitmap picture(int w, int h, int ground, int left, int top, int right, int bottom) {
        return withRect(w, h, ground, Color.RED, left, top, right, bottom);
    }

    /**
     * The checks run in order, so a path containing both "back" and "front" gets the back band.
     * Any path that matches none of the words gets plain yellow.
     */
    private static byte[] png(String path) {
        if (path.contains("back")) return TestPictures.png(withRect(100, 100, Color.TRANSPARENT, Color.BLUE, 0, 45, 100, 55));
        if (path.contains("front")) return TestPictures.png(withRect(100, 100, Color.TRANSPARENT, Color.GREEN, 35, 35, 45, 45));
        return TestPictures.png(filled(100, 100, path.contains("pt-") ? Color.BLUE : path.contains("cloudy") ? Color.GREEN : Color.YELLOW));
    }

    @Before
    public void serveImages() throws IOException {
        server = TestPictures.serveImages(EffectsToolsTest::png);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
        // Releases the Glide singleton so the next test builds its own against its own server.
        Glide.tearDown();
    }

    /**
     * Takes fractions of the bitmap's size: 0.5 on a 100-wide bitmap gives pixel 50. The cast
     * truncates, so a fraction of 1 would fall outside the bitmap.
     */
    private static void assertColor(int expected, Bitmap b, float x, float y) {
        TestPictures.assertColor(expected, b.getPixel((int) (x * b.getWidth()), (int) (y * b.getHeight())));
    }

    /** GPUImage draws with GL, which can't run here: this records what reaches it instead. */
    static final class Recorder extends GPUImage {
        /**
         * Stays null until the activity sets a filter, which the exposure test polls for.
         */
        GPUImageFilter filter;
        Bitmap image;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void setFilter(GPUImageFilter filter) {
            this.filter = filter;
        }

        @Override
        public void setImage(Bitmap bitmap) {
            image = bitmap;
        }

        @Override
        public Bitmap getBitmapWithFilterApplied() {
            // Returns the input unchanged, so any reader of the "filtered" result gets the very
            // bitmap the activity set.
            return image;
        }
    }

    @Test
    public void exposureBlendsTheTextureOverTheFigureWithTheChosenMode() throws InterruptedException {
        ExposureActivity activity = withGles2(build(ExposureActivity.class, Constants.EXPOSURE,
                picture(100, 100, Color.WHITE, 30, 30, 70, 70))).setup().get();
        // The source bitmap is filled in asynchronously, so the test polls before reading it.
        waitUntil(() -> activity.sourceBitmap != null);
        // Pixel (5, 5) lies in the white ground outside the red square (30 to 70), so alpha 0
        // shows the ground was cut away.
        assertEquals(0, Color.alpha(activity.sourceBitmap.getPixel(5, 5)));
        Recorder recorder = new Recorder(activity);
        // The renderer is swapped in after setup and before the item click, so the filter the
        // click builds reaches the recorder.
        activity.filterRenderer = recorder;
        activity.onItemClick(1);
        waitUntil(() -> recorder.filter != null);
        // Selects by BlendMode ordinal, which holds only while the tab order matches the enum's
        // declaration order.
        activity.effectTabs.getTabAt(BlendMode.MULTIPLY.ordinal()).select();
        assertTrue(recorder.filter instanceof GPUImageMultiplyBlendFilter);
        // The filter's second input is the served texture, so its centre must be the yellow image.
        assertColor(Color.YELLOW, ((GPUImageTwoInputFilter) recorder.filter).getBitmap(), 0.5f, 0.5f);
        // The same instance, not a copy: the cut-out figure itself is the image being filtered.
        assertSame(activity.sourceBitmap, recorder.image);
    }

    @Test
    public void neonPutsTheFigureBetweenTheRingParts() throws InterruptedException {
        NeonActivity activity = build(NeonActivity.class, Constants.NEON, picture(100, 100, Color.WHITE, 30, 30, 70, 70))
                .setup().get();
        activity.onItemClick(1);
        Bitmap saved = cutOutAndSave(activity, R.id.ivBack, R.id.ivFont, R.id.ivCover);
        // The back band fills rows 45 to 55 across the full width. At x 0.1 it lies outside the
        // red square, so blue shows.
        assertColor(Color.BLUE, saved, 0.1f, 0.5f);
        // At (60, 50) the figure covers the band, so the figure sits above the back part.
        assertColor(Color.RED, saved, 0.6f, 0.5f);
        // (40, 40) lies inside both the red square and the green square (35 to 45), so green
        // showing puts the front part above the figure.
        assertColor(Color.GREEN, saved, 0.4f, 0.4f);
    }

    @Test
    public void patternPutsTheFigureOverThePattern() throws InterruptedException {
        PatternActivity activity = build(PatternActivity.class, Constants.PATTERN, picture(100, 100, Color.WHITE, 30, 30, 70, 70))
                .setup().get();
        Bitmap saved = cutOutAndSave(activity, R.id.iBg);
        assertColor(Color.RED, saved, 0.5f, 0.5f);
        // The corner (5, 5) was white ground; blue there means the ground was removed and the
        // pattern shows through.
        assertColor(Color.BLUE, saved, 0.05f, 0.05f);
    }

    @Test
    public void skyReplacesTheSkyAndKeepsTheRest() throws InterruptedException {
        SkyActivity activity = build(SkyActivity.class, Constants.FILTER, picture(100, 100, Color.BLUE, 40, 40, 60, 60))
                .setup().get();
        // Waits until the blue corner of the cover is transparent, i.e. the sky has been cut out,
        // before a new sky is chosen.
        waitUntil(() -> Color.alpha(((BitmapDrawable) activity.coverView.getDrawable()).getBitmap().getPixel(2, 2)) == 0);
        activity.onItemClick(1);
        Bitmap saved = cutOutAndSave(activity, R.id.ivBg);
        assertColor(Color.GREEN, saved, 0.05f, 0.05f);
        assertColor(Color.RED, saved, 0.5f, 0.5f);
    }

    @Test
    public void motionDrawsTheChosenNumberOfCopies() throws InterruptedException {
        // The static field outlives activity instances, so it is cleared to keep an earlier test's
        // overlay from carrying over.
        MotionActivity.overlayBitmap = null;
        MotionActivity activity = build(MotionActivity.class, null, picture(400, 100, Color.WHITE, 10, 40, 30, 60))
                .setup().get();
        waitUntil(() -> activity.overlayEnabled);
        activity.countSeekBar.setProgress(3);
        Bitmap frame = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
        int figures = 0;
        // Counts each white-to-coloured edge along row 50, starting at x = 1 so that x - 1 exists.
        // Copies that touch or overlap would merge into one edge.
        for (int x = 1; x < frame.getWidth(); x++) {
            if (frame.getPixel(x, 50) != Color.WHITE && frame.getPixel(x - 1, 50) == Color.WHITE) figures++;
        }
        // Progress 3 must give four separate figures in the row.
        assertEquals(4, figures);
    }
}
