/*
 * Per-row click handler that keeps the row's position from when it was created. On a click it
 * records that position as the adapter's selection, rebinds every row, and then passes the
 * position to the adapter's listener if one is set.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import app.touch.OnItemClickListener;
import collage.CollageLayout;

/**
 * A click on a layout preview: it becomes the selected row and the listener gets its position.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final ChoiceAdapter adapter;
    public final CollageLayout layout;
    public final int position;

    public ChoiceClickListener(ChoiceAdapter adapter, CollageLayout layout, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {
        adapter.selected = position;
        // A full rebind means every row, including the one selected before, is bound again against
        // the new selected value.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            ((OnItemClickListener) adapter.listener).onItemClick(position);
        }
    }
}
