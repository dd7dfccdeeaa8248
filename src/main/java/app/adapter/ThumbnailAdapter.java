/*
 * RecyclerView adapter in two modes chosen by the constructor. Mode 0 shows device photos from a
 * list of ImageModel and marks the ones present in the selection list. Mode 1 shows remote sticker
 * images from a Datum's details. The untyped fields data, selection and adsCache hold different
 * objects in each mode, and every method casts them according to mode, so each field must only be
 * read in the mode that filled it.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;
import com.sollevel.perfectcam.model.ImageModel;
import listeners.ItemClickListener;
import picker.ImagePickerFragment;

import java.io.File;
import java.util.ArrayList;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final Context context;
    /**
     * An ArrayList of ImageModel in mode 0, or a Datum in mode 1.
     */
    public final Object data;
    /**
     * The list of selected images in mode 0, or the position listener in mode 1.
     */
    public Object selection;
    /**
     * Holds the image picker fragment in mode 0; in mode 1 each bind replaces it with a new
     * AdsCache.
     */
    public Object adsCache;

    public ThumbnailAdapter(Activity context, ArrayList<ImageModel> list, ImagePickerFragment picker) {
        mode = 0;
        this.selection = new ArrayList<>();
        this.context = context;
        data = list;
        this.adsCache = picker;
    }

    public ThumbnailAdapter(Context context, Datum data, OnPositionSelectedListener listener) {
        mode = 1;
        this.context = context;
        this.data = data;
        this.selection = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        switch (mode) {
            case 0:
                return new PhotoViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_photo, viewGroup, false));
            default:
                return new StickerViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_sticker, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
                ArrayList arrayList = (ArrayList) this.data;
                // Positions past the end of the list bind nothing, and the holder keeps whatever
                // it showed before.
                if (arrayList.size() > position) {
                    ImageModel imageModel = (ImageModel) arrayList.get(position);
                    // Counts the selection entries whose file path equals this image's path, so
                    // duplicates add up. An image picked twice shows 2.
                    int count = 0;
                    for (ImageModel imageModel2 : (ArrayList<ImageModel>) viewHolder.adapter.selection) {
                        if (imageModel2.getPathFile().equals(imageModel.getPathFile())) {
                            count++;
                        }
                    }
                    Context holderContext = viewHolder.adapter.context;
                    // Selected images get a thick corner stroke and a visible count; unselected
                    // ones get no stroke and a hidden count, which resets recycled holders.
                    if (count > 0) {
                        viewHolder.corner.setStrokeWidth((int) holderContext.getResources().getDimension(R.dimen._4sdp));
                        viewHolder.count.setVisibility(View.VISIBLE);
                        viewHolder.count.setText(String.valueOf(count));
                    } else {
                        viewHolder.count.setVisibility(View.GONE);
                        viewHolder.corner.setStrokeWidth(0);
                        viewHolder.count.setText(String.valueOf(count));
                    }
                    // Glide loads the local file by its path and crops it to fill the thumbnail.
                    com.bumptech.glide.Glide.with(holderContext).load(new File(imageModel.getPathFile())).centerCrop().into(viewHolder.image);
                    // A new click listener is set on every bind, carrying this adapter, the value
                    // 1 and the bound image.
                    viewHolder.itemView.setOnClickListener(new ItemClickListener(this, 1, imageModel));
                    return;
                }
                return;
            default:
                StickerViewHolder imageViewHelper = (StickerViewHolder) holder;

                adsCache = new AdsCache(context);
                Details value = (Details) ((Datum) data).getDetails().get(position);

                // The URL is the resource id joined directly to the image name, with no separator
                // or extension added here.
                String url = ((AdsCache) adsCache).getResourceId() + value.getImage();

                com.bumptech.glide.Glide.with(context).load(url)
                        .fitCenter()
                        .thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.iv_loading))
                        .into(imageViewHelper.image);

                float d3 = context.getResources().getDimension(R.dimen._45sdp);
                // Each sticker row gets a fixed height of _45sdp and the parent's full width.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) d3);
                imageViewHelper.layer.setLayoutParams(layoutParams);

                // The padding is in raw pixels, not dimension resources, so its visual size
                // depends on screen density.
                imageViewHelper.image.setPadding(7, 7, 7, 7);
                Config.eMargin(imageViewHelper.image, 0, 25, 0, 25);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Mode 0 counts the photo list and mode 1 counts the Datum's details, matching the lists
        // indexed in binding.
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.data).size();
            default:
                return ((Datum) this.data).getDetails().size();
        }
    }
}
