/*
 * Holds the image and layer views of a ThumbnailAdapter cell and keeps the adapter so the click
 * handler can reach it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;

import app.touch.ViewClickListener;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    public final ThumbnailAdapter adapter;
    public final ImageView image;
    public final RelativeLayout layer;

    /**
     * The whole row is clickable.
     */
    public StickerViewHolder(ThumbnailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = view.findViewById(R.id.image);
        layer = view.findViewById(R.id.iLayer);
        // ViewClickListener receives this holder and the code 20; ToolViewHolder uses the same
        // class with 21.
        view.setOnClickListener(new ViewClickListener(this, 20));
    }
}
