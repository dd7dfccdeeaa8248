package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * While the user scrolls the list, marks the tab of the category whose items are showing:
 * the last tab whose start index is at or before the first visible item.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final int[] startIndex;
    public final TabLayout tabLayout;

    public ListScrollListener(LinearLayoutManager layoutManager, int[] startIndex, TabLayout tabLayout) {
        this.layoutManager = layoutManager;
        this.startIndex = startIndex;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only drags update the tab; a fling's settling and jumps made by tab taps are ignored.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int tab = 0;
        // startIndex must be ascending; e.g. starts {0, 8, 20} with first item 10 give tab 1, and
        // no visible item (-1) gives tab 0.
        for (int i = 0; i < startIndex.length; i++) {
            if (startIndex[i] <= first) {
                tab = i;
            }
        }
        // Moves the indicator without firing onTabSelected, so the list is not pulled back.
        tabLayout.setScrollPosition(tab, 0f, true);
    }
}
