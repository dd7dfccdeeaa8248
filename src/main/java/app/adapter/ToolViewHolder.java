package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.ViewClickListener;

import com.sollevel.perfectcam.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    /** A ToolsAdapter (editor tool bar) or a ToolAdapter (a tool's option strip). */
    public final RecyclerView.Adapter adapter;
    public final LinearLayout toolLayout;
    public final ImageView iconView;
    public final TextView nameView;

    public ToolViewHolder(RecyclerView.Adapter iToolAdapter, View view) {
        super(view);
        this.adapter = iToolAdapter;

        this.iconView = view.findViewById(R.id.ivIcon);
        this.nameView = view.findViewById(R.id.tvName);
        this.toolLayout = view.findViewById(R.id.iTool);
        // Clicks are taken on the iTool layout only, not the whole row. This uses the same click
        // class as StickerViewHolder with 21 instead of 20.
        this.toolLayout.setOnClickListener(new ViewClickListener(this, 21));
    }
}
