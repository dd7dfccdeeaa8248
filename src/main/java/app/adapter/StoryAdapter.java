/*
 * Shows a fixed set of ten story tiles, each a title and image resource built once in the
 * constructor. Binding only sets those resources. StoryViewHolder handles taps: it maps the tile
 * position into TOOLS and reaches the home activity through the activity field.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.HomeActivityCallback;
import com.sollevel.perfectcam.tools.HomeTools;

import java.util.ArrayList;

public final class StoryAdapter extends RecyclerView.Adapter {

    /** The tool each tile opens, in the order of the tiles below. */
    public static final HomeTools[] TOOLS = {HomeTools.NEON, HomeTools.DRIP, HomeTools.GLITCH, HomeTools.PROFILE,
            HomeTools.BACKDROP, HomeTools.PATTERN, HomeTools.PORTRAIT, HomeTools.FRAME, HomeTools.MOTION, HomeTools.SPLASH};

    /**
     * Raw list that holds only StoryItem objects; onBindViewHolder casts each entry back to
     * StoryItem.
     */
    public final ArrayList items;
    public final HomeActivityCallback activity;

    public StoryAdapter(HomeActivityCallback callback) {
        this.items = new ArrayList();
        this.activity = callback;

        // This order must match TOOLS entry for entry, because StoryViewHolder indexes TOOLS by
        // adapter position. A tile added here without a matching TOOLS entry would make its tap go
        // past the end of the array.
        items.add(new StoryItem(R.string.neon, R.drawable.img_neon));
        items.add(new StoryItem(R.string.drip, R.drawable.img_drip));
        items.add(new StoryItem(R.string.glitch, R.drawable.img_glitch));
        items.add(new StoryItem(R.string.profile, R.drawable.img_profile));
        items.add(new StoryItem(R.string.backdrop, R.drawable.img_drop));
        items.add(new StoryItem(R.string.pattern, R.drawable.img_pattern));
        items.add(new StoryItem(R.string.portrait, R.drawable.img_portrait));
        items.add(new StoryItem(R.string.frame, R.drawable.img_frame));
        items.add(new StoryItem(R.string.motion, R.drawable.img_motion));
        items.add(new StoryItem(R.string.splash, R.drawable.img_splash));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder viewHolder = (StoryViewHolder) holder;
        viewHolder.title.setText(((StoryItem) items.get(position)).titleRes);
        viewHolder.image.setImageResource(((StoryItem) items.get(position)).imageRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets this adapter so that a tap can reach the activity callback.
        return new StoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false));
    }
}
