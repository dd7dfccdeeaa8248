/*
 * Tabs and list positions are tied together only through startIndex, which maps a tab position to
 * the adapter position where that category begins. Reselecting the current tab repeats the jump,
 * so tapping it again returns to the category's start.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

/**
 * A tapped category tab scrolls the list to that category's first item (startIndex[tab]).
 */
public final class TabScrollListener implements TabLayout.OnTabSelectedListener {
    public final LinearLayoutManager layoutManager;
    public final int[] startIndex;

    public TabScrollListener(LinearLayoutManager layoutManager, int[] startIndex) {
        this.layoutManager = layoutManager;
        this.startIndex = startIndex;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Positions outside startIndex are ignored, including -1 for a tab not attached to a
        // layout.
        if (position >= 0 && position < startIndex.length) {
            // An offset of 0 puts the category's first item at the top edge, not just somewhere on
            // screen.
            layoutManager.scrollToPositionWithOffset(startIndex[position], 0);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
