package com.sollevel.perfectcam.activities;

/**
 * Work the tools start on a background thread; kind selects the job and the type target is cast
 * to. Kinds by creator: 1 DessyActivity (binding CallbackDispatcher), 4 ArtActivity (cut-out).
 */
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final int kind;

    public BackgroundTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 4 does work here. Kind 1 and any other kind return at once.
        switch (kind) {
            case 4:
                ((ArtActivity) target).startCutout();
                return;
            default:
                return;
        }
    }
}
