package app.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v0_2;

import com.applovin.exoplayer2.a.v_2;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.AdjustActivity;
import com.sollevel.perfectcam.model.AdjustModel;

import java.util.ArrayList;

import app.adjust.SeekBarFragment;
import app.detector.TapGestureListener;
import app.state.AdjustState;

/**
 * Opens the seek-bar panel for a tapped adjust tool. It never consumes touches, so the list keeps
 * scrolling normally.
 */
public final class AdjustItemTouchListener implements v0_2 {
    public final v_2 data;
    public final GestureDetector gestureDetector;

    public AdjustItemTouchListener(Context context, v_2 data) {
        this.data = data;
        gestureDetector = new GestureDetector(context, new TapGestureListener(this, 1));
    }

    @Override
    public final boolean b(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Acts only when the gesture detector reports a tap over a child. A touch over empty list
        // space is ignored.
        if (childView != null && data != null && gestureDetector.onTouchEvent(motionEvent)) {
            // The adapter position indexes both the model list and the state list, so the two
            // lists must keep the same length and order.
            int position = recyclerView.getChildAdapterPosition(childView);
            AdjustActivity activity = (AdjustActivity) data.b;
            ArrayList<AdjustModel> adjustModelList = (ArrayList<AdjustModel>) data.c;
            ArrayList<AdjustState> adjustList = (ArrayList<AdjustState>) data.d;
            int defaultTool = AdjustActivity.DEFAULT_TOOL;
            activity.getClass();

            String text = adjustModelList.get(position).getText();
            AdjustState state = adjustList.get(position);
            activity.fragment = new SeekBarFragment(position, text, state);

            q0_2 fm = activity.getSupportFragmentManager();
            fm.getClass();
            androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2(fm);
            tx.e(R.id.iSlide, activity.fragment, null, 2);
            tx.d(false);
            // The tool list stays hidden while the slider fragment fills the panel.
            activity.toolList.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {}

    @Override
    public final void a() {}
}
