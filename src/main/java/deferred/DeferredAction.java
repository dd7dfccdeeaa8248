package deferred;

import com.sollevel.perfectcam.views.SquareView;

import imaging.ImageBlender;

/**
 * Hands a shape to a SquareView once it has been laid out (posted by SquareActivity); kind 8 is
 * that call.
 */
public final class DeferredAction implements Runnable {
    public final SquareView view;
    public final ImageBlender source;
    public final int mode;
    public final int kind;

    public DeferredAction(SquareView view, ImageBlender source, int mode, int kind) {
        this.view = view;
        this.source = source;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run repeats this call with the stored source and mode, so posting twice applies it
        // twice.
        view.setSource(source, mode);
    }
}
