package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.sollevel.perfectcam.R;

/**
 * Holder for item_folder rows. Its click listener is set by ImageListAdapter at bind time, not here.
 */
public final class FolderViewHolder extends RecyclerView.ViewHolder {

    public final ImageView coverView;
    public final TextView nameView;

    public FolderViewHolder(View view) {
        super(view);

        this.coverView = view.findViewById(R.id.iCover);
        this.nameView = view.findViewById(R.id.tvName);
    }
}
