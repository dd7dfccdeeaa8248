/*
 * Holds one font row's title and frame. On a tap it records the row as the adapter's selection and
 * reports it to the adapter's listener when one is set. It then rebinds the whole list so both the
 * old and the new highlight redraw.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.OnItemClickListener;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.CornerLayout;

public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ChoiceAdapter adapter;
    public final TextView title;
    public final CornerLayout fontFrame;

    public FontViewHolder(ChoiceAdapter choiceAdapter, View view) {
        super(view);
        adapter = choiceAdapter;
        title = view.findViewById(R.id.tvTitle);
        fontFrame = view.findViewById(R.id.iFont);
        view.setOnClickListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        adapter.selected = getAdapterPosition();
        if (adapter.listener != null) {
            ((OnItemClickListener) adapter.listener).onItemClick(adapter.selected);
        }
        // The whole list is rebound because the previously selected position is not kept anywhere,
        // so that row cannot be refreshed on its own.
        adapter.notifyDataSetChanged();
    }
}
