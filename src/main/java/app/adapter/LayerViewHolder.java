package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.perfectx.PerfectGridView;

/**
 * One layout preview row of a ChoiceAdapter in layout mode.
 */
public final class LayerViewHolder extends RecyclerView.ViewHolder {
    public final PerfectGridView collageView;

    public LayerViewHolder(View view) {
        super(view);
        collageView = view.findViewById(R.id.collageView);
    }
}
