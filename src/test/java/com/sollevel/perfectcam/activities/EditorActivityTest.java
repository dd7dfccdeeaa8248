/*
 * Robolectric tests of the editor opened as Home opens it, plus static helpers that the collage
 * tests also use. fromHome builds the activity and waits until its view holds a bitmap.
 * cropReturns fakes a crop round trip by putting the result in AppState.currentBitmap before
 * handing back a "done" result. save clicks the save menu item, advances the looper until the
 * share screen starts, and returns the file named in its "path" extra.
 */
package com.sollevel.perfectcam.activities;

import static com.sollevel.perfectcam.TestPictures.filled;
import static com.sollevel.perfectcam.TestPictures.opening;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.tools.iType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import picker.CollageEditor;
import state.AppState;

/** The editor as Home, the tools and save use it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    static Bitmap picture(int color) {
        // The picture is 120x80, so (60,40) is its centre.
        return filled(120, 80, color);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, and the loop stops early once it holds;
        // otherwise it runs at most 400 rounds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // Each round runs pending main-looper work, then sleeps 10 ms of real time so
            // background threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the condition still fails after about 4 seconds, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    /** Opened as Home opens it: the picture in AppState, extras openFrom and done. */
    static EditorActivity fromHome(Bitmap bitmap) throws InterruptedException {
        // The intent comes from TestPictures.opening with the PAINT open value, plus the "done"
        // extra.
        Intent intent = opening(EditorActivity.class, Constants.PAINT, bitmap).putExtra("done", "done");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The picture reaches the view asynchronously, so the editor is returned only once the
        // view has a bitmap.
        waitFor(() -> editor.perfectView.getCurrentBitmap() != null);
        return editor;
    }

    /** Opens the crop tool from the tool bar and lets it return "done" with the given picture. */
    static void cropReturns(EditorActivity editor, Bitmap result) {
        // The crop tool must start CropperActivity for a result, with OPEN set to CROP.
        editor.onToolSelected(iType.CROP);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropperActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Constants.CROP, started.intent.getStringExtra(Constants.OPEN));
        // The cropped picture travels through AppState.currentBitmap, not the result intent, so it
        // is set before the result is delivered.
        AppState.currentBitmap = result;
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("done", "done"));
        // Idling the main looper runs the work the editor posts when it handles the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap decode(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            // BitmapFactory.decodeStream returns null for data it cannot decode.
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Saves through the menu and returns the file the share screen is opened with. */
    static File save(Activity activity) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.mSave);
        waitFor(() -> {
            // Each poll advances the main looper by four seconds of its time, so delayed save work
            // can finish; peek leaves the started intent in place for the read that follows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The saved file's path comes from the share intent's "path" extra.
        return new File(share.getStringExtra("path"));
    }

    @Test
    public void pictureFromHomeReachesTheView() throws Exception {
        EditorActivity editor = fromHome(picture(Color.RED));
        assertEquals(Color.RED, editor.perfectView.getCurrentBitmap().getPixel(60, 40));
        // A width of 120 shows the picture reached the view at its own size.
        assertEquals(120, editor.perfectView.getCurrentBitmap().getWidth());
    }

    @Test
    public void toolDoneIsShown() throws Exception {
        EditorActivity editor = fromHome(picture(Color.RED));
        cropReturns(editor, picture(Color.BLUE));
        assertEquals(Color.BLUE, editor.perfectView.getCurrentBitmap().getPixel(60, 40));
    }

    @Test
    public void undoBringsBackThePictureBefore() throws Exception {
        EditorActivity editor = fromHome(picture(Color.RED));
        cropReturns(editor, picture(Color.BLUE));
        // Undo after the crop returns to the red picture, and redo brings the blue one back.
        editor.findViewById(R.id.iUndo).performClick();
        assertEquals(Color.RED, editor.perfectView.getCurrentBitmap().getPixel(60, 40));
        editor.findViewById(R.id.iRedo).performClick();
        assertEquals(Color.BLUE, editor.perfectView.getCurrentBitmap().getPixel(60, 40));
    }

    @Test
    public void touchOnThePictureClosesTheEffectsListAndKeepsTheTools() throws Exception {
        EditorActivity editor = fromHome(picture(Color.RED));
        editor.onToolSelected(iType.E_TOOLS);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rvEffects).getVisibility());
        // A touch down on the picture must hide the effects list while the bottom tool bar stays
        // visible.
        editor.perfectView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, editor.findViewById(R.id.rvEffects).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void saveWritesAFileForMyWorksAndOpensShare() throws Exception {
        EditorActivity editor = fromHome(picture(Color.GREEN));
        File file = save(editor);
        // The expected folder is the app name under Pictures in external storage.
        File works = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + editor.getString(R.string.app_name));
        assertEquals(works.getAbsolutePath(), file.getParentFile().getAbsolutePath());
        assertEquals(Color.GREEN, decode(file).getPixel(60, 40));
    }

    @Test
    public void textStickerIsAddedAndKeptOnSave() throws Exception {
        EditorActivity editor = fromHome(picture(Color.BLACK));
        editor.onToolSelected(iType.TEXT);
        // Idling lets the dialog fragment commit, so it can be found by its "CollageEditor" tag.
        shadowOf(Looper.getMainLooper()).idle();
        CollageEditor dialog = (CollageEditor) editor.getSupportFragmentManager().findFragmentByTag("CollageEditor");
        dialog.textEditor.setText("HELLO");
        // The text is applied by calling the dialog's callback directly with its edit state, not
        // through a button.
        dialog.callback.apply(dialog.editState);
        assertEquals(1, editor.perfectView.getStickers().size());
        Bitmap saved = decode(save(editor));
        // The picture is black, so its red channel is 0 everywhere; any saved pixel with red above
        // 200 must come from the text sticker.
        int white = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                white += Color.red(saved.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        assertTrue(white > 0);
    }
}
