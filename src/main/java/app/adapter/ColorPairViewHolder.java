/*
 * Holds one color tile's circle view and refresh icon, and keeps its ImageAdapter. A click
 * anywhere on the item view goes to a ViewClickListener built with this holder and the code 15.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.CircleView;

public final class ColorPairViewHolder extends RecyclerView.ViewHolder {

    public static final int NONE = 0;
    public final ImageView refreshIcon;
    public final CircleView colorView;
    public final ImageAdapter adapter;

    public ColorPairViewHolder(ImageAdapter imageAdapter, View view) {
        super(view);
        this.adapter = imageAdapter;
        this.colorView = view.findViewById(R.id.iColor);
        this.refreshIcon = view.findViewById(R.id.ivRefresh);

        view.setOnClickListener(new app.touch.ViewClickListener(this, 15));
    }

}
