package app.touch;

import android.view.View;

/**
 * Click listener shared by several screens and rows; kind selects the job and the type target
 * is cast to. Kinds by creator: 8 EraseActivity (ivAI), 9 a Runnable run on click (EraseActivity
 * undo/redo/inside/outside), 10 ExposureActivity (ivDown), 11 OverlayActivity (ivDown),
 * 12 SquareActivity (ivApply), 15 ColorViewHolder2, 19 StoryViewHolder, 20 ImageViewHolder2,
 * 21 ToolViewHolder.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 9:
                ((Runnable) target).run();
                return;
            case 12:
                ((com.sollevel.perfectcam.activities.SquareActivity) target).toggleApply();
                return;
            default:
                // kinds not written yet do nothing
                return;
        }
    }
}
