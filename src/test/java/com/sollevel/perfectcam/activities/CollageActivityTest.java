/*
 * Robolectric tests that open the collage screen the way its intent sets it up, with three solid
 * red, green and blue PNG files written to temp files, and then check the grid. The helpers work
 * as a chain: open writes the photos, starts the activity and waits until all three are loaded,
 * drawn renders the grid view into a bitmap, and centerOf reads the pixel at a slot's centre. The
 * waiting, saving and decoding helpers come from EditorActivityTest, so these tests rely on those
 * staying package-visible. The tests cover padding and radius, replacing the photo in one slot,
 * rejected picks, and an overlay that must appear in the saved file.
 */
package com.sollevel.perfectcam.activities;

import static com.sollevel.perfectcam.TestPictures.filled;
import static com.sollevel.perfectcam.TestPictures.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ColorValue;
import app.adapter.ImageAdapter;

import com.bumptech.glide.Glide;
import com.sollevel.perfectcam.TestPictures;

import org.robolectric.RuntimeEnvironment;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.tools.iType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.MockWebServer;

/** The collage opened as Home opens it, with three picked photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {
    /**
     * The three colours are distinct, so the centre pixel of a slot shows which photo landed in
     * it.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * The photo is 100x100 and one colour, so the tests can read a loaded image at (50,50) to get
     * its colour.
     */
    static String photo(int color) throws Exception {
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), png(filled(100, 100, color)));
        return file.getAbsolutePath();
    }

    static CollageActivity open() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int color : COLORS) {
            paths.add(photo(color));
        }
        // The paths travel under "KEY_DATA_RESULT" with OPEN set to COLLAGE; setup() then runs the
        // activity through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", paths).putExtra(Constants.OPEN, Constants.COLLAGE);
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // The images arrive asynchronously, so this polls the main looper until all three are in;
        // if they do not arrive, waitFor fails the test.
        EditorActivityTest.waitFor(() -> collage.gridView.images.size() == 3);
        return collage;
    }

    static Bitmap drawn(CollageActivity collage) {
        // The bitmap takes the grid view's laid-out size, so slot rectangles from getSlotRect can
        // be used directly as pixel coordinates in it.
        Bitmap bitmap = Bitmap.createBitmap(collage.gridView.getWidth(), collage.gridView.getHeight(), Bitmap.Config.ARGB_8888);
        collage.gridView.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int centerOf(CollageActivity collage, Bitmap drawn, int slot) {
        RectF rect = collage.gridView.getSlotRect(slot);
        // The cast truncates: a centre of 150.5 reads column 150.
        return drawn.getPixel((int) rect.centerX(), (int) rect.centerY());
    }

    @Test
    public void threePhotosFillThreeSlotsAndSaveHasTheCollageSize() throws Exception {
        CollageActivity collage = open();
        assertEquals(3, collage.collageLayout.getPhotoCount());
        Bitmap drawn = drawn(collage);
        Set<Integer> colors = new HashSet<>();
        for (int slot = 0; slot < 3; slot++) {
            colors.add(centerOf(collage, drawn, slot));
        }
        // The check compares sets, so it does not matter which colour landed in which slot; with
        // three slots and three distinct colours, each colour must appear exactly once.
        assertEquals(new HashSet<>(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE)), colors);
        Bitmap saved = EditorActivityTest.decode(EditorActivityTest.save(collage));
        // The saved file must have exactly the grid view's width and height.
        assertEquals(collage.gridView.getWidth(), saved.getWidth());
        assertEquals(collage.gridView.getHeight(), saved.getHeight());
    }

    @Test
    public void paddingAndRadiusChangeTheGrid() throws Exception {
        CollageActivity collage = open();
        // The centre of the first loaded image gives its solid colour.
        int photo = collage.gridView.images.get(0).getPixel(50, 50);
        RectF first = collage.gridView.getSlotRect(0);
        // With the default settings, a point 2 pixels inside the top-left corner of slot 0 still
        // shows the photo.
        assertEquals(photo, drawn(collage).getPixel((int) first.left + 2, (int) first.top + 2));
        ((SeekBar) collage.findViewById(R.id.sbPadding)).setProgress(40);
        // After padding is set to 40, the same point lies outside the shrunken slot and shows the
        // white background.
        assertEquals(Color.WHITE, drawn(collage).getPixel((int) first.left + 2, (int) first.top + 2));
        // The slot rectangle is read again because the padding has moved it; the point 2 pixels
        // inside the new corner shows the photo again.
        first = collage.gridView.getSlotRect(0);
        assertEquals(photo, drawn(collage).getPixel((int) first.left + 2, (int) first.top + 2));
        ((SeekBar) collage.findViewById(R.id.sbRadius)).setProgress(40);
        // A radius of 40 rounds that corner, so the point no longer shows the photo.
        assertNotEquals(photo, drawn(collage).getPixel((int) first.left + 2, (int) first.top + 2));
    }

    @Test
    public void replacedPhotoGoesToItsSlot() throws Exception {
        CollageActivity collage = open();
        int first = collage.gridView.images.get(0).getPixel(50, 50);
        // The selected index decides which slot the next pick replaces.
        collage.gridView.selectedIndex = 1;
        collage.onToolSelected(iType.REPLACE);
        // REPLACE must start an ACTION_PICK for a result; the test answers it with the URI of a
        // new yellow photo file.
        ShadowActivity.IntentForResult pick = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Intent result = new Intent().setData(Uri.fromFile(new File(photo(Color.YELLOW))));
        shadowOf(collage).receiveResult(pick.intent, Activity.RESULT_OK, result);
        EditorActivityTest.waitFor(() -> collage.gridView.images.get(1).getPixel(50, 50) == Color.YELLOW);
        // Slot 0 keeps its photo; only the selected slot changes.
        assertEquals(first, collage.gridView.images.get(0).getPixel(50, 50));
        assertEquals(Color.YELLOW, centerOf(collage, drawn(collage), 1));
    }

    @Test
    public void unreadablePicksLeaveThePhotos() throws Exception {
        CollageActivity collage = open();
        int second = collage.gridView.images.get(1).getPixel(50, 50);
        collage.gridView.selectedIndex = 1;
        // The file has a .png name but holds text, so it cannot be decoded as an image.
        File text = File.createTempFile("notes", ".png");
        Files.write(text.toPath(), "not a picture".getBytes());
        // There are two picks: a path with ".gone" appended, which does not exist, and then the
        // text file. Each round opens REPLACE again to get a fresh pick intent.
        for (File picked : new File[]{new File(text.getPath() + ".gone"), text}) {
            collage.onToolSelected(iType.REPLACE);
            Intent pick = shadowOf(collage).getNextStartedActivityForResult().intent;
            shadowOf(collage).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        EditorActivityTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
        // Only the latest toast is read; it must be the import error text, and slot 1 must keep
        // its photo.
        assertEquals(collage.getString(R.string.import_error), message.getText().toString());
        assertEquals(second, collage.gridView.images.get(1).getPixel(50, 50));
    }

    @Test
    public void pickedOverlayIsInTheSavedFile() throws Exception {
        // Every request to the server gets an 8x8 PNG that is magenta with a transparent square
        // from (2,2) to (6,6), so the overlay is a magenta frame with a clear middle.
        MockWebServer server = TestPictures.serveImages(request -> png(TestPictures.withRect(8, 8, Color.MAGENTA, Color.TRANSPARENT, 2, 2, 6, 6)));
        try {
            CollageActivity collage = open();
            collage.onToolSelected(iType.RATIO);
            // Idling the main looper runs the work the tool posted before the next control is
            // touched.
            shadowOf(Looper.getMainLooper()).idle();
            ((SeekBar) collage.findViewById(R.id.sbPadding)).setProgress(40);
            collage.onToolSelected(iType.GRADIENT);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView colors = collage.findViewById(R.id.rvColor);
            // Clicking the item at adapter position 2 chooses the background colour; the next line
            // reads that same item's colour as the expected value.
            colors.findViewHolderForAdapterPosition(2).itemView.performClick();
            int background = ((ColorValue) ((ImageAdapter) colors.getAdapter()).items.get(2)).color;
            ((RecyclerView) collage.findViewById(R.id.rvOverlay)).findViewHolderForAdapterPosition(1).itemView.performClick();
            // The overlay image is loaded through Glide from the server, so the test waits until
            // the overlay view has a drawable.
            TestPictures.waitUntil(() -> ((ImageView) collage.findViewById(R.id.ivOverlay)).getDrawable() != null);
            Bitmap saved = EditorActivityTest.decode(EditorActivityTest.save(collage));
            // After a Ratio step the file is the grid's rectangle, the gap between rows in the chosen colour.
            RectF top = collage.gridView.getSlotRect(0), bottom = collage.gridView.getSlotRect(1);
            assertEquals(collage.gridView.getWidth(), saved.getWidth());
            assertEquals(collage.gridView.getHeight(), saved.getHeight());
            assertNotEquals(saved.getWidth(), saved.getHeight());
            // The point halfway between the bottom of slot 0 and the top of slot 1 lies in the
            // gap, which must show the chosen colour.
            assertEquals(background, saved.getPixel((int) top.centerX(), (int) (top.bottom + bottom.top) / 2));
            // If the 8-pixel overlay is stretched over the whole file, one sixteenth of each side
            // falls in its first 2 of 8 pixels, which are the magenta border; the centre falls in
            // the clear square.
            assertEquals(Color.MAGENTA, saved.getPixel(saved.getWidth() / 16, saved.getHeight() / 16));
            assertNotEquals(Color.MAGENTA, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        } finally {
            // The server and Glide's shared instance are torn down, so neither carries over into
            // other tests.
            server.shutdown();
            Glide.tearDown();
        }
    }
}
