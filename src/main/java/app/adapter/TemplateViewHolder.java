/*
 * Row holder for the frame adapter's template items, which finds every sub-view of the row and
 * handles clicks. The whole row and the adjust icon share one click handler. It records the
 * clicked position as the adapter's selectedIndex, forwards it to the callback that matches the
 * clicked view, and then rebinds every row so the highlight can move.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.CornerLayout;

public final class TemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CornerLayout container;
    public final CornerLayout noneLayout;
    public final ImageView adjust;
    public final FrameAdapter adapter;
    public final TextView title;
    public final ImageView proBadge;
    public final View line;
    public final View endLine;
    public final ImageView noneIcon;
    public final LinearLayout itemLayout;
    public final ImageView circle;
    public final ImageView thumb;

    public TemplateViewHolder(FrameAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.iTitle);
        thumb = itemView.findViewById(R.id.iItem);
        container = itemView.findViewById(R.id.eTem);
        proBadge = itemView.findViewById(R.id.ivPro);
        circle = itemView.findViewById(R.id.iCircle);
        adjust = itemView.findViewById(R.id.iAdjust);
        itemLayout = itemView.findViewById(R.id.oItem);
        noneIcon = itemView.findViewById(R.id.iNone);
        noneLayout = itemView.findViewById(R.id.eNone);
        line = itemView.findViewById(R.id.iLine);
        endLine = itemView.findViewById(R.id.eLine);

        // Both views use this holder as their listener; onClick tells them apart by comparing the
        // view passed in.
        itemView.setOnClickListener(this);
        adjust.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        FrameAdapter frameAdapter = this.adapter;
        // The index is set before either callback runs, so both callbacks and the rebind that
        // follows see the new position.
        frameAdapter.selectedIndex = getAdapterPosition();
        if (view == this.itemView) {
            // A tap on the row body goes to callback.onItemClick, and a tap on the adjust icon
            // goes to listener.onProgress. Only one of the two runs for a given click.
            frameAdapter.callback.onItemClick(frameAdapter.selectedIndex);
        }
        if (view == this.adjust) {
            frameAdapter.listener.onProgress(frameAdapter.selectedIndex);
        }
        // This rebinds every row rather than just the old and new ones, so all rows redraw after
        // each click.
        frameAdapter.notifyDataSetChanged();
    }
}
