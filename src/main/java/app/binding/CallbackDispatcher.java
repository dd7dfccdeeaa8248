/*
 * Routes segmentation results, bitmap output, list position selections, consent update failures
 * and task failures to one target object. Each method casts that target to the activity or adapter
 * it expects. Segmentation and bitmap results go to a ToolRunnable on the main thread. Position
 * selection switches on kind to reconfigure the blur, colour-splash, Dessy or paint screens,
 * mostly through their static views and seek bars. The target's type must match the kind and the
 * method called, or the cast throws ClassCastException.
 */
package app.binding;

import android.view.View;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.adapter.FrameAdapter;
import app.adapter.IntCallback;
import app.touch.DismissCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.BlurActivity;
import com.sollevel.perfectcam.activities.ColorActivity;
import com.sollevel.perfectcam.activities.DessyActivity;
import com.sollevel.perfectcam.activities.DessyRunnable;
import com.sollevel.perfectcam.activities.GlitchActivity;
import com.sollevel.perfectcam.activities.PaintActivity;
import com.sollevel.perfectcam.activities.ToolRunnable;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.perfectx.BlurView;
import com.sollevel.perfectcam.perfectx.SplashView;

/**
 * Shared implementation of several callback interfaces.
 * The kind given to the constructor selects the behaviour where one interface serves several callers.
 */
public final class CallbackDispatcher implements IntCallback, DismissCallback, OnFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener, cn.ezandroid.ezfilter.core.output.BitmapOutput.BitmapOutputCallback  {

    /**
     * Selects the onPositionSelected branch: 11 for blur, 12 for colour splash, 13 for Dessy, and
     * any other value for the paint screen.
     */
    public final int kind;

    /**
     * Receiver of every callback; its runtime type must suit the kind and the method, such as
     * FrameAdapter for kind 11 or GlitchActivity for bitmapOutput.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSegmentation(MLImageSegmentation mlImageSegmentation) {
        Object activity = this.target;
        // Posts the result to the main looper after Config.DURATION rather than handling it on the
        // calling thread, so the ToolRunnable runs where views may be touched.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolRunnable(activity, 28, mlImageSegmentation), Config.DURATION);
    }

    @Override
    public void bitmapOutput(Bitmap bitmap) {
        Activity activity = (GlitchActivity) this.target;
        // Hands the bitmap to a ToolRunnable on the activity's UI thread, whatever thread
        // delivered it.
        activity.runOnUiThread(new ToolRunnable(activity, 27, bitmap));
    }

    @Override
    public void onPositionSelected(int i) {
        int kind = this.kind;
        int visibility = 8;
        int brushMode = 0;
        Object target = this.target;
        switch (kind) {
            case 11:
                FrameAdapter frameAdapter = (FrameAdapter) target;
                // Position 0 only switches the blur view to mode 1; positions other than 0, 1 and
                // 2 change nothing.
                if (i == 0) {
                    BlurActivity.blurView.mode = 1;
                } else if (i == 1) {
                    BlurView blurView = BlurActivity.blurView;
                    // Scale is reset to 1 first, so the brush size is just the seek value plus 10;
                    // a value of 20 gives 30.
                    blurView.scale = 1.0F;
                    blurView.mode = 0;
                    float size = BlurActivity.sizeSeekBar.getValue() + 10.0F;
                    BlurView current = BlurActivity.blurView;
                    blurView.brushSize = size / current.scale;
                    current.updateBrush();
                    BlurActivity.blurView.redraw();
                } else if (i == 2) {
                    // Full reset: the view's restored intensity and brush size are pushed back
                    // into both seek bars before redrawing, and the adapter selection then moves
                    // to position 1.
                    BlurActivity.blurView.reset();
                    BlurView blurView = BlurActivity.blurView;
                    blurView.scale = 1.0F;
                    BlurActivity.blurSeekBar.setValue(blurView.intensity);
                    BlurActivity.sizeSeekBar.setValue(BlurActivity.blurView.brushSize);
                    BlurActivity.blurView.updateBrush();
                    BlurActivity.blurView.redraw();
                    BlurView current = BlurActivity.blurView;
                    try {
                        // A failure here is rethrown unchecked, so the adapter selection is not
                        // updated.
                        current.brushPaint.setStrokeWidth(current.brushSize * BlurView.strokeScale);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    frameAdapter.setSelectedIndex(1);
                }
                return;
            case 12:
                ColorActivity colorActivity = (ColorActivity) target;
                // Positions 2, 5 and others hide the main
                // view.
                if (i == 0 || i == 1 || i == 3 || i == 4) {
                    // 0 is View.VISIBLE, and the default 8 is View.GONE.
                    visibility = 0;
                }
                colorActivity.mainView.setVisibility(visibility);
                // Only position 3 uses brush mode 1; every other position sets it back to 0.
                if (i == 3) {
                    brushMode = 1;
                }
                SplashView splashView = ColorActivity.splashView;
                splashView.brushMode = brushMode;
                Bitmap bitmap = ColorActivity.sourceBitmap;
                // Position 0 shades from the source bitmap itself, while other positions shade
                // from the result of ColorActivity.copyBitmap.
                if (i == 0) {
                    splashView.shaderBitmap = bitmap;
                } else {
                    splashView.shaderBitmap = ColorActivity.copyBitmap(bitmap);
                }
                ColorActivity.splashView.viewMatrix.getValues(ColorActivity.splashView.matrixValues);
                SplashView shaded = ColorActivity.splashView;
                // The shader is rebuilt after shaderBitmap changes; CLAMP repeats edge pixels
                // beyond the bitmap's bounds.
                shaded.brushPaint.setShader(new BitmapShader(shaded.shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                shaded.redraw();
                if (i == 4) {
                    SplashView.scale = 1.0F;
                    // With scale just set to 1, the size is the progress plus 10, so a progress of
                    // 15 gives 25; that value also becomes the brush view's radius ratio.
                    float radius = SplashView.brushSize = (ColorActivity.sizeSeekBar.getProgress() + 10.0F) / SplashView.scale;
                    ColorActivity.brushView.setShapeRadiusRatio(radius);
                    ColorActivity.splashView.updateBrush();
                    ColorActivity.splashView.redraw();
                    return;
                }
                if (i == 5) {
                    // Position 5 rebuilds the filtered bitmap from the source, clears drawn paths
                    // and resets the tool adapter's selection.
                    ColorActivity.filteredBitmap = ColorActivity.copyBitmap(ColorActivity.sourceBitmap);
                    ColorActivity.splashView.reset();
                    SplashView.scale = 1.0F;
                    ColorActivity.splashView.updateBrush();
                    ColorActivity.splashView.redraw();
                    ColorActivity.splashView.resetPaths();
                    colorActivity.toolAdapter.resetSelection();
                    return;
                }
                return;
            case 13:
                DessyActivity dessyActivity = (DessyActivity) target;
                if (i == 0) {
                    dessyActivity.findViewById(R.id.llGrayScale).setVisibility(View.GONE);
                    dessyActivity.findViewById(R.id.llColored).setVisibility(View.VISIBLE);
                    dessyActivity.displayMode = 0;
                } else if (i == 1) {
                    dessyActivity.findViewById(R.id.llColored).setVisibility(View.GONE);
                    dessyActivity.findViewById(R.id.llGrayScale).setVisibility(View.VISIBLE);
                    dessyActivity.displayMode = 1;
                }
                // Every position, including ones that match no branch, starts a new background
                // thread running DessyRunnable.
                new Thread(new DessyRunnable(dessyActivity, 1)).start();
                return;
            default:
                PaintActivity paintActivity = (PaintActivity) target;
                // Position 0 maps to brush type 1 and position 1 to type 0; the opacity bar's
                // value is reapplied for any position.
                if (i == 0) {
                    paintActivity.paintView.setBrushType(1);
                } else if (i == 1) {
                    paintActivity.paintView.setBrushType(0);
                }
                paintActivity.paintView.setBrushOpacity(paintActivity.opacityBar.getProgress());
                return;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Only logs the failure, as "code: message", and does not retry.
        Log.w("GDPR_DEBUG_CHECK", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
    }

    @Override
    public void onFailure(Exception exc) {
        // Passes the failure to Config.handleFailure, so the target must be an Activity.
        Config.handleFailure((Activity) this.target, exc);
    }
}
