package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a RecyclerView a LinearLayoutManager in the given orientation (0 horizontal, 1 vertical).
 */
public final class ListLayouts {
    private ListLayouts() {
    }

    public static void linear(int orientation, RecyclerView recyclerView) {
        // 0 and 1 match LinearLayoutManager.HORIZONTAL and VERTICAL. false keeps the items in
        // normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
