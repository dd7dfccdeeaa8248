package com.sollevel.perfectcam.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;


import com.bumptech.glide.Glide;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import state.AppState;

/**
 * The effect tools on pictures made here: a red figure on white (on blue for Sky). List images come
 * from a local server: neon back part a blue band, front part a green square, pattern blue, sky
 * green, exposure texture yellow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsToolsTest {
    private ServerSocket server;

    private static Bitmap picture(int w, int h, int ground, int left, int top, int right, int bottom) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(ground);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        if (right > left) new Canvas(b).drawRect(left, top, right, bottom, paint);
        return b;
    }

    private static byte[] png(String path) {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        if (path.contains("back")) {
            paint.setColor(Color.BLUE);
            new Canvas(b).drawRect(0, 45, 100, 55, paint);
        } else if (path.contains("front")) {
            paint.setColor(Color.GREEN);
            new Canvas(b).drawRect(35, 35, 45, 45, paint);
        } else {
            b.eraseColor(path.contains("pt-") ? Color.BLUE : path.contains("cloudy") ? Color.GREEN : Color.YELLOW);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Before
    public void serveImages() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    String request = in.readLine(), line = request;
                    while (line != null && !line.isEmpty()) line = in.readLine();
                    byte[] body = png(String.valueOf(request));
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + body.length
                            + "\r\nConnection: close\r\n\r\n").getBytes());
                    out.write(body);
                    out.flush();
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("PERFECT-X", Context.MODE_PRIVATE).edit()
                .putString("resource_id", "http://127.0.0.1:" + server.getLocalPort()).commit();
    }

    @After
    public void stop() throws IOException {
        server.close();
        Glide.tearDown();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> ActivityController<T> build(Class<T> type, String open, Bitmap bitmap) {
        AppState.currentBitmap = bitmap;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (open != null) intent.putExtra(Constants.OPEN, open);
        return Robolectric.buildActivity(type, intent);
    }

    /** Waits for the cut-out (loader hidden) and the given layers, then saves through the menu. */
    private static Bitmap save(Activity activity, int... layers) throws InterruptedException {
        waitUntil(() -> activity.findViewById(R.id.lottie).getVisibility() == View.GONE);
        for (int id : layers) {
            waitUntil(() -> ((ImageView) activity.findViewById(id)).getDrawable() != null);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(R.id.mSave);
        return AppState.currentBitmap;
    }

    private static void assertColor(int expected, Bitmap b, float x, float y) {
        int actual = b.getPixel((int) (x * b.getWidth()), (int) (y * b.getHeight()));
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 0xFF, (actual >>> shift) & 0xFF, 12);
        }
    }

    /** GPUImage draws with GL, which can't run here: this records what reaches it instead. */
    static final class Recorder extends GPUImage {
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
            return image;
        }
    }

    @Test
    public void exposureBlendsTheTextureOverTheFigureWithTheChosenMode() throws InterruptedException {
        ActivityController<ExposureActivity> controller = build(ExposureActivity.class, Constants.EXPOSURE,
                picture(100, 100, Color.WHITE, 30, 30, 70, 70));
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        ExposureActivity activity = controller.setup().get();
        waitUntil(() -> activity.sourceBitmap != null);
        assertEquals(0, Color.alpha(activity.sourceBitmap.getPixel(5, 5)));
        Recorder recorder = new Recorder(activity);
        activity.filterRenderer = recorder;
        activity.onItemClick(1);
        waitUntil(() -> recorder.filter != null);
        activity.effectTabs.getTabAt(BlendMode.MULTIPLY.ordinal()).select();
        assertTrue(recorder.filter instanceof GPUImageMultiplyBlendFilter);
        assertColor(Color.YELLOW, ((GPUImageTwoInputFilter) recorder.filter).getBitmap(), 0.5f, 0.5f);
        assertSame(activity.sourceBitmap, recorder.image);
    }

    @Test
    public void neonPutsTheFigureBetweenTheRingParts() throws InterruptedException {
        NeonActivity activity = build(NeonActivity.class, Constants.NEON, picture(100, 100, Color.WHITE, 30, 30, 70, 70))
                .setup().get();
        activity.onItemClick(1);
        Bitmap saved = save(activity, R.id.ivBack, R.id.ivFont, R.id.ivCover);
        assertColor(Color.BLUE, saved, 0.1f, 0.5f);
        assertColor(Color.RED, saved, 0.6f, 0.5f);
        assertColor(Color.GREEN, saved, 0.4f, 0.4f);
    }

    @Test
    public void patternPutsTheFigureOverThePattern() throws InterruptedException {
        PatternActivity activity = build(PatternActivity.class, Constants.PATTERN, picture(100, 100, Color.WHITE, 30, 30, 70, 70))
                .setup().get();
        Bitmap saved = save(activity, R.id.iBg);
        assertColor(Color.RED, saved, 0.5f, 0.5f);
        assertColor(Color.BLUE, saved, 0.05f, 0.05f);
    }

    @Test
    public void skyReplacesTheSkyAndKeepsTheRest() throws InterruptedException {
        SkyActivity activity = build(SkyActivity.class, Constants.FILTER, picture(100, 100, Color.BLUE, 40, 40, 60, 60))
                .setup().get();
        waitUntil(() -> Color.alpha(((BitmapDrawable) activity.coverView.getDrawable()).getBitmap().getPixel(2, 2)) == 0);
        activity.onItemClick(1);
        Bitmap saved = save(activity, R.id.ivBg);
        assertColor(Color.GREEN, saved, 0.05f, 0.05f);
        assertColor(Color.RED, saved, 0.5f, 0.5f);
    }

    @Test
    public void motionDrawsTheChosenNumberOfCopies() throws InterruptedException {
        MotionActivity.overlayBitmap = null;
        MotionActivity activity = build(MotionActivity.class, null, picture(400, 100, Color.WHITE, 10, 40, 30, 60))
                .setup().get();
        waitUntil(() -> activity.overlayEnabled);
        activity.countSeekBar.setProgress(3);
        Bitmap frame = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
        int figures = 0;
        for (int x = 1; x < frame.getWidth(); x++) {
            if (frame.getPixel(x, 50) != Color.WHITE && frame.getPixel(x - 1, 50) == Color.WHITE) figures++;
        }
        assertEquals(4, figures);
    }
}
