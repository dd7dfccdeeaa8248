/*
 * Binds a list of AdjustModel entries to item_tools rows, setting each row's icon resource and
 * text from the model at that position. The adapter uses the list it was given, so the owner must
 * call a notify method after changing the list before the rows update.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.model.AdjustModel;

import java.util.List;

/**
 * The adjust tool list (icon and name); taps are read by AdjustItemTouchListener on the list.
 */
public final class AdjustToolAdapter extends RecyclerView.Adapter<AdjustToolAdapter.Holder> {
    /**
     * Raw list: onBindViewHolder casts each entry to AdjustModel, so any other element type throws
     * when its row is bound.
     */
    public final List models;

    public AdjustToolAdapter(List models) {
        this.models = models;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params and leaves
        // attaching it to RecyclerView.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AdjustModel model = (AdjustModel) models.get(position);
        holder.icon.setImageResource(model.iconRes);
        holder.name.setText(model.getText());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            name = itemView.findViewById(R.id.tvName);
        }
    }
}
