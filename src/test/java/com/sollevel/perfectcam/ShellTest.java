/*
 * Robolectric tests of the app's shell. The start screen hands over to Home, whose menu button
 * keeps a dark mark, and a served config is saved in the ad cache and starts the network it names.
 * The editor tile asks for the media permission through Dexter, takes a gallery pick and opens the
 * editor. A language choice is saved and restarts the start screen, My works lists pictures newest
 * first, and the profile maker's save passes a new picture to the editor. The helper next drains
 * activity starts recorded on the application until a given class appears, save creates dated
 * files, and PickedImages answers the gallery query with a file path.
 */
package com.sollevel.perfectcam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.view.View;
import android.graphics.Canvas;
import android.graphics.Color;
import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.ads.AudienceNetworkAds;
import com.karumi.dexter.DexterActivity;
import com.sollevel.perfectcam.activities.EditorActivity;
import com.sollevel.perfectcam.activities.HomeActivity;
import com.sollevel.perfectcam.activities.ProfileActivity;
import com.sollevel.perfectcam.activities.StartingActivity;
import com.sollevel.perfectcam.activities.WorkActivity;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.dialog.LanguageDialog;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import state.AppState;

/** Start, Home and its menu, My works and the profile maker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellTest {
    private final PerfectX app = (PerfectX) RuntimeEnvironment.getApplication();

    /**
     * The language test changes the default locale, so each test resets it to US afterwards.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void startReachesHome() {
        StartingActivity splash = Robolectric.buildActivity(StartingActivity.class).setup().get();
        // Three seconds of looper time let the start screen reach its start of Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        assertEquals(app.getString(R.string.home_editor), ((TextView) home.findViewById(R.id.tvEditor)).getText().toString());
        // The menu placeholder keeps its dark word: the white tint of the up arrow is not laid on it.
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The last ImageButton among the toolbar's children is taken as the menu button; with
        // none, the bitmap call below throws a NullPointerException.
        View menu = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                menu = toolbar.getChildAt(i);
            }
        }
        Bitmap shown = Bitmap.createBitmap(menu.getWidth(), menu.getHeight(), Bitmap.Config.ARGB_8888);
        menu.draw(new Canvas(shown));
        boolean word = false;
        // word turns true at any fully opaque pixel with red below 128; a white tint would leave
        // every opaque pixel at red 255.
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                word |= Color.alpha(shown.getPixel(x, y)) == 255 && Color.red(shown.getPixel(x, y)) < 128;
            }
        }
        assertTrue(word);
    }

    @Test
    public void servedConfigIsStoredAndStartsItsNetwork() throws Exception {
        MockWebServer server = new MockWebServer();
        // The config names meta and gives one Meta interstitial id and a privacy policy address.
        server.enqueue(new MockResponse().setBody("{\"settings\":{\"privacy_policy\":\"https://example.org/privacy\"},\"ads\":{\"ad_network\":\"meta\","
                + "\"admob\":{},\"admanager\":{},\"applovin\":{},\"meta\":{\"meta_interstitial_id_1\":\"meta-2\"},\"zenvovel\":{}}}"));
        server.start();
        AdsCache cache = new AdsCache(app);
        try {
            app.googleDive(server.url("/perfectx.json").toString());
            // takeRequest waits up to five seconds and returns null if no request came, which
            // fails the test here.
            assertEquals("/perfectx.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
            // The Meta SDK's initialisation is the sign that the served network was started.
            TestPictures.waitUntil(() -> AudienceNetworkAds.isInitialized(app));
            assertEquals("meta", cache.getNetwork());
            assertEquals("meta-2", cache.getMetaInter_1());
            assertEquals("https://example.org/privacy", cache.getPrivacyPolicy());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void editorTileOpensTheEditorWithThePickedPicture() throws Exception {
        // A 30x20 PNG in the cache directory is the picture the gallery returns.
        File photo = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(PickedImages.class, "picked");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.tvEditor).performClick();
        // Dexter asks through its own transparent activity; the user grants the media permission there.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next(DexterActivity.class)).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Only READ_MEDIA_IMAGES is asked for.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The grant is passed to Dexter by hand; Dexter finishes once the permission is granted.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(dexter.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick;
        // Other for-result starts are skipped until the ACTION_PICK intent appears; if none comes,
        // the loop ends with a NullPointerException.
        do {
            pick = shadowOf(home).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_PICK.equals(pick.getAction()));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked" + photo.getAbsolutePath())));

        Intent editor = next(EditorActivity.class);
        // The editor opens with OPEN = PAINT and the iFrom flag set, and the picked picture, still
        // 30x20, waits in AppState.currentBitmap.
        assertEquals(Constants.PAINT, editor.getStringExtra(Constants.OPEN));
        assertTrue(editor.getBooleanExtra("iFrom", false));
        assertEquals(30, AppState.currentBitmap.getWidth());
        assertEquals(20, AppState.currentBitmap.getHeight());
    }

    @Test
    public void languageChoiceIsSavedAndRestartsTheSplash() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.iLanguage).performClick();
        LanguageDialog dialog = (LanguageDialog) ShadowDialog.getLatestDialog();
        // Position 2 in the dialog is the language stored as fr.
        dialog.onPositionSelected(2);
        dialog.findViewById(R.id.tvApply).performClick();

        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app).getString("language_key", null));
        assertEquals(StartingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // A fresh start screen applies the stored language to its resources.
        StartingActivity splash = Robolectric.buildActivity(StartingActivity.class).setup().get();
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void worksListsSavedPicturesNewestFirst() throws IOException {
        // My works reads the app-named folder under the external Pictures directory.
        File dir = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + File.separator + app.getString(R.string.app_name));
        dir.mkdirs();
        save(dir, "old.jpg", 1_000_000L);
        save(dir, "new.png", 3_000_000L);
        save(dir, "mid.webp", 2_000_000L);
        // notes.txt has the newest time but is not a picture, so it must not be listed.
        save(dir, "notes.txt", 4_000_000L);

        WorkActivity works = Robolectric.buildActivity(WorkActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (Object file : works.works) {
            names.add(((File) file).getName());
        }
        // Pictures are listed by modification time, newest first, in a two-column grid.
        assertEquals(Arrays.asList("new.png", "mid.webp", "old.jpg"), names);
        assertEquals(2, ((GridLayoutManager) works.worksList.getLayoutManager()).getSpanCount());
    }

    @Test
    public void profileSaveHandsThePictureToTheEditor() {
        // Backgrounds come from the config's resource host; here it points at this machine.
        app.getSharedPreferences("PERFECT-X", 0).edit().putString("resource_id", "http://localhost:9").commit();
        // The commit above is synchronous, so the screen built next already reads the value.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        AppState.currentBitmap = photo;
        Intent open = new Intent(app, ProfileActivity.class).putExtra(Constants.OPEN, Constants.PROFILE).putExtra("iFrom", true);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        // One second of looper time lets the screen lay out before save, so squareLayout has its
        // width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        shadowOf(profile).clickMenuItem(R.id.mSave);

        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("done"));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // Save leaves a new Bitmap in AppState, as wide as the square layout, in place of the
        // photo put there.
        assertNotSame(photo, AppState.currentBitmap);
        assertEquals(profile.squareLayout.getWidth(), AppState.currentBitmap.getWidth());
        assertTrue(profile.isFinishing());
    }

    /**
     * Runs up to 100 rounds: idle the main looper, drain the starts recorded on the application
     * and return the first one for the class, dropping any others. A 50 ms real sleep between
     * rounds lets background work post its start.
     */
    private Intent next(Class<?> activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                // getComponent is null for implicit intents, which are skipped.
                if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }

    private static void save(File dir, String name, long time) throws IOException {
        File file = new File(dir, name);
        // Both asserts fail the test if the file already existed or its time could not be set.
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(time));
    }

    /** The gallery's answer for a picked picture: its file path in the _data column. */
    public static class PickedImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG picture.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
