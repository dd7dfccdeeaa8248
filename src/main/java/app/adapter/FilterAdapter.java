/*
 * Renders one row per entry of the Datum's Details list. It picks how to bind each row from the
 * OPEN string extra of the hosting activity's intent. Each bind builds a new AdsCache, and its
 * resource id is put in front of every image URL loaded through Glide. In each recognised mode,
 * position 0 shows the placeholder icon instead of the image row. The row at selectedPosition gets
 * the main color on its title and strokes. FilterViewHolder sets selectedPosition on click and
 * calls notifyDataSetChanged, while hideAds sets a flag that hides ad badges on the next bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;

public final class FilterAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Datum datum;
    public final OnItemClickListener callback;
    public final OnItemLongClickListener toolListener;
    /**
     * Drawable shown in the none layout of the position-0 row.
     */
    public final int placeholderRes;
    /**
     * When true, URLs use the detail's thumb name instead of its image name, except in the glitch
     * and sketch modes.
     */
    public final boolean useThumb;
    /**
     * Reassigned at the start of every onBindViewHolder, so it is null until the first bind;
     * bindThumb depends on that earlier assignment.
     */
    public AdsCache adsCache;
    /**
     * Re-read from the activity intent on every bind; its value selects the binding branch.
     */
    public String openType;
    /**
     * Set only by hideAds; once true, ad badges stay hidden for the life of this adapter.
     */
    public boolean adsHidden = false;
    /**
     * Index of the highlighted row. It starts at 1, so the first entry after the position-0
     * placeholder is highlighted before any tap.
     */
    public int selectedPosition = 1;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to read the intent extra.
     */
    public FilterAdapter(Context context, Datum datum, int placeholderRes, boolean useThumb, OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
        this.context = context;
        this.datum = datum;
        this.placeholderRes = placeholderRes;
        this.useThumb = useThumb;
        this.callback = onItemClickListener;
        this.toolListener = onItemLongClickListener;
    }

    public static void showItem(FilterViewHolder holder) {
        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.noneLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the item layout and shows the none layout with resId as its icon; any image already
     * loaded into the item stays in the hidden layout.
     */
    public static void showNone(FilterViewHolder holder, int resId) {
        holder.itemLayout.setVisibility(View.GONE);
        holder.noneLayout.setVisibility(View.VISIBLE);
        holder.noneIcon.setImageResource(resId);
    }

    /**
     * Shared by the background and drop modes. It loads id/thumb.png when useThumb is set (thumb
     * "a" gives "<id>/a.png"), otherwise id/image unchanged. The load happens even for position 0,
     * which then switches to the none layout.
     */
    public final void bindThumb(FilterViewHolder holder, Details details, int position) {
        holder.lineView.setVisibility(details.getLine() ? View.VISIBLE : View.GONE);
        String url = adsCache.getResourceId() + "/" + (useThumb ? details.getThumb() + ".png" : details.getImage());
        loadImage(context, url, holder.itemImage);
        if (position == 0) {
            showNone(holder, placeholderRes);
        } else {
            showItem(holder);
        }
    }

    /**
     * The badge shows only for ad entries while adsHidden is false; non-ad entries always hide it,
     * and the ad case also clears its padding.
     */
    public final void bindAdBadge(FilterViewHolder holder, Details details) {
        if (details.getAd()) {
            holder.proBadge.setVisibility(View.VISIBLE);
            holder.proBadge.setImageResource(R.drawable.ic_round_play);
            holder.proBadge.setBackgroundResource(R.drawable.bg_ad);
            if (adsHidden) {
                holder.proBadge.setVisibility(View.GONE);
            }
            holder.proBadge.setPadding(0, 0, 0, 0);
        } else {
            holder.proBadge.setVisibility(View.GONE);
        }
    }

    public final void loadImage(Context context, String url, ImageView view) {
        com.bumptech.glide.Glide.with(context).load(url)
                .centerCrop()
                .thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.iv_loading))
                .into(view);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so badges already on screen disappear at
     * once, not only on newly bound rows.
     */
    public final void hideAds() {
        this.adsHidden = true;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return datum.getDetails().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        // AdsCache and openType are rebuilt on each bind, so a changed intent extra takes effect
        // on the next rebind.
        adsCache = new AdsCache(context);
        // The intent must carry the OPEN extra: openType is used directly with equalsIgnoreCase
        // below, so a null value throws.
        openType = ((Activity) context).getIntent().getStringExtra(Constants.OPEN);
        Details details = datum.getDetails().get(position);
        holder.titleView.setText(details.getTitle());
        context.getResources().getDimension(R.dimen._10sdp);
        context.getResources().getDimension(R.dimen._7sdp);
        context.getResources().getDimension(R.dimen._3sdp);
        int mainColor = ContextCompat.getColor(context, R.color.mainColor);
        int white = ContextCompat.getColor(context, R.color.white);
        // A stroke color of 0 is fully transparent in ARGB, so unselected rows show no outline
        // while the selected one is drawn in mainColor.
        int textColor = selectedPosition == position ? mainColor : white;
        holder.titleView.setTextColor(textColor);
        int templateStroke = selectedPosition == position ? mainColor : 0;
        holder.templateLayout.setStrokeColor(templateStroke);
        int noneStroke = selectedPosition == position ? mainColor : 0;
        holder.noneLayout.setStrokeColor(noneStroke);

        // Modes are tested in order, ignoring case. If openType matches none of the six, only the
        // title and colors are set, and the other views keep whatever a recycled holder had.
        boolean filter = openType.equalsIgnoreCase(Constants.FILTER);
        int itemVisibility = View.GONE;
        if (filter) {
            holder.lineView.setVisibility(details.getLine() ? View.VISIBLE : itemVisibility);
            // In filter mode, position 0 skips the image load entirely, while the exposure branch
            // loads first and then hides the item layout.
            if (position == 0) {
                showNone(holder, placeholderRes);
            } else {
                // Thumb names are used here without the .png suffix that bindThumb appends.
                String url = adsCache.getResourceId() + "/" + (useThumb ? details.getThumb() : details.getImage());
                loadImage(context, url, holder.itemImage);
                showItem(holder);
            }
            bindAdBadge(holder, details);
        } else if (openType.equalsIgnoreCase(Constants.EXPOSURE)) {
            holder.lineView.setVisibility(details.getLine() ? View.VISIBLE : itemVisibility);
            // The adjust icon shows only on the selected row; FilterViewHolder sends taps on it to
            // the long-click listener's onProgress.
            int adjustVisibility = selectedPosition == position ? View.VISIBLE : View.GONE;
            holder.adjustView.setVisibility(adjustVisibility);
            holder.adjustView.setImageResource(R.drawable.ic_set);
            String url = adsCache.getResourceId() + "/" + (useThumb ? details.getThumb() : details.getImage());
            loadImage(context, url, holder.itemImage);
            if (position == 0) {
                showNone(holder, placeholderRes);
            } else {
                showItem(holder);
            }
            bindAdBadge(holder, details);
        } else if (openType.equalsIgnoreCase(Constants.GLITCH)) {
            // Glitch and sketch always use the image name, ignore useThumb, and set neither the
            // line nor the ad badge.
            String url = adsCache.getResourceId() + "/" + details.getImage();
            loadImage(context, url, holder.itemImage);
            if (position == 0) {
                showNone(holder, placeholderRes);
            } else {
                showItem(holder);
            }
        } else if (openType.equalsIgnoreCase(Constants.SKETCH)) {
            String url = adsCache.getResourceId() + "/" + details.getImage();
            loadImage(context, url, holder.itemImage);
            if (position == 0) {
                showNone(holder, placeholderRes);
            } else {
                showItem(holder);
            }
        } else if (openType.equalsIgnoreCase(Constants.BACKGROUND)) {
            bindThumb(holder, details, position);
            bindAdBadge(holder, details);
        } else if (openType.equalsIgnoreCase(Constants.DROP)) {
            bindThumb(holder, details, position);
            bindAdBadge(holder, details);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every mode inflates the same item_list layout, and the viewType argument is not used.
        return new FilterViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }
}
