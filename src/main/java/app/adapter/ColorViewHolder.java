/*
 * Row holder for single-colour swatches: it looks up the swatch and "none" views and handles taps
 * on the whole row. A tap moves the owning ImageAdapter's shared selected index to this row and
 * rebinds both the old and the new row. It then reports the tapped ColorValue through the
 * adapter's listener, which must implement ColorCallback for the cast to succeed.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.CornerLayout;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CornerLayout noneView;
    public final CornerLayout colorView;
    public final ImageAdapter adapter;

    public ColorViewHolder(ImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.colorView = itemView.findViewById(R.id.iColor);
        this.noneView = itemView.findViewById(R.id.eNone);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ImageAdapter adapter = this.adapter;
        // The previous index is saved before it is overwritten, so the old row can also be rebound
        // and lose its highlight stroke.
        int i = adapter.selected;
        adapter.selected = getAdapterPosition();
        adapter.notifyItemChanged(i);
        adapter.notifyItemChanged(adapter.selected);
        // The listener is stored as Object; the ColorCallback constructor of ImageAdapter is what
        // puts a matching type here.
        Object listener = adapter.listener;
        ((ColorCallback) listener).onColorSelected((ColorValue) adapter.items.get(adapter.selected), getAdapterPosition());
    }
}
