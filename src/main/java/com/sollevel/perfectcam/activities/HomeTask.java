package com.sollevel.perfectcam.activities;

/**
 * The two tasks HomeActivity posts: kind 1 one second after onCreate, kind 7 after a camera
 * result. What they did is not in the sources, and nothing that calls or reads them tells it, so
 * both run without effect.
 */
public final class HomeTask implements Runnable {
    public final HomeActivity activity;
    public final int kind;

    public HomeTask(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
