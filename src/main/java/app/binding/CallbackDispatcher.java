package app.binding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.widget.d4_2;

import app.adapter.FrameAdapter;
import app.adapter.IntCallback;
import app.dispatch.DispatchSource;
import app.touch.DismissCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.BackgroundTask;
import com.sollevel.perfectcam.activities.BlurActivity;
import com.sollevel.perfectcam.activities.ColorActivity;
import com.sollevel.perfectcam.activities.DessyActivity;
import com.sollevel.perfectcam.activities.GlitchActivity;
import com.sollevel.perfectcam.activities.PaintActivity;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.perfectx.BlurView;
import com.sollevel.perfectcam.perfectx.SplashView;

import components.ComponentKey;
import components.InstanceFactory;
import controller.ControllerConsumer;
import controller.ExecutorController;
import core.AppInstance;
import editor.SegmentationHost;
import events.EventHandler;
import listener.ResultListener;
import mapping.ValueMapper;
import tasks.TaskCallback;
import text.TextReceiver;

import java.util.concurrent.Executor;

/**
 * Shared implementation of several callback interfaces.
 * The kind given to the constructor selects the behaviour where one interface serves several callers.
 */
public final class CallbackDispatcher implements ValueMapper, com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, ResultListener, IntCallback, EventHandler, DismissCallback, OnFailureListener, TaskCallback, ConsentInformation.OnConsentInfoUpdateFailureListener, OnUserEarnedRewardListener, InstanceFactory  {

    /**
     * Each callback casts target to the type its kind expects, so a mismatched pairing throws
     * ClassCastException on first call.
     */
    public final int kind;

    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSegmentation(MLImageSegmentation mlImageSegmentation) {
        SegmentationHost activity = (SegmentationHost) this.target;
        // The task runs on the main thread after Config.DURATION milliseconds, even when called
        // from a worker thread.
        new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.impl.sdk.nativeAd.g_2(activity, 28, mlImageSegmentation), Config.DURATION);
    }

    @Override
    public Object apply(Object value) {
        // Target holds the string to deliver; the mapped result is always null.
        String str = (String) this.target;
        ((TextReceiver) value).receive(str);
        return null;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Activity activity = (GlitchActivity) this.target;
        // runOnUiThread runs at once if already on the UI thread, otherwise it queues the task.
        activity.runOnUiThread(new com.applovin.impl.sdk.nativeAd.g_2(activity, 27, bitmap));
    }

    @Override
    public Object create(d4_2 container) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 return the same stored object on every call; any other kind builds a fresh
        // controller each time.
        switch (kind) {
            // these kinds hand out the prebuilt instance
            case 0:
            case 1:
                return target;
            default:
                // For other kinds the target is a ComponentKey naming the Executor to inject.
                ComponentKey key = (ComponentKey) target;
                return new ExecutorController((Context) container.a(Context.class), ((AppInstance) container.a(AppInstance.class)).getKey(), container.c(ComponentKey.of(ControllerConsumer.class)), container.e(DispatchSource.class), (Executor) container.d(key));
        }
    }

    @Override
    public void onPositionSelected(int i) {
        int kind = this.kind;
        int visibility = 8;
        int brushMode = 0;
        Object target = this.target;
        // Kind 11 drives blur, 12 colour splash, 13 the Dessy view, and every other kind painting.
        switch (kind) {
            case 11:
                FrameAdapter frameAdapter = (FrameAdapter) target;
                if (i == 0) {
                    // Positions other than 0 to 2 leave the blur view unchanged.
                    BlurActivity.blurView.mode = 1;
                } else if (i == 1) {
                    BlurView blurView = BlurActivity.blurView;
                    // Scale is reset to 1 first, so slider 20 gives a brush size of 30.
                    blurView.scale = 1.0F;
                    blurView.mode = 0;
                    float size = BlurActivity.sizeSlider.getValue() + 10.0F;
                    BlurView current = BlurActivity.blurView;
                    blurView.brushSize = size / current.scale;
                    current.updateBrush();
                    BlurActivity.blurView.redraw();
                } else if (i == 2) {
                    // The sliders are refilled from the view after reset, so they show its
                    // post-reset intensity and brush size.
                    BlurActivity.blurView.reset();
                    BlurView blurView = BlurActivity.blurView;
                    blurView.scale = 1.0F;
                    BlurActivity.intensitySlider.setValue(blurView.intensity);
                    BlurActivity.sizeSlider.setValue(BlurActivity.blurView.brushSize);
                    BlurActivity.blurView.updateBrush();
                    BlurActivity.blurView.redraw();
                    BlurView current = BlurActivity.blurView;
                    try {
                        // Any failure while setting the stroke surfaces as an unchecked
                        // RuntimeException.
                        current.brushPaint.setStrokeWidth(current.brushSize * BlurView.strokeScale);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    frameAdapter.select(1);
                }
                return;
            case 12:
                ColorActivity colorActivity = (ColorActivity) target;
                // 0 is View.VISIBLE and 8 is View.GONE; positions 2, 5 and others hide the main
                // view.
                if (i == 0 || i == 1 || i == 3 || i == 4) {
                    visibility = 0;
                }
                colorActivity.mainView.setVisibility(visibility);
                // Only position 3 uses brush mode 1.
                if (i == 3) {
                    brushMode = 1;
                }
                SplashView splashView = ColorActivity.splashView;
                splashView.brushMode = brushMode;
                Bitmap bitmap = ColorActivity.sourceBitmap;
                // Position 0 shares sourceBitmap itself; other positions take the result of
                // copyBitmap.
                if (i == 0) {
                    splashView.shaderBitmap = bitmap;
                } else {
                    splashView.shaderBitmap = ColorActivity.copyBitmap(bitmap);
                }
                ColorActivity.splashView.matrix.getValues(ColorActivity.splashView.matrixValues);
                SplashView shaded = ColorActivity.splashView;
                // CLAMP repeats edge pixels wherever the shader samples outside the bitmap.
                shaded.shaderPaint.setShader(new BitmapShader(shaded.shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                shaded.redraw();
                if (i == 4) {
                    SplashView.scale = 1.0F;
                    // Scale and radius are static and scale was just set to 1, so progress 40
                    // gives radius 50.
                    float radius = SplashView.radius = (ColorActivity.sizeSeekBar.getProgress() + 10.0F) / SplashView.scale;
                    ColorActivity.brushView.setShapeRadiusRatio(radius);
                    ColorActivity.splashView.updateBrush();
                    ColorActivity.splashView.redraw();
                    return;
                }
                if (i == 5) {
                    // filteredBitmap is rebuilt from sourceBitmap before the view and its paths
                    // are reset.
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
                    dessyActivity.findViewById(R.id.llGrayScale).setVisibility(8);
                    dessyActivity.findViewById(R.id.llColored).setVisibility(0);
                    dessyActivity.displayMode = 0;
                } else if (i == 1) {
                    dessyActivity.findViewById(R.id.llColored).setVisibility(8);
                    dessyActivity.findViewById(R.id.llGrayScale).setVisibility(0);
                    dessyActivity.displayMode = 1;
                }
                // Every selection, including unhandled positions, starts a new thread.
                new Thread(new BackgroundTask(dessyActivity, 1)).start();
                return;
            default:
                PaintActivity paintActivity = (PaintActivity) target;
                if (i == 0) {
                    // Position 0 maps to brush type 1 and position 1 to type 0.
                    paintActivity.paintView.setBrushType(1);
                } else if (i == 1) {
                    paintActivity.paintView.setBrushType(0);
                }
                // Opacity is reapplied from the bar on every selection.
                paintActivity.paintView.setBrushOpacity(paintActivity.opacityBar.getProgress());
                return;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The failure is only logged as code and message; nothing retries or rethrows.
        Log.w("GDPR_DEBUG_CHECK", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    @Override
    public void onFailure(Exception exc) {
        Config.handleFailure((Activity) this.target, exc);
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flowResult) {
        com.applovin.impl.privacy.a.c_2.d((com.applovin.impl.privacy.a.c_2) this.target, flowResult);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        com.zenvovel.ads.rewarded.modules.a_2.a((com.zenvovel.ads.rewarded.modules.a_2) this.target, rewardItem);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        // Only kind 5 releases through the static helper; every other kind calls the target's own
        // method.
        if (this.kind != 5) {
            ((com.applovin.exoplayer2.i.d_2) this.target).releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) buffer);
            return;
        }
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.target).an(timeUs);
    }
}
