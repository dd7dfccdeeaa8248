/*
 * Shows the fixed RATIOS table as text rows, drawing the selected row in the main colour and the
 * others in white. Row 0 starts selected. A tap stores the row as selectedPosition, rebinds every
 * row, and hands the listener a new AspectRatio built from that row's pair.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;

import app.adjust.AspectRatio;

/**
 * Aspect ratio list of the crop and ratio screens. The 10:10 row is "free" (the cropper unfixes
 * the ratio; the ratio screen keeps its square).
 */
public final class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.Holder> {
    /**
     * Each pair is width then height. Row 0 is labelled free instead of 10:10, but its pair {10,
     * 10} is still what the listener receives.
     */
    public static final int[][] RATIOS = {{10, 10}, {1, 1}, {4, 5}, {5, 4}, {3, 4}, {4, 3}, {2, 3}, {3, 2}, {9, 16}, {16, 9}};
    public final Context context;
    public OnRatioSelectListener listener;
    public int selectedPosition = 0;

    public RatioAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int[] ratio = RATIOS[position];
        // Rows other than 0 show their pair joined by a colon; for example, {16, 9} becomes
        // "16:9".
        holder.title.setText(position == 0 ? context.getString(R.string.free) : ratio[0] + ":" + ratio[1]);
        holder.title.setTextColor(androidx.core.content.ContextCompat.getColor(context, selectedPosition == position ? R.color.mainColor : R.color.white));
    }

    @Override
    public int getItemCount() {
        return RATIOS.length;
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvRatio);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
            int[] ratio = RATIOS[selectedPosition];
            // The listener has no null check, so it must be set before the first tap.
            listener.onRatioSelected(new AspectRatio(ratio[0], ratio[1]));
        }
    }
}
