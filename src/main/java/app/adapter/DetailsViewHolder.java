/*
 * Holds the views of one item_res row and acts as its own click listener. On a tap it writes the
 * row's current adapter position into the adapter's selectedIndex, passes that position to the
 * adapter's listener, and then rebinds all rows so the change in selection is drawn.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.CornerLayout;

/**
 * Row of DetailsAdapter (item_res). A tap selects the row and hands its position to the
 * adapter's listener.
 */
public final class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DetailsAdapter adapter;
    public final TextView title;
    public final CornerLayout border;
    public final CornerLayout corner;
    public final ImageView image;
    public final ImageView icon;
    public final View line;
    public final View endLine;
    public final ImageView adBadge;

    public DetailsViewHolder(DetailsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.iTitle);
        border = itemView.findViewById(R.id.eTem);
        corner = itemView.findViewById(R.id.eNone);
        image = itemView.findViewById(R.id.iItem);
        icon = itemView.findViewById(R.id.iNone);
        line = itemView.findViewById(R.id.iLine);
        endLine = itemView.findViewById(R.id.eLine);
        adBadge = itemView.findViewById(R.id.ivPro);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // A row that is being removed, or that has not been laid out yet, reports NO_POSITION;
        // returning here drops the click instead of selecting index -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedIndex = position;
        // The listener is not null-checked and runs before the rebind, so the adapter needs a
        // listener before any row can be tapped.
        adapter.listener.onItemSelected(position);
        adapter.notifyDataSetChanged();
    }
}
