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

    public ToolRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // kinds not written yet do nothing
                return;
        }
    }
}
