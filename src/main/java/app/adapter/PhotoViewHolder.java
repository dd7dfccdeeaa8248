package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.CornerLayout;

/**
 * Holder for ThumbnailAdapter mode 0 photo rows. It keeps the adapter so binding can read its
 * selection list and context.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final TextView count;
    public final ImageView image;
    public final CornerLayout corner;
    public final ThumbnailAdapter adapter;

    public PhotoViewHolder(ThumbnailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.ivImage);

        count = itemView.findViewById(R.id.tvCount);
        corner = itemView.findViewById(R.id.eCorner);
    }
}
