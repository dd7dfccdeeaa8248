/*
 * Checks the body warp by driving its crop editor directly instead of by touch. warped builds a
 * striped picture, opens BodyActivity with it, centres the selection and feeds the editor's
 * listener a start and two progress values. The tests compare resultBitmap with sourceBitmap pixel
 * by pixel, inside and outside the editor's region. They also check that a committed step survives
 * undo and redo.
 */
package com.sollevel.perfectcam.activities;

import static com.sollevel.perfectcam.TestPictures.build;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.SeekBar;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import mesh.CropEditor;

/** The body warp as the editor opens it (BODY: OPEN=CROP, picture in AppState). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BodyActivityTest {

    /** Vertical stripes 4 px wide, so a sideways warp moves colours. */
    static BodyActivity warped() {
        // (x / 4) % 2 alternates every 4 columns: x = 0..3 gives 0 (black), x = 5 gives 1 (white).
        Bitmap stripes = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                stripes.setPixel(x, y, (x / 4) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        BodyActivity body = build(BodyActivity.class, Constants.CROP, stripes).setup().get();
        // Idling runs the posted layout passes, so the image and selection views have real widths
        // before they are centred.
        shadowOf(Looper.getMainLooper()).idle();
        CropEditor crop = body.cropEditor;
        // The translation that centres the selection is half the image size minus half the
        // selection size; with widths 400 and 100 this is 200 - 50 = 150.
        crop.selectionView.setTranslationX(crop.imageView.getWidth() / 2f - crop.selectionView.getWidth() / 2f);
        crop.selectionView.setTranslationY(crop.imageView.getHeight() / 2f - crop.selectionView.getHeight() / 2f);
        // The listener is called in the order a drag would produce: start, then progress 0, then
        // 50.
        crop.listener.onCropStarted();
        crop.listener.onCropProgress(0);
        crop.listener.onCropProgress(50);
        return body;
    }

    /**
     * Counts pixels that differ, either only inside the half-open box [left, right) by [top,
     * bottom) or only outside it. Both bitmaps are read at a's size, so b must be at least as
     * large.
     */
    static int differing(Bitmap a, Bitmap b, int left, int top, int right, int bottom, boolean inside) {
        int count = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                boolean in = x >= left && x < right && y >= top && y < bottom;
                count += in == inside && a.getPixel(x, y) != b.getPixel(x, y) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void warpChangesOnlyTheSelectedRegion() {
        BodyActivity body = warped();
        CropEditor crop = body.cropEditor;
        // The right and bottom edges are exclusive: region origin plus the region bitmap's size.
        int right = crop.regionX + crop.regionBitmap.getWidth(), bottom = crop.regionY + crop.regionBitmap.getHeight();
        assertTrue(differing(body.resultBitmap, body.sourceBitmap, crop.regionX, crop.regionY, right, bottom, true) > 0);
        // Zero differences outside the box means the warp did not spill past the region.
        assertEquals(0, differing(body.resultBitmap, body.sourceBitmap, crop.regionX, crop.regionY, right, bottom, false));
    }

    @Test
    public void undoBringsBackTheStepBefore() {
        BodyActivity body = warped();
        // Ending the touch on the seek bar commits the step, which this test expects to find saved
        // as main_1.png in the files directory.
        body.cropEditor.onStopTrackingTouch((SeekBar) body.findViewById(R.id.sbBody));
        assertTrue(new File(body.getFilesDir(), "main_1.png").exists());
        assertFalse(body.resultBitmap.sameAs(body.sourceBitmap));
        body.findViewById(R.id.iUndo).performClick();
        // sameAs compares pixels, so undo must restore the source pixels, not merely some bitmap.
        assertTrue(body.resultBitmap.sameAs(body.sourceBitmap));
        body.findViewById(R.id.iRedo).performClick();
        assertFalse(body.resultBitmap.sameAs(body.sourceBitmap));
    }
}
