package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.i1_2;

import com.sollevel.perfectcam.R;

public final class ToolViewHolder extends i1_2 {
    public static final int defaultValue = 0;
    public final ToolsAdapter adapter;
    public final LinearLayout toolLayout;
    public final ImageView iconView;
    public final TextView nameView;

    public ToolViewHolder(ToolsAdapter iToolAdapter, View view) {
        super(view);
        this.adapter = iToolAdapter;

        this.iconView = view.findViewById(R.id.ivIcon);
        this.nameView = view.findViewById(R.id.tvName);
        this.toolLayout = view.findViewById(R.id.iTool);
        // Clicks are taken on the iTool layout only, not the whole row. This uses the same click
        // class as ImageViewHolder2 with 21 instead of 20.
        this.toolLayout.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 21));
    }
}
