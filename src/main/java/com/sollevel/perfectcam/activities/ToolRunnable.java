package com.sollevel.perfectcam.activities;

/**
 * Runnables that the tools post to the main thread (mostly after a person segmentation or a save).
 * kind selects the job and the type target is cast to; arg is the value handed over
 * (an MLImageSegmentation, a Bitmap, a path or a dialog).
 * Kinds by creator: 18 ArtActivity (ArtCallback), 19 BackdropActivity (BackdropResultListener),
 * 20 BackgroundActivity (BackgroundCallbacks), 21 CollageActivity (CollageCallback, saved path),
 * 22 DripActivity (DripCallback), 23 EditorActivity (EditorCallbacks, saved path),
 * 24 EraseActivity (EraseActionTask, importing dialog), 25 EraseActivity (EraseCallback),
 * 26 ExposureActivity (ExposureCallbacks), 27 GlitchActivity (binding CallbackDispatcher, bitmap),
 * 28 SegmentationHost (binding CallbackDispatcher), 29 NeonActivity (NeonDialogListener).
 */
public final class ToolRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    /**
     * arg must have the type that its kind casts to. Otherwise run() throws ClassCastException on
     * the thread it was posted to.
     */
    public ToolRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                ((ArtActivity) target).showCutout((com.huawei.hms.mlsdk.imgseg.MLImageSegmentation) arg);
                return;
            case 19:
                ((BackdropActivity) target).showCutout((com.huawei.hms.mlsdk.imgseg.MLImageSegmentation) arg);
                return;
            case 20:
                ((BackgroundActivity) target).showCutout((com.huawei.hms.mlsdk.imgseg.MLImageSegmentation) arg);
                return;
            case 21: // Collage and 23 Editor: the saved picture opens in the share screen
            case 23:
                ((android.app.Activity) target).startActivity(new android.content.Intent((android.app.Activity) target, ShareActivity.class).putExtra("path", (String) arg));
                return;
            case 22:
                ((DripActivity) target).showCutout((com.huawei.hms.mlsdk.imgseg.MLImageSegmentation) arg);
                return;
            case 24:
                ((EraseActivity) target).importBitmap((android.app.Dialog) arg);
                return;
            case 25:
                ((EraseActivity) target).showCutout((com.huawei.hms.mlsdk.imgseg.MLImageSegmentation) arg);
                return;
            case 26:
                ((ExposureActivity) target).showCutout((com.huawei.hms.mlsdk.imgseg.MLImageSegmentation) arg);
                return;
            case 27:
                ((GlitchActivity) target).saveResult((android.graphics.Bitmap) arg);
                return;
            case 29:
                ((NeonActivity) target).showCutout((com.huawei.hms.mlsdk.imgseg.MLImageSegmentation) arg);
                return;
            default:
                // no other kind is reached (28, the segmentation result of app.binding.CallbackDispatcher, has no caller that hands it one)
                return;
        }
    }
}
