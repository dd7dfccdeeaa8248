/*
 * Holds one story tile's image and title. openStory sets the HomeActivity tool from TOOLS at this
 * holder's position and then asks for the storage permission.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.ViewClickListener;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.HomeActivity;

public final class StoryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView title;
    public final StoryAdapter adapter;

    public StoryViewHolder(StoryAdapter storyAdapter, View view) {
        super(view);
        this.adapter = storyAdapter;
        this.image = view.findViewById(R.id.ivImage);
        LinearLayout container = view.findViewById(R.id.iStory);
        this.title = view.findViewById(R.id.tvTitle);

        // Only the story container gets the listener, not the whole item view. It is a
        // ViewClickListener built with this holder and the code 19.
        container.setOnClickListener(new ViewClickListener(this, 19));
    }

    /** A tap on a tile sets its tool and asks for the storage permission, like the home tiles. */
    public final void openStory() {
        HomeActivity activity = adapter.activity.activity;
        // Set before the permission request, so the activity already holds the chosen tool when
        // the request runs.
        activity.tool = StoryAdapter.TOOLS[getAdapterPosition()];
        activity.requestStoragePermission();
    }

}
