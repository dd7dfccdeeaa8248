package com.sollevel.perfectcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sollevel.perfectcam.activities.HomeActivity;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.tools.HomeTools;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import state.AppState;

/** What the screen tests share: pictures made here, a local image server, opening a screen with a picture. */
public final class TestPictures {
    private TestPictures() {
    }

    /**
     * An ARGB_8888 picture of width w and height h, every pixel set to the given colour.
     */
    public static Bitmap filled(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** A picture of one colour with a rectangle of another drawn as is (a transparent one stays transparent). */
    public static Bitmap withRect(int w, int h, int ground, int color, float left, float top, float right, float bottom) {
        Bitmap b = filled(w, h, ground);
        Paint paint = new Paint();
        paint.setColor(color);
        // SRC replaces the pixels under the rectangle instead of blending with them. Without it a
        // transparent colour would draw nothing and leave the ground showing.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        new Canvas(b).drawRect(left, top, right, bottom, paint);
        return b;
    }

    public static byte[] png(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the picture decodes to the same pixels. The quality value 100 is
        // ignored for this format.
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Serves the PNG made for each request line, and points the config's resource host at it. */
    public static MockWebServer serveImages(Function<String, byte[]> image) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets a PNG. Only the request line, such as "GET /a HTTP/1.1",
                // tells the function which picture to make.
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(image.apply(request.getRequestLine())));
            }
        });
        // Port 0 lets the system pick a free port, so servers in parallel tests don't clash.
        server.start(InetAddress.getLoopbackAddress(), 0);
        // commit writes synchronously, so the host is stored before any screen built afterwards
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("PERFECT-X", Context.MODE_PRIVATE).edit()
                .putString("resource_id", "http://127.0.0.1:" + server.getPort()).commit();
        return server;
    }

    /** Runs the main looper (20 ms steps) until done, at most 600 steps. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 600 × 20 ms = 12 s of looper time. The short real sleep lets background threads
        // get ahead. If done is still false at the end, the assert fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The intent a screen's opener gives: the picture in AppState, the tool in the OPEN extra (none if null). */
    public static Intent opening(Class<? extends Activity> type, String open, Bitmap bitmap) {
        // AppState.currentBitmap is static, so it must be set before the screen is built, and it
        // carries over between tests.
        AppState.currentBitmap = bitmap;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        return open == null ? intent : intent.putExtra(Constants.OPEN, open);
    }

    /** The intent Home's tile opens a tool with (request 900, iFrom set), the picture in AppState. */
    public static Intent fromHome(HomeTools tool, Bitmap bitmap) {
        // A real Home builds the intent, but the tool screen isn't launched; only the intent it
        // started for a result is returned.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tool = tool;
        home.openToolActivity(bitmap);
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }

    /**
     * The screen is only built, not created; the caller runs setup.
     */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, String open, Bitmap bitmap) {
        return Robolectric.buildActivity(type, opening(type, open, bitmap));
    }

    /** Waits for the cut-out (the loader hidden) and the given layers, then saves. */
    public static Bitmap cutOutAndSave(Activity activity, int... layers) throws InterruptedException {
        // Each layer below gets its own wait of up to 600 steps.
        waitUntil(() -> activity.findViewById(R.id.lottie).getVisibility() == View.GONE);
        for (int id : layers) {
            waitUntil(() -> ((ImageView) activity.findViewById(id)).getDrawable() != null);
        }
        // One more second of looper time lets posted drawing finish before Save is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(R.id.mSave);
        return AppState.currentBitmap;
    }

    /** A device with OpenGL ES 2, which the GPUImage tools ask for. */
    public static <T extends Activity> ActivityController<T> withGles2(ActivityController<T> controller) {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in the high 16 bits and the minor in the low, so
        // 0x20000 is 2.0. It is set before setup, while the activity is not yet created.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        return controller;
    }

    /** Each of the four channels within 12. */
    public static void assertColor(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 check blue, green, red and alpha. For example, 0xFFC81E3C against
        // 0xFFCB1E3C passes, since red differs by 3.
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 0xFF, (actual >>> shift) & 0xFF, 12);
        }
    }
}
