/*
 * Opens a slider panel when an item in the adjustment tool list is tapped. The tapped item's
 * adapter position picks the label from models and the state from states. A SeekBarFragment built
 * from them is stored on the activity and added to the iSlide container, and the tool list is
 * hidden. Both lists must follow the adapter's order.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.AdjustActivity;
import com.sollevel.perfectcam.model.AdjustModel;

import java.util.ArrayList;

import app.adjust.SeekBarFragment;
import adjustment.AdjustState;

public final class AdjustItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final AdjustActivity activity;
    public final ArrayList<AdjustModel> models;
    public final ArrayList<AdjustState> states;
    public final GestureDetector gestureDetector;

    public AdjustItemTouchListener(AdjustActivity activity, ArrayList<AdjustModel> models, ArrayList<AdjustState> states) {
        this.activity = activity;
        this.models = models;
        this.states = states;
        // Reports single taps only.
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Hit-testing first means touches on empty space between items are ignored.
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null && gestureDetector.onTouchEvent(motionEvent)) {
            // The adapter position indexes both lists, so models and states must be parallel to
            // the adapter's items.
            int position = recyclerView.getChildAdapterPosition(childView);
            ArrayList<AdjustModel> adjustModelList = models;
            ArrayList<AdjustState> adjustList = states;

            String text = adjustModelList.get(position).getText();
            AdjustState state = adjustList.get(position);
            // The cancel path restores into the adjuster, so it exists once the tool is chosen.
            state.createFilter();
            // Storing it on the activity replaces any earlier fragment reference held there.
            activity.fragment = new SeekBarFragment(position, text, state);

            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction tx = fm.beginTransaction();
            tx.add(R.id.iSlide, activity.fragment, null);
            tx.commit();
            activity.toolList.setVisibility(View.GONE);
        }
        // Returning false never claims the touch stream, so the RecyclerView still scrolls and its
        // items still receive touches.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {}
}
