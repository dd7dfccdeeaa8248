package com.sollevel.perfectcam.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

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

import app.motion.EraseView;
import state.AppState;

/**
 * The cut-out tools on a red figure on a white picture made here; their list images come from a
 * local server (blue, except the portrait's front layer, which is transparent).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutToolsTest {
    private ServerSocket server;

    private static Bitmap figure(boolean withFigure) {
        Bitmap b = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        if (withFigure) new Canvas(b).drawRect(20, 25, 40, 55, paint);
        return b;
    }

    private static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Before
    public void serveImages() throws IOException {
        byte[] blue = png(Color.BLUE), clear = png(Color.TRANSPARENT);
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    String request = in.readLine(), line = request;
                    while (line != null && !line.isEmpty()) line = in.readLine();
                    byte[] body = request != null && request.contains("/art-0") && !request.contains("mask") ? clear : blue;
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
        ApplicationProvider.getApplicationContext().getSharedPreferences("PERFECT-X", Context.MODE_PRIVATE).edit()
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

    private static <T extends Activity> T open(Class<T> type, String open, Bitmap bitmap) {
        AppState.currentBitmap = bitmap;
        EraseActivity.sharedBitmap = bitmap;
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), type).putExtra(Constants.OPEN, open);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the cut-out (the loader hidden) and the given layers, then saves. */
    private static Bitmap cutOutAndSave(Activity activity, int... layers) throws InterruptedException {
        waitUntil(() -> activity.findViewById(R.id.lottie).getVisibility() == View.GONE);
        for (int id : layers) {
            waitUntil(() -> ((ImageView) activity.findViewById(id)).getDrawable() != null);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(R.id.mSave);
        return AppState.currentBitmap;
    }

    private static void assertColor(int expected, int actual) {
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 0xFF, (actual >>> shift) & 0xFF, 12);
        }
    }

    private static void assertFigureOver(int background, int figure, Bitmap saved) {
        assertColor(figure, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertColor(background, saved.getPixel(2, 2));
    }

    private static EraseActivity openEraser(Bitmap bitmap) throws InterruptedException {
        EraseActivity activity = open(EraseActivity.class, Constants.CUTOUT, bitmap);
        waitUntil(() -> activity.eraserView != null && activity.eraserView.getWidth() > 0);
        return activity;
    }

    @Test
    public void cutoutFromHomeMakesTheBackgroundTransparent() throws InterruptedException {
        EraseActivity activity = openEraser(figure(true));
        activity.findViewById(R.id.ivAI).performClick();
        waitUntil(() -> activity.eraserView.history.size() == 1);
        shadowOf(activity).clickMenuItem(R.id.mSave);
        Bitmap saved = AppState.currentBitmap;
        assertEquals(60, saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertColor(Color.RED, saved.getPixel(30, 40));
    }

    @Test
    public void eraserClearsThePointAndUndoRestoresIt() throws InterruptedException {
        EraseView view = openEraser(figure(true)).eraserView;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        int cx = view.workBitmap.getWidth() / 2, cy = view.workBitmap.getHeight() / 2;
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(cx, cy)));
        ((Activity) view.getContext()).findViewById(R.id.iUndo).performClick();
        assertColor(Color.RED, view.getFinalBitmap().getPixel(cx, cy));
    }

    @Test
    public void pictureWithoutFigureShowsNoHumanAndChangesNothing() throws InterruptedException {
        EraseActivity activity = openEraser(figure(false));
        activity.findViewById(R.id.ivAI).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
        assertEquals(activity.getString(R.string.txt_not_detect_human), toast.getText().toString());
        assertEquals(0, activity.eraserView.history.size());
        Bitmap now = activity.eraserView.getFinalBitmap();
        assertColor(Color.WHITE, now.getPixel(now.getWidth() / 2, now.getHeight() / 2));
    }

    @Test
    public void backdropAndBackgroundPutTheFigureOverTheChosenBackground() throws InterruptedException {
        BackdropActivity backdrop = open(BackdropActivity.class, Constants.DROP, figure(true));
        waitUntil(() -> backdrop.findViewById(R.id.lottie).getVisibility() == View.GONE);
        backdrop.onItemClick(1);
        assertFigureOver(Color.BLUE, Color.RED, cutOutAndSave(backdrop, R.id.ivBg, R.id.ivBg2));
        BackgroundActivity background = open(BackgroundActivity.class, Constants.BACKGROUND, figure(true));
        waitUntil(() -> background.findViewById(R.id.lottie).getVisibility() == View.GONE);
        background.onItemClick(1);
        assertFigureOver(Color.BLUE, Color.RED, cutOutAndSave(background, R.id.ivBg));
    }

    @Test
    public void dripReturnsTheFigureOverItsBackground() throws InterruptedException {
        DripActivity activity = open(DripActivity.class, Constants.DRIP, figure(true));
        waitUntil(() -> activity.findViewById(R.id.lottie).getVisibility() == View.GONE);
        new DripCallback(activity, 5).onPositionSelected(1);
        activity.onItemClick(1);
        assertFigureOver(Color.BLUE, Color.RED, cutOutAndSave(activity, R.id.ivBg, R.id.ivImage));
    }

    @Test
    public void artReturnsTheFigureBetweenItsLayers() throws InterruptedException {
        ArtActivity activity = open(ArtActivity.class, Constants.PORTRAIT, figure(true));
        waitUntil(() -> activity.findViewById(R.id.lottie).getVisibility() == View.GONE);
        activity.onItemClick(0);
        assertFigureOver(Color.BLUE, Color.RED, cutOutAndSave(activity, R.id.ivBack, R.id.ivFront));
    }

    @Test
    public void silhouetteIsBlackWhereTheFigureWas() throws InterruptedException {
        SilhouetteActivity activity = open(SilhouetteActivity.class, Constants.SILHOUETTE, figure(true));
        assertFigureOver(Color.BLUE, Color.BLACK, cutOutAndSave(activity, R.id.ivBg, R.id.ivTint));
    }
}
