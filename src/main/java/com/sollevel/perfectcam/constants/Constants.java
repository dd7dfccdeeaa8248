/*
 * Shared app-wide values and small helpers: a static sticker bitmap with a default 100 x 100 size
 * and its half values, package-name strings, tag strings for each editing tool, the accepted image
 * extensions and touch key names. The helpers open the exit prompt, size anchored adaptive banners
 * for two ad libraries from the screen width in dp, and rotate through a list of IDs with a cursor
 * kept in the default SharedPreferences, reshuffling in a device-seeded order each time the list
 * is used up.
 */
package com.sollevel.perfectcam.constants;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Constants {
    public static Bitmap bitmapSticker;
    public static int imgWidth = 100, imgHeight = 100;
    /**
     * Computed once at class initialization from imgWidth, so 100 gives 50.0; later changes to
     * imgWidth do not update it, and fHeight behaves the same with imgHeight.
     */
    public static float fWidth = (float) imgWidth / 2;
    public static String TEMP_FOLDER_NAME = "temp";
    public static float fHeight = (float) imgHeight / 2;
    public static String INSTAGRAM = "com.instagram.android";
    public static String MESSENGER = "com.facebook.orca";
    public static String PINTEREST = "com.pinterest";
    public static String FACEBOOK = "com.facebook.katana";
    public static String TWITTER = "com.twitter.android";
    public static String SNAPCHAT = "com.snapchat.android";
    public static String WHATSAPP = "com.whatsapp";
    public static String MIRROR = "openMirror";
    public static String FILTER = "openFilter";
    public static String SILHOUETTE = "openSilhouette";
    public static String COLLAGE = "openCollage";
    public static String CUTOUT = "openCutout";
    public static String RATIO = "openRatio";
    public static String PAINT = "openPaint";
    public static String FRAME = "openFrame";
    public static String BLUR = "openBlur";
    public static String CROP = "openCrop";
    public static String GLITCH = "openGlitch";
    public static String NEON = "openNeon";
    public static String DRIP = "openDripItem";
    public static String SKETCH = "openSketch";
    public static String MOSAIC = "openMosaic";
    public static String EXPOSURE = "openExposure";
    public static String DROP = "openDrop";
    public static String PATTERN = "openPattern";
    public static String BACKGROUND = "openBackground";
    public static String SPLASH = "openSplash";
    public static String OPEN = "openFrom";
    public static String MOTION = "openFromMotion";
    public static String PROFILE = "openProfile";
    /**
     * Mutable list of lowercase extensions, each with its leading dot.
     */
    public static ArrayList<String> FORMAT_IMAGE = new ArrayList<>(Arrays.asList(".jpg", ".jpeg", ".png", ".webp"));
    public static String rewid = "";
    public static String uri = "";
    public static String xTouch = "touchX";
    public static String yTouch = "touchY";
    public static String PIX = "openPix";
    public static String PORTRAIT = "openArt";
    public static boolean nadshowed = false;

    /**
     * Back on a tool screen: asks whether to discard the changes (the exit dialog).
     */
    public static void iPermissionPop(Activity activity) {
        // Passes true, so Config.dialog reads true until this dialog is dismissed.
        Config.closing(activity, true);
    }



    /**
     * Converts the display width from pixels to dp by dividing by density and asks the Mobile Ads
     * library for an anchored adaptive banner in the current orientation; for example 1080 px at
     * density 2.625 gives 411 dp after truncation.
     */
    public static AdSize getAdSize(FrameLayout mAdSize, Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / density));

    }


    /**
     * Same pixel-to-dp width calculation, passed to the other ad library's anchored adaptive size.
     */
    public static com.zenvovel.ads.AdSize getZenvovelAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        return com.zenvovel.ads.AdSize.getAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / density));
    }

    /**
     * Returns the element at the stored cursor for positionKey and stores cursor + 1. When the
     * cursor reaches the list size it resets to 0 and shuffles the caller's list in place with a
     * Random seeded by the device ID hash, so the new order depends only on the device and the
     * list's current order. Example: size 3 and stored 3 gives a shuffle, returns element 0 and
     * stores 1. An empty list makes get(0) throw.
     */
    public static String getNextID(List<String> preferenceArray, String positionKey, Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        int position = sharedPref.getInt(positionKey, 0);
        String deviceId = getDeviceID(context);
        long seed = (long) deviceId.hashCode();

        Random random = new Random(seed);
        if (position>=preferenceArray.size()){
            position = 0;
            Collections.shuffle(preferenceArray, random);
        }
        // The cursor is saved before returning; apply writes it asynchronously.
        sharedPref.edit().putInt(positionKey, (position+1)).apply();
        return preferenceArray.get(position);
    }

    /**
     * Same rotation as getNextID, under its own position key.
     */
    public static String getNextVideoID(List<String> preferenceArray, String positionKey, Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        int position = sharedPref.getInt(positionKey, 0);
        String deviceId = getDeviceID(context);
        long seed = (long) deviceId.hashCode();

        Random random = new Random(seed);
        if (position >= preferenceArray.size()) {
            position = 0;
            Collections.shuffle(preferenceArray, random);
        }
        sharedPref.edit().putInt(positionKey, (position + 1)).apply();
        return preferenceArray.get(position);
    }

    /**
     * Returns Settings.Secure.ANDROID_ID; its hashCode seeds the shuffle in both rotation methods.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
