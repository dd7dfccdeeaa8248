/*
 * Static helpers shared by the photo-editing screens: decoding and scaling picked pictures,
 * loading images through Glide (optionally behind a progress dialog keyed by URL), separating a
 * person from the background with the HMS ML segmentation analyzer, applying CGE filter strings
 * for blur, sketch and desaturation, drawing a block mosaic, and small view, toast, asset and
 * connectivity utilities. Each filter helper brackets its native handler between FilterRegistry
 * start and finish, and releases the handler before finish. The shared state is a few static
 * fields; dialog is set by closing and cleared when the exit dialog is dismissed.
 */
package com.sollevel.perfectcam.constants;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.BackdropActivity;
import com.sollevel.perfectcam.activities.BackdropLayoutTask;
import com.sollevel.perfectcam.activities.BackgroundActivity;
import com.sollevel.perfectcam.activities.BackgroundLayoutTask;
import com.sollevel.perfectcam.activities.BitmapLoadTarget;
import com.sollevel.perfectcam.tools.OptionTool;

import app.adjust.ProgressRegistry;
import app.touch.BitmapCallback;
import app.touch.DismissCallback;
import app.util.BitmapScaler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import filters.FilterRegistry;

import org.wysaid.nativePort.CGEImageHandler;

import listeners.DownloadRequestListener;
import listeners.ListScrollListener;
import listeners.TabScrollListener;

import loading.ProgressTarget;

public class Config {
    public static boolean iFrom = false;
    public static int DURATION = 500;
    /**
     * Set by closing to its argument and reset to false by the exit dialog's dismiss listener, so
     * after either button it reads false.
     */
    public static boolean dialog;
    public static String iOpen;
    public static boolean iCollage = false;

    /**
     * Shows the no-person-detected string as a centered custom toast; every failure path of the
     * segmentation flow ends here.
     */
    private static void displayFailure(Activity activity) {
        String res = activity.getResources().getString(R.string.txt_not_detect_human);
        iToast(activity, res);
    }

    /**
     * The exception is not inspected, so every failure gives the same message.
     */
    public static void handleFailure(Activity activity, Exception e) {
        displayFailure(activity);
    }

    /**
     * Decodes the picked picture; null when it cannot be read.
     */
    public static Bitmap iBmp(Context context, Uri uri) {
        // Try-with-resources closes the stream even when decoding throws; decodeStream returns
        // null for data it cannot decode, so callers must check for null in both the error and the
        // undecodable case.
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales the picture to fit inside width x height, keeping its aspect.
     */
    public static Bitmap compress(Bitmap bitmap, int width, int height) {
        return BitmapScaler.scaleToFit(bitmap, width, height);
    }

    /**
     * Sizes the layout to the picture once the views are laid out and starts the person
     * segmentation (the screen's layout task).
     */
    public static void iLayout(Activity activity) {
        if (activity instanceof BackdropActivity) {
            new BackdropLayoutTask((BackdropActivity) activity, 0).run();
        } else if (activity instanceof BackgroundActivity) {
            new BackgroundLayoutTask((BackgroundActivity) activity, 0).run();
        }
    }

    /**
     * Loads the string URI as a bitmap and hands it to the callback through BitmapLoadTarget;
     * Glide.with ties the request to the given context's lifecycle.
     */
    public static void eGlide(Context context, String uri, BitmapCallback bitmapCallback) {
        Glide.with(context).asBitmap().load(uri).into(new BitmapLoadTarget(bitmapCallback, 1));
    }

    /**
     * Builds a bottom-anchored, transparent, non-cancelable exit prompt, so Back and outside taps
     * cannot close it and only its two buttons do.
     */
    public static void closing(Activity activity, boolean value) {
        dialog = value;
        // This local dialog shadows the static flag of the same name; from here on dialog means
        // the Dialog object.
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Stretches the host activity's window to full size, not the dialog's window.
        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> onClosingCancel(dialog, view));
        dialog.findViewById(R.id.tvDiscard).setOnClickListener(view -> onClosingDiscard(dialog, activity, view));
        // Clearing the flag on dismiss covers both buttons, since each of their paths calls
        // dismiss.
        dialog.setOnDismissListener(dialog1 -> onClosingDismiss(dialog1));
        dialog.show();
    }

    private static void onClosingDismiss(DialogInterface dialogInterface) {
        dialog = false;
    }

    private static void onClosingCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismissing first also runs the dismiss listener and resets the flag before the activity
     * finishes.
     */
    private static void onClosingDiscard(Dialog dialog, Activity activity, View view) {
        dialog.dismiss();
        activity.finish();
    }


    /**
     * Reveals the view as a circle growing from its centre to its corners; the view must already
     * be laid out, since a width and height of 0 give a radius of 0. Example: 200 x 100 gives
     * centre (100, 50) and radius hypot(100, 50) ≈ 111.8, which reaches each corner.
     */
    public static void iVisible(View v) {
        int cx = (v.getWidth()) / 2;
        int cy = (v.getHeight()) / 2;
        float initialRadius = (float) Math.hypot(cx, cy);

        Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, initialRadius);
        v.setVisibility(View.VISIBLE);
        anim.start();
    }

    public static void eDown(Context context, View v) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        // The view becomes GONE before the slide-down animation starts, so its layout space is
        // released at once.
        v.setVisibility(View.GONE);
        v.startAnimation(animation);
    }

    public static void eUp(Context context, View v) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animation);
    }

    /**
     * True only when the default locale's language code is "ar"; the region is ignored, so any
     * Arabic region matches.
     */
    public static boolean isArabic() {
        String language = Locale.getDefault().getLanguage();
        return language.equals("ar");
    }

    /**
     * Margins are in pixels; a view whose layout params do not support margins is left unchanged.
     */
    public static void eMargin(View v, int left, int top, int right, int bottom) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    public static void eVisibility(View v, int visible) {
        v.setVisibility(visible);
    }

    public static void iGone(View v) {
        v.setVisibility(View.GONE);
    }
    /**
     * Checks whether Glide's disk cache already holds the data for a URL without starting a load:
     * it rebuilds the cache file name from the SafeKeyGenerator key of a GlideUrl plus the ".0"
     * suffix, inside image_manager_disk_cache under the app cache dir.
     */
    public static boolean isImageCachedWithGlide(Context context, String url) {
        File glideDiskDir = context.getCacheDir();

        if (glideDiskDir != null) {
            glideDiskDir = new File(glideDiskDir, "image_manager_disk_cache");
            // Creates the cache folder if it is missing; when it cannot be created the folder
            // reference becomes null.
            if (!glideDiskDir.isDirectory() && !glideDiskDir.mkdirs()) {
                glideDiskDir = null;
            }
        } else if (Log.isLoggable("Glide", Log.ERROR)) {
            Log.e("Glide", "default disk cache dir is null");
            glideDiskDir = null;
        }

        String imageUrlKey="";

        SafeKeyGenerator imageKey = new SafeKeyGenerator();
        GlideUrl imageKeyHashed = new GlideUrl(url);
        imageUrlKey = imageKey.getSafeKey(imageKeyHashed);
        File imageDiskDir = new File(glideDiskDir,imageUrlKey+".0");


        return imageDiskDir.exists();
    }
    /**
     * Inflates toast_view, puts the message in its text view and shows it centered for the short
     * duration.
     */
    public static void iToast(Activity activity, String message) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = (activity).getLayoutInflater().inflate(R.layout.toast_view, null);
        TextView textView = view.findViewById(R.id.msg);
        textView.setText(message);
        toast.setView(view);
        toast.show();
    }

    /**
     * Sets a horizontal layout manager on the list and links it with the tabs in both directions:
     * selecting a tab drives the list through TabScrollListener, and scrolling the list updates
     * the tabs through ListScrollListener. Both listeners receive the same layoutManager and the
     * same pixelsMoved array, so they share that state.
     */
    public static void iScrolling(Context context, TabLayout tabLayout, RecyclerView recyclerView, int[] pixelsMoved) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        tabLayout.addOnTabSelectedListener(new TabScrollListener(layoutManager, pixelsMoved));
        recyclerView.addOnScrollListener(new ListScrollListener(layoutManager, pixelsMoved, tabLayout));
    }

    /**
     * Reads a whole asset into a string with the platform default charset; returns null if the
     * asset cannot be opened or read or yields no bytes.
     */
    public static String iResource(Context context, String asset) {
        String lang = null;
        try {
            InputStream is = context.getAssets().open(asset);
            // The buffer is sized from available() and filled by a single read; status is the
            // count of bytes read, so an empty asset leaves lang null.
            int size = is.available();
            byte[] buffer = new byte[size];
            int status = is.read(buffer);
            is.close();

            if (status > 0) {
                lang = new String(buffer, Charset.defaultCharset());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lang;
    }

    /**
     * True only when the active network reports the INTERNET capability; a missing
     * ConnectivityManager or a null capabilities result gives false.
     */
    public static boolean iConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
    }

    /**
     * Pairs each drawable in the typed array with the title at the same index into OptionTool
     * items, in array order. The drawable array sets the count, so the title array must be at
     * least as long; an entry that is not a resource gives image -1.
     */
    public static List<OptionTool> eTool(Context context, int drawableArray, int titleArray) {
        ArrayList<OptionTool> item = new ArrayList<>();

        TypedArray drawable = context.getResources().obtainTypedArray(drawableArray);
        String[] getTitle = context.getResources().getStringArray(titleArray);

        for (int i = 0; i < drawable.length(); i++) {
            OptionTool optionTool = new OptionTool();
            optionTool.image = (int) drawable.getResourceId(i, -1);
            optionTool.name = getTitle[i];
            item.add(optionTool);
        }
        return item;
    }


    /**
     * A success that delivers no segmentation object counts as a failure and shows the toast
     * instead of calling back.
     */
    private static void onRemoveBgResult(DismissCallback dismissCallback,Activity activity, MLImageSegmentation segmentation) {
        if (segmentation != null) {
            dismissCallback.onSegmentation(segmentation);

        } else {
            displayFailure(activity);
        }
    }

    private static void onRemoveBgFailure(Activity activity, Exception e) {
        displayFailure(activity);
    }

    /**
     * Runs person segmentation on mainBitmap asynchronously: a new analyzer is built from the
     * setting, and the result arrives later through the success or failure listener, which calls
     * onSegmentation or shows the failure toast; the method itself returns at once.
     */
    public static void removeBg(Activity activity, MLImageSegmentationAnalyzer segment, Bitmap mainBitmap, DismissCallback dismissCallback){
        // A null bitmap fails immediately without starting any analyzer.
        if (mainBitmap == null) {
            displayFailure(activity);
            return;
        }

        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        MLImageSegmentationAnalyzer segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        MLFrame frame = new MLFrame.Creator()
                .setBitmap(mainBitmap)
                .create();
        segmentationAnalyzer.asyncAnalyseFrame(frame)
                .addOnSuccessListener(segmentation -> onRemoveBgResult(dismissCallback,activity, segmentation))
                .addOnFailureListener(e -> onRemoveBgFailure(activity, e));

    }

    /**
     * Captures what the view currently draws by enabling its drawing cache, building it at high
     * quality, scaling it to the view's own size, then disabling and destroying the cache; the
     * view must be laid out with a non-zero size.
     */
    public static Bitmap saveBtm(View v) {
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        Bitmap btm = Bitmap.createScaledBitmap(v.getDrawingCache(), v.getWidth(), v.getHeight(), true);
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return btm;
    }

    public static Bitmap blur(Bitmap bitmap, float radius) {
        FilterRegistry registry = FilterRegistry.getInstance();
        // Registry start and finish bracket the handler's whole life, and release comes before
        // finish.
        registry.start();
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(bitmap);
        handler.setFilterWithConfig(MessageFormat.format("@blur lerp {0}", "" + radius / 70.0F));
        handler.processFilters();
        Bitmap bm = handler.getResultBitmap();
        handler.release();
        registry.finish();
        return bm;
    }

    public static Bitmap sketch(Bitmap bitmap) {
        FilterRegistry registry = FilterRegistry.getInstance();
        registry.start();
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(bitmap);
        handler.setFilterWithConfig(MessageFormat.format("@style sketch {0}", 0.8 + ""));
        handler.processFilters();
        Bitmap bm = handler.getResultBitmap();
        handler.release();
        registry.finish();
        return bm;
    }

    /**
     * Same pipeline with saturation set to 0, which yields a grayscale image.
     */
    public static Bitmap splash(Bitmap bitmap) {
        FilterRegistry registry = FilterRegistry.getInstance();
        registry.start();
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(bitmap);
        handler.setFilterWithConfig("@adjust saturation 0");
        handler.processFilters();
        Bitmap bm = handler.getResultBitmap();
        handler.release();
        registry.finish();
        return bm;
    }

    /**
     * Shows a centered spinning download dialog and loads path as a bitmap into the callback. The
     * ProgressTarget is registered in ProgressRegistry.listeners under the path string, so
     * progress reported for that URL reaches this dialog's bar; DownloadRequestListener receives
     * the dialog and the bar for the load's outcome.
     */
    public static void startDownloading(Activity activity, String path, BitmapCallback bitmapCallback) {
        final Dialog dialog = new Dialog(activity, R.style.downloading);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_downloading);
        dialog.findViewById(R.id.imageView).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate));
        ProgressBar progressBar = dialog.findViewById(R.id.eProgress);
        // A null path returns after the dialog is built but before it is shown and before any load
        // starts.
        if (path == null) {
            return;
        }
        // The dialog is shown only when its layout contains the progress bar; the load starts
        // either way.
        if (progressBar != null) {
            dialog.show();
        }
        final ProgressTarget target = new ProgressTarget(progressBar);
        ProgressRegistry.listeners.put(path, target);

        RequestBuilder<Bitmap> glide = Glide.with(activity.getApplicationContext())
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new DownloadRequestListener(path, progressBar, dialog, activity));
        glide.into(new BitmapLoadTarget(bitmapCallback, 1));
    }
    /**
     * Returns a new ARGB_8888 bitmap where each avg x avg block is filled with the color of its
     * top-left source pixel; avg must be at least 1, since 0 would never advance the loops.
     * Example: a 10 x 7 bitmap with avg 4 gives blocks starting at x 0, 4, 8 and y 0, 4, the last
     * column 2 wide and the last row 3 high.
     */
    public static Bitmap getMosaic(Bitmap bitmap, int avg) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //每个小块的宽和高
        int mBLockHeight = avg;
        int mBLockWidth = avg;
        for (int i = 0; i < width; i += mBLockWidth) {
            for (int j = 0; j < height; j += mBLockHeight) {
                int w = mBLockWidth;
                int h = mBLockHeight;
                //防止溢出
                if (i + mBLockWidth > width) {
                    // Edge blocks are clipped so the rectangle never passes the right or bottom
                    // edge of the bitmap.
                    w = width - i;
                }
                if (j + mBLockHeight > height) {
                    h = height - j;
                }
                // One pixel is sampled per block rather than an average of the block.
                int pixel = bitmap.getPixel(i, j);
                //把每个小块都变成相应的颜色
                Rect rect = new Rect(i, j, i + w, j + h);
                paint.setColor(pixel);
                canvas.drawRect(rect, paint);
            }
        }
        canvas.save();
        return result;
    }
}
