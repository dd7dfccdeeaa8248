package com.sollevel.perfectcam.activities;

import app.adapter.FrameAdapter;
import app.adapter.IntCallback;

/**
 * Tool list of the mirror screen: tool 0 shows the plain (2D) layouts, tool 1 the framed (3D) ones,
 * and sets the activity's mode that onItemClick reads (1 plain, 2 framed).
 */
public final class MirrorToolCallback implements IntCallback {
    public final MirrorActivity activity;
    public final FrameAdapter adapter2d;
    public final FrameAdapter adapter3d;

    public MirrorToolCallback(MirrorActivity activity, FrameAdapter adapter2d, FrameAdapter adapter3d) {
        this.activity = activity;
        this.adapter2d = adapter2d;
        this.adapter3d = adapter3d;
    }

    @Override
    public void onPositionSelected(int position) {
        // Any position other than 0 counts as framed, so mode 2 always goes with adapter3d. Mode
        // and adapter change together, keeping onItemClick consistent with the list shown.
        activity.mode = position == 0 ? 1 : 2;
        activity.styleRecycler.setAdapter(position == 0 ? adapter2d : adapter3d);
    }
}
