/*
 * RecyclerView adapter that shows one row for each Details entry of a Datum. Each bind re-reads
 * the launching Activity's OPEN extra and draws a highlight for the row at selectedIndex. Only in
 * collage mode does it also load the image, set the first row's special layout and show the ad
 * badge. The context must be an Activity, because onBindViewHolder casts it to read the intent.
 * hideAds and selectedIndex are public and can be set from outside; they take effect on the next
 * bind.
 */
package app.adapter;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.CollageCallback;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;

public final class DetailsAdapter extends RecyclerView.Adapter {
    public final CollageCallback listener;
    public final Context context;
    public final Datum datum;
    /**
     * Drawn into the icon of row 0 only.
     */
    public final int placeholderRes;
    public boolean hideAds  = false;
    public String mode;
    /**
     * Starts at 1, so the second row is highlighted until this field is changed from outside and
     * the rows are rebound.
     */
    public int selectedIndex = 1;
    public AdsCache adsCache;
    /**
     * Always true from the constructor, so the ".webp" URL branch in binding is the one taken.
     */
    public final boolean centerCrop;

    public DetailsAdapter(Context context, Datum datum,  CollageCallback listener) {
        this.context = context;
        this.datum = datum;
        this.placeholderRes = R.drawable.ic_back;
        this.centerCrop = true;
        this.listener = listener;
    }

    /**
     * Glide shows the loading drawable as a thumbnail until the remote image arrives, then crops
     * the image to fill the view.
     */
    public final void loadImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .centerCrop()
                .thumbnail(com.bumptech.glide.Glide.with(context)
                        .load(R.drawable.iv_loading))
                .into(imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailsViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Details details = (Details) datum.getDetails().get(position);
        DetailsViewHolder detailsHolder = (DetailsViewHolder) holder;
        // A new AdsCache is built on every bind, and getResourceId supplies the URL prefix for the
        // images.
        adsCache = new AdsCache(context);

        // Read on every bind from the hosting Activity's intent, so a row always follows the
        // current launch mode.
        mode = ((Activity) context).getIntent().getStringExtra(Constants.OPEN);

        float dimen10 = context.getResources().getDimension(R.dimen._10sdp);
        float dimen7 = context.getResources().getDimension(R.dimen._7sdp);

        detailsHolder.title.setText(details.getTitle());

        int mainColor = ContextCompat.getColor(context, R.color.mainColor);
        int mainTextColor = ContextCompat.getColor(context, R.color.txtColor);

        // The title, border and corner all switch on the same test: the selected row gets
        // mainColor, and other rows get the normal text colour or a transparent stroke.
        int finalTextColor = selectedIndex == position ? mainColor : mainTextColor;
        detailsHolder.title.setTextColor(finalTextColor);

        int strokeColor = selectedIndex == position ? mainColor : Color.TRANSPARENT;
        detailsHolder.border.setStrokeColor(strokeColor);

        int strokeC2;
        if (selectedIndex == position) {
            strokeC2 = mainColor;
        } else {
            strokeC2 = Color.TRANSPARENT;
        }
        detailsHolder.corner.setStrokeColor(strokeC2);

        // In any mode other than collage the row keeps only its title and strokes; no image is
        // loaded and visibilities are left as they are.
        if (mode.equalsIgnoreCase(Constants.COLLAGE)) {
            if (centerCrop) {
                // The URL is the resource id, a slash, the image name and ".webp"; for example,
                // prefix P and image x give "P/x.webp".
                loadImage(context, adsCache.getResourceId()+ "/"+ details.getImage() + ".webp", detailsHolder.image);
                detailsHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                loadImage(context, adsCache.getResourceId()+ "/"+ details.getImage(), detailsHolder.image);
            }

            // Row 0 shows the corner, the line and the placeholder icon, and hides the end line.
            // Other rows reverse this and force the title visible, so a recycled holder is reset.
            if (position == 0) {
                detailsHolder.endLine.setVisibility(View.GONE);
                detailsHolder.corner.setVisibility(View.VISIBLE);
                detailsHolder.line.setVisibility(View.VISIBLE);
                detailsHolder.icon.setImageResource(placeholderRes);
            } else {
                detailsHolder.title.setVisibility(View.VISIBLE);
                detailsHolder.endLine.setVisibility(View.VISIBLE);
                detailsHolder.corner.setVisibility(View.GONE);
                detailsHolder.line.setVisibility(View.GONE);
            }

            int isVisible;
            // The badge follows the item's ad flag, but hideAds overrides it and hides the badge
            // on every row.
            if (details.getAd()) {
                isVisible = View.VISIBLE;
            } else {
                isVisible = View.GONE;
            }

            detailsHolder.adBadge.setVisibility(isVisible);

            if (hideAds) {
                detailsHolder.adBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row for each Details entry; the same list is indexed in onBindViewHolder.
        return datum.getDetails().size();
    }
}
