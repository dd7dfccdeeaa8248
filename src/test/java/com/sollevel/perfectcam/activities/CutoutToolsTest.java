/*
 * Robolectric tests of the cut-out screens: the eraser, backdrop, background, drip, art and
 * silhouette. Each works on a 60x80 white picture, with or without a red rectangle as the figure.
 * A MockWebServer is started before each test to serve the list images and is shut down after it,
 * together with Glide. Most tests save through a TestPictures helper and check that the saved
 * picture's centre has the figure's colour and that the point (2,2) has the chosen background's
 * colour.
 */
package com.sollevel.perfectcam.activities;

import static com.sollevel.perfectcam.TestPictures.assertColor;
import static com.sollevel.perfectcam.TestPictures.build;
import static com.sollevel.perfectcam.TestPictures.cutOutAndSave;
import static com.sollevel.perfectcam.TestPictures.filled;
import static com.sollevel.perfectcam.TestPictures.png;
import static com.sollevel.perfectcam.TestPictures.waitUntil;
import static com.sollevel.perfectcam.TestPictures.withRect;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.TestPictures;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.tools.HomeTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import app.motion.EraseView;
import okhttp3.mockwebserver.MockWebServer;
import state.AppState;

/**
 * The cut-out tools on a red figure on a white picture made here; their list images come from a
 * local server (blue, except the portrait's front layer, which is transparent).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutToolsTest {
    private MockWebServer server;

    private static Bitmap figure(boolean withFigure) {
        // The red rectangle spans x 20 to 40 and y 25 to 55, so it covers the centre (30,40); the
        // corners stay white.
        return withFigure ? withRect(60, 80, Color.WHITE, Color.RED, 20, 25, 40, 55) : filled(60, 80, Color.WHITE);
    }

    @Before
    public void serveImages() throws IOException {
        byte[] blue = png(filled(8, 8, Color.BLUE)), clear = png(filled(8, 8, Color.TRANSPARENT));
        // The response depends on the request text: requests with "/art-0" and without "mask" get
        // the transparent image, and all others get blue.
        server = TestPictures.serveImages(request -> request.contains("/art-0") && !request.contains("mask") ? clear : blue);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
        Glide.tearDown();
    }

    private static <T extends Activity> T open(Class<T> type, String open, Bitmap bitmap) {
        // Whatever activity type is opened, the picture is also stored in the static
        // EraseActivity.sharedBitmap before the activity is built.
        EraseActivity.sharedBitmap = bitmap;
        return build(type, open, bitmap).setup().get();
    }

    private static void assertFigureOver(int background, int figure, Bitmap saved) {
        // For a 60x80 picture the centre is (30,40), inside the figure; (2,2) lies outside it.
        assertColor(figure, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertColor(background, saved.getPixel(2, 2));
    }

    private static EraseActivity openEraser(Bitmap bitmap) throws InterruptedException {
        EraseActivity activity = open(EraseActivity.class, Constants.CUTOUT, bitmap);
        // The eraser view is created and laid out only after setup, and the touch points and scale
        // depend on its size, so the test waits for a non-zero width.
        waitUntil(() -> activity.eraserView != null && activity.eraserView.getWidth() > 0);
        return activity;
    }

    @Test
    public void cutoutFromHomeMakesTheBackgroundTransparent() throws InterruptedException {
        EraseActivity activity = openEraser(figure(true));
        activity.findViewById(R.id.ivAI).performClick();
        // One history entry means the automatic cut-out was recorded as a single edit.
        waitUntil(() -> activity.eraserView.history.size() == 1);
        shadowOf(activity).clickMenuItem(R.id.mSave);
        // Saving hands the result back through AppState.currentBitmap; the checks expect the
        // original width, a transparent background at (5,5) and red at the figure's centre.
        Bitmap saved = AppState.currentBitmap;
        assertEquals(60, saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertColor(Color.RED, saved.getPixel(30, 40));
    }

    @Test
    public void eraserClearsThePointAndUndoRestoresIt() throws InterruptedException {
        EraseView view = openEraser(figure(true)).eraserView;
        // Down and up at the same point make a one-point stroke in view coordinates.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The centre is taken again in workBitmap pixels, which can differ from view pixels.
        int cx = view.workBitmap.getWidth() / 2, cy = view.workBitmap.getHeight() / 2;
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(cx, cy)));
        // A second stroke that a second finger ends is an edit of its own: undo takes only it back.
        float up = 12 * view.ratio();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y - up, 0));
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids default to 0, so the second finger gets id 1.
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x;
        at[0].y = y - up;
        at[1].x = x + up;
        at[1].y = y;
        // The pointer index 1 is shifted into the action with ACTION_POINTER_INDEX_SHIFT, and the
        // event carries two pointers; this ends the stroke without an ACTION_UP.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The stroke's point is already cleared when the second finger lands.
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(cx, cy - 12)));
        ((Activity) view.getContext()).findViewById(R.id.iUndo).performClick();
        // The first undo restores only the second stroke; the first point stays cleared.
        assertColor(Color.RED, view.getFinalBitmap().getPixel(cx, cy - 12));
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(cx, cy)));
        ((Activity) view.getContext()).findViewById(R.id.iUndo).performClick();
        // The second undo restores the first stroke.
        assertColor(Color.RED, view.getFinalBitmap().getPixel(cx, cy));
    }

    @Test
    public void pictureWithoutFigureShowsNoHumanAndChangesNothing() throws InterruptedException {
        EraseActivity activity = openEraser(figure(false));
        activity.findViewById(R.id.ivAI).performClick();
        // The looper is advanced by one second of main-thread time so the failed detection can
        // post its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
        assertEquals(activity.getString(R.string.txt_not_detect_human), toast.getText().toString());
        // With no figure found there is no history entry, and the picture stays white.
        assertEquals(0, activity.eraserView.history.size());
        Bitmap now = activity.eraserView.getFinalBitmap();
        assertColor(Color.WHITE, now.getPixel(now.getWidth() / 2, now.getHeight() / 2));
    }

    @Test
    public void backdropAndBackgroundPutTheFigureOverTheChosenBackground() throws InterruptedException {
        BackdropActivity backdrop = open(BackdropActivity.class, Constants.DROP, figure(true));
        // The lottie view going GONE is the signal that loading is done, so only then is an item
        // chosen.
        waitUntil(() -> backdrop.findViewById(R.id.lottie).getVisibility() == View.GONE);
        // Item 1's image is served blue, which becomes the expected background.
        backdrop.onItemClick(1);
        assertFigureOver(Color.BLUE, Color.RED, cutOutAndSave(backdrop, R.id.ivBg, R.id.ivBg2));
        // The same figure is opened again, this time in the background screen.
        BackgroundActivity background = open(BackgroundActivity.class, Constants.BACKGROUND, figure(true));
        waitUntil(() -> background.findViewById(R.id.lottie).getVisibility() == View.GONE);
        background.onItemClick(1);
        assertFigureOver(Color.BLUE, Color.RED, cutOutAndSave(background, R.id.ivBg));
    }

    @Test
    public void backdropFromHomeSavesIntoTheEditorAfterTheEraser() throws InterruptedException {
        BackdropActivity backdrop = Robolectric.buildActivity(BackdropActivity.class, TestPictures.fromHome(HomeTools.BACKDROP, figure(true))).setup().get();
        waitUntil(() -> backdrop.findViewById(R.id.lottie).getVisibility() == View.GONE);
        // The erase menu item must start EraseActivity for a result; the test builds that activity
        // from the same intent.
        shadowOf(backdrop).clickMenuItem(R.id.mErase);
        Intent erase = shadowOf(backdrop).getNextStartedActivityForResult().intent;
        EraseActivity eraser = Robolectric.buildActivity(EraseActivity.class, erase).setup().get();
        waitUntil(() -> eraser.eraserView != null && eraser.eraserView.getWidth() > 0);
        shadowOf(eraser).clickMenuItem(R.id.mSave);
        // The eraser's result code and intent are passed back to the backdrop as if the eraser had
        // finished.
        shadowOf(backdrop).receiveResult(erase, shadowOf(eraser).getResultCode(), shadowOf(eraser).getResultIntent());
        shadowOf(backdrop).clickMenuItem(R.id.mSave);
        // Saving from the backdrop must then open the editor.
        assertEquals(EditorActivity.class.getName(), shadowOf(backdrop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dripReturnsTheFigureOverItsBackground() throws InterruptedException {
        DripActivity activity = open(DripActivity.class, Constants.DRIP, figure(true));
        waitUntil(() -> activity.findViewById(R.id.lottie).getVisibility() == View.GONE);
        new DripCallback(activity, 5).onPositionSelected(1);
        // Item 1 is clicked after position 1 is selected through a DripCallback built on the
        // activity.
        activity.onItemClick(1);
        assertFigureOver(Color.BLUE, Color.RED, cutOutAndSave(activity, R.id.ivBg, R.id.ivImage));
    }

    @Test
    public void artReturnsTheFigureBetweenItsLayers() throws InterruptedException {
        ArtActivity activity = open(ArtActivity.class, Constants.PORTRAIT, figure(true));
        waitUntil(() -> activity.findViewById(R.id.lottie).getVisibility() == View.GONE);
        // Item 0 is the one whose front layer is served transparent, so the red figure shows
        // between the blue back and the clear front.
        activity.onItemClick(0);
        assertFigureOver(Color.BLUE, Color.RED, cutOutAndSave(activity, R.id.ivBack, R.id.ivFront));
    }

    @Test
    public void silhouetteIsBlackWhereTheFigureWas() throws InterruptedException {
        SilhouetteActivity activity = open(SilhouetteActivity.class, Constants.SILHOUETTE, figure(true));
        // Here the figure's place is expected to turn black over the blue background, and the test
        // does not wait for the lottie view first.
        assertFigureOver(Color.BLUE, Color.BLACK, cutOutAndSave(activity, R.id.ivBg, R.id.ivTint));
    }
}
