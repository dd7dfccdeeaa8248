package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.HomeActivity;
import com.sollevel.perfectcam.activities.HomeActivityCallback;

/** Row of the home GIF carousel (ImageListAdapter mode 2): a tap opens the tile's tool. */
public final class GifViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final TextView titleView;
    public final ImageView image;

    /**
     * The click listener is attached once per holder, not on every bind.
     */
    public GifViewHolder(ImageListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.tvTitle);
        this.image = view.findViewById(R.id.ivImage);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Like the other home tiles: set the tool, then ask for the storage permission.
        HomeActivity activity = ((HomeActivityCallback) adapter.listener).activity;
        activity.tool = ((GifItem) adapter.items.get(getAdapterPosition())).tool;
        activity.requestStoragePermission();
    }
}
