/*
 * Boots the app under Robolectric from its launcher intent and follows the chain of activities it
 * starts, up to five of them. Each one is printed and drawn into a PNG by save. The main looper
 * then runs four seconds of time so that delayed starts can fire. The next intent is read from
 * that activity's shadow and becomes the next activity to build.
 */
package com.sollevel.perfectcam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app as a device does. Robolectric creates the Application
 * named in the manifest; the manifest's launcher activity starts; the main looper runs past the
 * splash delay; each activity reached is printed and its window saved as target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The Application Robolectric created; printing its class shows which Application subclass
        // the manifest names.
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        System.out.println("STARTED " + context.getClass().getName());
        // The package manager returns null when no activity carries the launcher category, which
        // the next line turns into a clear failure.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) throw new AssertionError("the manifest names no launcher activity");
        Class<? extends Activity> launcher;
        try {
            // The class is looked up by name, so an absent class shows up as
            // ClassNotFoundException and becomes the assertion below. asSubclass throws
            // ClassCastException if the class is not an Activity.
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the launcher " + launch.getComponent().getClassName() + " is not in the build yet");
        }
        File dir = new File("target/screens");
        // The directory must exist before save opens a FileOutputStream in it, or that stream
        // throws FileNotFoundException; the boolean result is not needed.
        dir.mkdirs();
        // setup() runs create, start, postCreate, resume and visible; passing launch makes
        // getIntent() return the launcher intent.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The cap of five ends a chain that keeps starting activities and numbers the files 1 to
        // 5.
        for (int n = 1; activity != null && n <= 5; n++) {
            System.out.println("STARTED " + activity.getClass().getName());
            save(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
            // This runs after save so each screen is captured before any timer posted on the main
            // looper, such as a splash delay, starts the next activity.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // getNextStartedActivity removes the intent it returns; null means nothing was started
            // in those four seconds, which ends the walk.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // A window that was never laid out reports size 0, so it falls back to 480 by 800; a 0 by
        // 0 root gives a 480x800 bitmap.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        // Exact measure and layout force the view tree to w by h before drawing; without them draw
        // would use zero or stale bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
