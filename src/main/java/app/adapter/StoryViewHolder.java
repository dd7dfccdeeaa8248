package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;

public final class StoryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView title;
    public final StoryAdapter adapter;

    /**
     * Only the iStory container takes the click, not the entire row view. The handler is built
     * with this holder and 19.
     */
    public StoryViewHolder(StoryAdapter storyAdapter, View view) {
        super(view);
        this.adapter = storyAdapter;
        this.image = view.findViewById(R.id.ivImage);
        LinearLayout container = view.findViewById(R.id.iStory);
        this.title = view.findViewById(R.id.tvTitle);

        container.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 19));
    }

}
