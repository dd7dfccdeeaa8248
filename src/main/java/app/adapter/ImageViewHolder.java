/*
 * Holds one image tile of ImageListAdapter and opens that tile's file in an external viewer when
 * tapped. The click finds the file in adapter.items at the holder's current position and takes the
 * host activity from the adapter's listener. It then launches a VIEW intent with a content URI
 * obtained from FileProvider.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CallbackDispatcher;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.WorkActivity;

import java.io.File;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView image;

    public final ImageListAdapter adapter;

    public ImageViewHolder(ImageListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = view.findViewById(R.id.ivImage);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The listener must be a CallbackDispatcher whose target is a WorkActivity, or these casts
        // throw ClassCastException. A null listener makes the tap do nothing.
        CallbackDispatcher callback = (CallbackDispatcher) adapter.listener;
        if (callback != null) {
            String imagePath = ((File) adapter.items.get(getAdapterPosition())).getAbsolutePath();
            Context activity = (WorkActivity) callback.target;
            // Open the image in an external viewer through the app's file provider
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(FileProvider.getUriForFile(activity.getApplicationContext(),
                    "com.sollevel.perfectcam.provider", new File(imagePath)), "image/*");
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the content URI.
            intent.addFlags(1);
            activity.startActivity(intent);
        }
    }
}
