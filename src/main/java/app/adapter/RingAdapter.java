/*
 * Lists the entries of a Datum's details, drawing the selected row on the main colour. Row 0 is
 * the back icon, and every other row loads a png whose path is built from AdsCache's resource id
 * and the entry's image name. A tap stores the position, rebinds every row, and reports the
 * position to the TabCallback. selectedPosition starts at -1, so no row is highlighted until one
 * is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.model.Datum;

/**
 * Background list of the ratio screen (gradients of degrade.json, textures of ratio.json). Row 0 is
 * the back cell; the others show "resourceId/image.png", stretched when stretch is set (gradients)
 * or cropped (textures).
 */
public final class RingAdapter extends RecyclerView.Adapter<RingAdapter.Holder> {
    public final Context context;
    public final Datum data;
    public final boolean stretch;
    public final TabCallback callback;
    public int selectedPosition = -1;

    public RingAdapter(Context context, Datum data, boolean stretch, TabCallback callback) {
        this.context = context;
        this.data = data;
        this.stretch = stretch;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ring, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The background is set before row 0's early return, so the back cell is highlighted too
        // when it is selected.
        holder.itemView.setBackgroundResource(selectedPosition == position ? R.color.mainColor : R.color.transparent);
        if (position == 0) {
            // Row 0 never loads an image from details, so details entry 0 is not shown even though
            // it counts toward getItemCount.
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.image.setImageResource(R.drawable.iv_back);
            return;
        }
        holder.image.setScaleType(stretch ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        // The path is the resource id, a slash, the entry's image name and ".png"; an image named
        // g1 under id R gives "R/g1.png". A new AdsCache is created on every bind.
        Glide.with(context).load(new AdsCache(context).getResourceId() + "/" + data.getDetails().get(position).getImage() + ".png").into(holder.image);
    }

    @Override
    public int getItemCount() {
        // The count includes the back cell, which takes the place of details entry 0.
        return data.getDetails().size();
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivRing);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
            callback.onItemSelected(selectedPosition);
        }
    }
}
