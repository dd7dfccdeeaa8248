/*
 * One adapter serves four kinds of list, chosen by the viewType field fixed at construction. 0
 * binds File items into photo cells, and 1 binds ImageModel folders whose rows open that folder
 * when tapped. 2 shows four built-in animated tool previews, and any other value lists selected
 * ImageModel items with a remove button. The field, not RecyclerView's viewType argument, drives
 * both onCreateViewHolder and onBindViewHolder, so the holder type and the item type stay in step
 * within one adapter.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.EditorView;
import listeners.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.HomeActivityCallback;
import com.sollevel.perfectcam.model.ImageModel;
import com.sollevel.perfectcam.tools.HomeTools;

import java.io.File;
import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {

    /**
     * 0, 1, 2 or any other value; onCreateViewHolder shows the layout each one selects.
     */
    public final int viewType;
    public final Context context;
    public final ArrayList items;
    /**
     * Typed as Object because mode 1 stores an EditorView, which FolderClickListener casts to
     * ImagePickerFragment, and mode 2 stores a HomeActivityCallback.
     */
    public final Object listener;

    /**
     * The caller picks the mode. Items must be File objects for mode 0 and ImageModel objects for
     * mode 1 or any other value, or the cast in onBindViewHolder throws ClassCastException.
     */
    public ImageListAdapter(Context context, ArrayList list, Object presenter, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.listener = presenter;
        this.items = list;
    }

    public ImageListAdapter(Activity activity, EditorView imagePickerFragment, ArrayList list) {
        this.viewType = 1;
        this.context = activity;
        this.items = list;
        this.listener = imagePickerFragment;
    }

    /**
     * Mode 2 builds its own list of four GifItem entries. Each pairs a title string resource, a
     * remote animated image and a HomeTools value.
     */
    public ImageListAdapter(Context context, HomeActivityCallback callback) {
        this.viewType = 2;
        this.items = new ArrayList<>();
        this.listener = callback;
        this.context = context;
        items.add(new GifItem(R.string.exposure, "https://media1.giphy.com/media/yYHDOFl3J3f0KCY3Qm/giphy.gif", HomeTools.EXPOSURE));
        items.add(new GifItem(R.string.blue, "https://media0.giphy.com/media/wYkLTLfAKKbMFVRoeA/giphy.gif", HomeTools.BLUR));
        items.add(new GifItem(R.string.overlay, "https://media3.giphy.com/media/IFWmy8VSpFCmj6b9l4/giphy.gif", HomeTools.OVERLAY));
        items.add(new GifItem(R.string.silhouette, "https://media1.giphy.com/media/qF5sUSaU25KlNuarRN/giphy.gif", HomeTools.SILHOUETTE));
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size().
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        switch (viewType) {
            case 0: {
                Glide.with(context).load(Uri.fromFile((File) items.get(pos))).into(((ImageViewHolder) viewHolder).image);
                return;
            }
            case 1: {
                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                // The list is sorted newest-first on every bind before indexing, so pos refers to
                // the sorted order. The list sorted is the caller's own, not a copy.
                items.sort(new FolderDateComparator(this));

                ImageModel imageModel = (ImageModel) this.items.get(pos);
                folderViewHolder.nameView.setText(imageModel.getName());
                File file = new File(imageModel.getPathFile());
                Context context = this.context;
                Glide.with(context).load(file).centerCrop().into(folderViewHolder.coverView);
                // The listener keeps the pos from bind time; a later rebind replaces it with a
                // listener for the current position.
                folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, pos));
                return;
            }
            case 2: {
                GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
                gifViewHolder.titleView.setText(((GifItem) this.items.get(pos)).titleRes);
                // The remote image is center-cropped, with the loading drawable shown until it
                // arrives.
                Glide.with(context).load(((GifItem) this.items.get(pos)).url).apply(new RequestOptions().transform(new CenterCrop()))
                        .thumbnail(Glide.with(context).load(R.drawable.iv_loading)).into(gifViewHolder.image);
                return;
            }
            default: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                ImageModel imageModel3 = (ImageModel) this.items.get(pos);
                Context context3 = this.context;
                Glide.with(context3).load(imageModel3.getPathFile()).centerCrop().into(itemViewHolder.image);

                // Only the remove button gets a listener, and it receives the model itself rather
                // than pos.
                ItemClickListener onClickListener = new ItemClickListener(this, 2, imageModel3);
                itemViewHolder.removeButton.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field and ignores the parameter; getItemViewType is not overridden, so
        // every row of one adapter gets the same holder type.
        switch (this.viewType) {
            case 0: {
                return new ImageViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
            }
            case 1: {
                // Folder rows inflate from the adapter's context, while the other modes use the
                // parent's context.
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_folder, parent, false);
                return new FolderViewHolder(inflate);
            }
            case 2: {
                return new GifViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif, parent, false));
            }
            default: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected, parent, false);
                return new ItemViewHolder(inflate);
            }
        }
    }
}
