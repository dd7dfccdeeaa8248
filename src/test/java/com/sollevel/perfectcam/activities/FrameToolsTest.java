/*
 * Robolectric tests, drawn with native graphics, for the Frame, Ratio, Square, Mirror and Cropper
 * activities. Each test opens a tool through open(), which builds and sets up the activity and
 * then drains the main looper. It then feeds the tool through its callbacks or controls, and saves
 * through save(). save() drains the looper again, clicks the save menu item and returns the static
 * AppState.currentBitmap that saving leaves behind. Frame and Square feed their downloaded images
 * straight into FrameCallback and SquareCallback, built with the activity and an index, instead of
 * loading them.
 */
package com.sollevel.perfectcam.activities;

import static com.sollevel.perfectcam.TestPictures.assertColor;
import static com.sollevel.perfectcam.TestPictures.build;
import static com.sollevel.perfectcam.TestPictures.withRect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Constants;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.adjust.AspectRatio;
import state.AppState;

/** Frame, Ratio, Square, Mirror and Cropper on pictures made here, opened as the editor opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameToolsTest {

    /** A picture of one colour with its right half another (a transparent right half stays transparent). */
    private static Bitmap picture(int w, int h, int color, int right) {
        // The rectangle runs from w/2 to w. For example, (100, 100, BLUE, TRANSPARENT) gives
        // columns 0 to 49 blue and 50 to 99 transparent.
        return withRect(w, h, color, right, w / 2f, 0, w, h);
    }

    private static <T extends Activity> T open(Class<T> type, String open, Bitmap bitmap) {
        T activity = build(type, open, bitmap).setup().get();
        // Runs work posted during setup, so views and lists are filled before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Bitmap save(Activity activity) {
        // Pending main-thread work must land first, or the save would miss the latest change.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.mSave);
        // A static, so this is whatever the last save in the process stored.
        return AppState.currentBitmap;
    }

    @Test
    public void frameOpaquePixelsCoverThePhoto() {
        FrameActivity activity = open(FrameActivity.class, Constants.FRAME, picture(100, 100, Color.RED, Color.RED));
        // a frame opaque (blue) on its left half, transparent on its right half
        new FrameCallback(activity, 0).onBitmap(picture(100, 100, Color.BLUE, Color.TRANSPARENT));
        Bitmap saved = save(activity);
        // A quarter of the width falls in the frame's opaque half, which covers the photo.
        assertColor(Color.BLUE, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        // Three quarters of the width falls in the frame's transparent half, where the red photo
        // shows.
        assertColor(Color.RED, saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
    }

    @Test
    public void frameTabsAndListFollowEachOther() {
        FrameActivity activity = open(FrameActivity.class, Constants.FRAME, picture(100, 100, Color.RED, Color.RED));
        LinearLayoutManager list = (LinearLayoutManager) activity.styleList.getLayoutManager();
        activity.titleTabs.getTabAt(2).view.performClick(); // Love: items 17 to 22
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the tab scrolls the list so that the tab's first item, 17, comes first.
        assertEquals(17, list.findFirstVisibleItemPosition());
        // Ties that position to the data: item 17 must be the first Love image.
        assertEquals("85fC4m13/love01.png", activity.ringModel.getData().get(0).getDetails().get(17).getImage());
        // a finger drags the list some nine items on, into Family (items 23 to 61)
        long t = SystemClock.uptimeMillis();
        activity.styleList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        // Ten moves of 60 px each drag the list 600 px to the left in total.
        for (int i = 1; i <= 10; i++) {
            activity.styleList.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 300 - 60 * i, 20, 0));
        }
        int first = list.findFirstVisibleItemPosition();
        // The message shows the actual position if it falls outside Family's range, 23 to 61.
        assertTrue(String.valueOf(first), first >= 23 && first < 62);
        assertTrue(activity.titleTabs.getTabAt(3).view.isSelected());
        assertFalse(activity.titleTabs.getTabAt(2).view.isSelected());
        // Lifts the finger so no drag is left open.
        activity.styleList.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, -300, 20, 0));
    }

    @Test
    public void ratioSixteenByNineKeepsTheBackgroundAround() {
        RatioActivity activity = open(RatioActivity.class, Constants.RATIO, picture(60, 60, Color.RED, Color.RED));
        activity.onRatioSelected(new AspectRatio(16, 9));
        activity.selectOption(4); // black background
        Bitmap saved = save(activity);
        // The 0.03 tolerance allows for integer sizes; 16/9 is about 1.778.
        assertEquals(16f / 9f, saved.getWidth() / (float) saved.getHeight(), 0.03f);
        // Two pixels in from the left is outside the photo, on the black background.
        assertColor(Color.BLACK, saved.getPixel(2, saved.getHeight() / 2));
        assertColor(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void squareKeepsThePhotoInsideTheMask() throws InterruptedException {
        SquareActivity activity = open(SquareActivity.class, Constants.SPLASH, picture(80, 80, Color.RED, Color.RED));
        // Polls for up to 50 × 20 ms, about one second, idling the looper each time so that posted
        // work can set the thumbnail.
        for (int i = 0; i < 50 && activity.thumbBitmap == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        new SquareCallback(activity, 2).onPositionSelected(1); // the photo goes into the shape
        new SquareCallback(activity, 1).onBitmap(picture(80, 80, Color.WHITE, Color.TRANSPARENT)); // mask: left half
        new SquareCallback(activity, 0).onBitmap(picture(80, 80, Color.TRANSPARENT, Color.TRANSPARENT)); // frame
        shadowOf(Looper.getMainLooper()).idle();
        // Draws the view itself at its own size, since the result is checked on screen rather than
        // through a save.
        Bitmap drawn = Bitmap.createBitmap(activity.squareView.getWidth(), activity.squareView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.squareView.draw(new Canvas(drawn));
        // The left quarter is inside the white half of the mask, so the red photo shows there.
        assertColor(Color.RED, drawn.getPixel(drawn.getWidth() / 4, drawn.getHeight() / 2));
        // The right side is outside the mask and the frame is transparent there, so nothing is
        // drawn.
        assertEquals(0, Color.alpha(drawn.getPixel(drawn.getWidth() * 3 / 4, drawn.getHeight() / 2)));
    }

    @Test
    public void mirrorTwoWayIsLeftRightSymmetric() {
        MirrorActivity activity = open(MirrorActivity.class, Constants.MIRROR, picture(200, 200, Color.RED, Color.BLUE));
        activity.onItemClick(0);
        Bitmap saved = save(activity);
        int w = saved.getWidth(), y = saved.getHeight() / 2;
        // For w = 200 this samples x = 25, 53 and 75 against their mirrors at 174, 146 and 124.
        for (int x : new int[]{w / 8, w / 4 + 3, w * 3 / 8}) {
            assertColor(saved.getPixel(x, y), saved.getPixel(w - 1 - x, y));
        }
        // The samples must differ, so that a single flat colour cannot pass the symmetry check.
        assertNotEquals(saved.getPixel(w / 8, y), saved.getPixel(w * 3 / 8, y));
    }

    @Test
    public void cropperTurnsAndCropsSquare() {
        CropperActivity activity = open(CropperActivity.class, Constants.CROP, picture(200, 100, Color.RED, Color.BLUE));
        // Turning a 200×100 picture swaps its sides, as the next checks show.
        activity.findViewById(R.id.iRight).performClick();
        Bitmap turned = activity.cropView.getCroppedImage();
        assertEquals(100, turned.getWidth());
        assertEquals(200, turned.getHeight());
        activity.onRatioSelected(new AspectRatio(1, 1));
        Bitmap square = save(activity);
        // A delta of 1 allows for rounding in the crop.
        assertEquals(square.getWidth(), square.getHeight(), 1);
        // The square keeps nearly all of the 100 px short side.
        assertTrue(square.getWidth() >= 99);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
