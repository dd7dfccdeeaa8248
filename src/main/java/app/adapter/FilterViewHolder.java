/*
 * Holds the item_list row views for FilterAdapter and turns taps into selection changes. A tap on
 * the row or on the adjust icon stores the adapter position as the adapter's selectedPosition and
 * passes it to the matching listener. It then calls notifyDataSetChanged so every row recomputes
 * its highlight.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.CornerLayout;

public final class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final ImageView itemImage;
    public final ImageView proBadge;
    public final ImageView adjustView;
    public final View lineView;
    public final LinearLayout itemLayout;
    public final ImageView noneIcon;
    public final CornerLayout templateLayout;
    public final CornerLayout noneLayout;
    public final FilterAdapter adapter;

    public FilterViewHolder(FilterAdapter filterAdapter, View view) {
        super(view);
        this.adapter = filterAdapter;

        this.titleView = view.findViewById(R.id.iTitle);
        this.itemImage = view.findViewById(R.id.iItem);
        this.proBadge = view.findViewById(R.id.ivPro);
        ImageView imageView = view.findViewById(R.id.iCircle);
        this.adjustView = view.findViewById(R.id.iAdjust);
        this.lineView = view.findViewById(R.id.iLine);
        this.itemLayout = view.findViewById(R.id.oItem);
        this.noneIcon = view.findViewById(R.id.iNone);
        this.templateLayout = view.findViewById(R.id.eTem);
        this.noneLayout = view.findViewById(R.id.eNone);

        // The row and the adjust icon share one handler, which tells the two apart by view
        // identity.
        view.setOnClickListener(this);
        this.adjustView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // RecyclerView returns NO_POSITION (-1) while a layout is pending; that value is stored
        // and forwarded as is.
        int adapterPosition = getAdapterPosition();
        FilterAdapter filterAdapter = this.adapter;
        filterAdapter.selectedPosition = adapterPosition;
        if (view == this.itemView) {
            filterAdapter.callback.onItemClick(filterAdapter.selectedPosition);
        }
        // A view equals at most one of the two, so each tap reaches exactly one listener.
        if (view == this.adjustView) {
            filterAdapter.toolListener.onProgress(filterAdapter.selectedPosition);
        }
        // Rebinds all rows, so the old selection loses its highlight and the new one gains it.
        filterAdapter.notifyDataSetChanged();
    }
}
