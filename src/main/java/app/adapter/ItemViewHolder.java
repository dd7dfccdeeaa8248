/*
 * Holds the item image and its remove button for one row view. Both are looked up by id once, at
 * creation, so binding code can reach them without searching again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final RelativeLayout removeButton;

    public ItemViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.ivItem);
        this.removeButton = view.findViewById(R.id.ivRemove);
    }
}
