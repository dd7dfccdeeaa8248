/*
 * Binds a list of Details entries into picker tiles, choosing how each tile looks from a mode
 * string read from the hosting Activity's intent. Each bind runs one mode branch. The branch loads
 * the entry's remote image through loadImage, using a base taken from AdsCache. It then switches
 * between the placeholder tile and the image tile with showSelected and showItemOnly, and marks ad
 * entries through bindAdBadge. The shared state is selectedIndex and adsHidden. setSelectedIndex
 * and hideAds change them and rebind every row, so each bind derives its highlight and badge only
 * from those fields and the position.
 */
package app.adapter;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.OnItemClickListener;
import app.touch.OnItemLongClickListener;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Datum;
import com.sollevel.perfectcam.model.Details;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive untyped and onBindViewHolder casts each
 * one to TemplateViewHolder. The cast holds because onCreateViewHolder only ever creates that
 * type.
 */
public final class FrameAdapter extends RecyclerView.Adapter {
    /**
     * Source of the rows: both getItemCount and onBindViewHolder read data.getDetails(), so the
     * list size must not change without a notify call.
     */
    public final Datum data;
    /**
     * For MOSAIC, RATIO and COLLAGE, switches between fixed tool tiles at the leading positions
     * and plain image tiles. It also changes the styling used for DRIP and PATTERN.
     */
    public final boolean proVersion;
    public final Context context;
    public final OnItemClickListener callback;
    /**
     * Reread from the Activity intent on every bind, not fixed at construction.
     */
    public String mode;
    /**
     * Replaced by a new instance on every bind; only getResourceId is read from it, as the base of
     * each image URL.
     */
    public AdsCache adsCache;
    /**
     * Pixel sizes read from dimension resources at the start of each bind, before any branch uses
     * them. getDimension returns a float, and the int cast truncates it.
     */
    public int smallPadding, largePadding, mediumPadding;
    /**
     * Row drawn as highlighted. Because it starts at 1, the second row is highlighted before
     * setSelectedIndex is ever called; in many modes position 0 holds the placeholder tile.
     */
    public int selectedIndex = 1;
    /**
     * Set only by hideAds. When true, bindAdBadge hides the badge even on ad items.
     */
    public boolean adsHidden;
    /**
     * Icon that showSelected puts in the placeholder tile, used at position 0 in most modes.
     */
    public final int iconRes;
    public final OnItemLongClickListener listener;

    public FrameAdapter(Context context, Datum data, int iconRes, boolean proVersion, OnItemClickListener listener, OnItemLongClickListener onItemLongClickListener) {
        adsHidden = false;
        this.context = context;
        this.data = data;
        this.iconRes = iconRes;
        this.proVersion = proVersion;
        callback = listener;
        this.listener = onItemLongClickListener;

    }

    @Override
    public final int getItemCount() {
        // Row count equals the Details list size and nothing extra is added. Placeholder and fixed
        // tool tiles therefore occupy real data positions, and their entries' own images are not
        // shown.
        return data.getDetails().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TemplateViewHolder holder = (TemplateViewHolder) viewHolder;
        adsCache = new AdsCache(context);
        // Requires context to be an Activity whose intent carries the OPEN extra, because every
        // branch test below calls equalsIgnoreCase on this value. A mode that matches no branch
        // leaves the tile with only its title and selection colors set.
        mode = ((Activity) context).getIntent().getStringExtra(Constants.OPEN);
        Details item = data.getDetails().get(i);
        holder.title.setText(item.getTitle());

        smallPadding = (int) context.getResources().getDimension(R.dimen._7sdp);
        largePadding = (int) context.getResources().getDimension(R.dimen._13sdp);
        mediumPadding = (int) context.getResources().getDimension(R.dimen._5sdp);
        context.getResources().getDimension(R.dimen._3sdp);
        // Highlight rule: the row at selectedIndex gets accentColor for its title and borders.
        // Other rows get white text and a stroke of 0, which is a fully transparent color int.
        // Several branches below override the container stroke with itemsColor for unselected
        // rows.
        int accentColor = ContextCompat.getColor(context, R.color.mainColor);
        int textDefault = ContextCompat.getColor(context, R.color.white);
        holder.title.setTextColor(selectedIndex == i ? accentColor : textDefault);
        holder.container.setStrokeColor(selectedIndex == i ? accentColor : 0);
        holder.noneLayout.setStrokeColor(selectedIndex == i ? accentColor : 0);
        // A recycled row's pending remote image is cancelled, so it can't land on a fixed picture.
        com.bumptech.glide.Glide.with(context).clear(holder.thumb);
        // FRAME and PROFILE follow the common pattern: position 0 is the iconRes placeholder and
        // later positions show the remote image. Example URL: a base of B and an image of x give
        // B/x.
        if (mode.equalsIgnoreCase(Constants.FRAME)) {
            holder.line.setVisibility(item.getLine() ? View.VISIBLE : View.GONE);
            loadImage(context, adsCache.getResourceId() + "/" + item.getImage(), holder.thumb);
            if (i == 0) {
                showSelected(holder, iconRes);
            } else {
                showItemOnly(holder);
            }
            bindAdBadge(holder, item);
        } else if (mode.equalsIgnoreCase(Constants.PROFILE)) {
            holder.line.setVisibility(item.getLine() ? View.VISIBLE : View.GONE);
            loadImage(context, adsCache.getResourceId() + "/" + item.getImage(), holder.thumb);
            if (i == 0) {
                showSelected(holder, iconRes);
            } else {
                showItemOnly(holder);
                // Unlike FRAME, PROFILE also gives tiles after the placeholder a white container
                // background.
                holder.container.backgroundColor = ContextCompat.getColor(context, R.color.white);
            }
            bindAdBadge(holder, item);
        } else if (mode.equalsIgnoreCase(Constants.MIRROR)) {
            loadImage(context, adsCache.getResourceId() + "/" + item.getImage(), holder.thumb);
            // Mirror tiles never call showSelected or bindAdBadge. Only the image and the margins
            // 15, 0, 15, 0 are set.
            Config.eMargin(holder.itemLayout, 15, 0, 15, 0);
        } else if (mode.equalsIgnoreCase(Constants.PORTRAIT)) {
            // Uses the thumb name with .webp appended, so base B and thumb t give B/t.webp. The
            // result is tinted with itemsColor.
            loadImage(context, adsCache.getResourceId() + "/" + item.getThumb() + ".webp", holder.thumb);
            holder.thumb.setColorFilter(ContextCompat.getColor(context, R.color.itemsColor));
            holder.container.backgroundColor = ContextCompat.getColor(context, R.color.white);
            bindAdBadge(holder, item);
            // Replaces the transparent stroke set earlier, so unselected rows get an itemsColor
            // border.
            holder.container.setStrokeColor(selectedIndex != i ? ContextCompat.getColor(context, R.color.itemsColor) : accentColor);
        } else if (mode.equalsIgnoreCase(Constants.NEON)) {
            // Here the names are appended to the base with no separator, unlike the base + "/" +
            // name form used by FRAME.
            loadImage(context, adsCache.getResourceId() + item.getImage(), holder.thumb);
            loadImage(context, adsCache.getResourceId() + item.getThumb(), holder.circle);
            holder.line.setVisibility(item.getLine() ? View.VISIBLE : View.GONE);
            // A color filter of 0 is fully transparent, so the circle image shows untinted.
            holder.circle.setColorFilter(0);
            holder.circle.setVisibility(View.VISIBLE);
            if (i == 0) {
                showSelected(holder, iconRes);
            } else {
                showItemOnly(holder);
                // Tiles after the placeholder inset both images by mediumPadding on every side.
                holder.thumb.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
                holder.circle.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
            }
            bindAdBadge(holder, item);
        } else if (mode.equalsIgnoreCase(Constants.SPLASH)) {
            // The roles are swapped compared with NEON: the image name goes to circle and the
            // thumb name goes to thumb.
            loadImage(context, adsCache.getResourceId() + item.getImage(), holder.circle);
            loadImage(context, adsCache.getResourceId() + item.getThumb(), holder.thumb);
            Config.eMargin(holder.thumb, smallPadding, smallPadding, smallPadding, smallPadding);
            holder.line.setVisibility(item.getLine() ? View.VISIBLE : View.GONE);
            // Every SPLASH row shows the image tile; no position gets the placeholder.
            showItemOnly(holder);
            holder.container.setStrokeColor(selectedIndex == i ? accentColor : ContextCompat.getColor(context, R.color.itemsColor));
        } else if (mode.equalsIgnoreCase(Constants.MOSAIC)) {
            // Pro MOSAIC layout by position: positions 0 to 3 hide all three views, and 4 to 6 are
            // fixed blur, mosaic and sketch tiles drawn from drawables and padded by largePadding.
            // Positions from 7 onward load remote .webp images. Only position 6 shows the line.
            if (proVersion) {
                if (i <= 3) {
                    // All three views are gone, so these four rows hold data positions but show no
                    // tile content.
                    holder.noneLayout.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                    holder.itemLayout.setVisibility(View.GONE);
                } else if (i == 4) {
                    holder.thumb.setImageResource(R.drawable.ic_hue);
                    holder.line.setVisibility(View.GONE);
                    holder.itemLayout.setVisibility(View.VISIBLE);
                    holder.title.setText(context.getString(R.string.blur));
                    holder.thumb.setPadding(largePadding, largePadding, largePadding, largePadding);
                } else if (i == 5) {
                    holder.thumb.setImageResource(R.drawable.ic_mosaic);
                    holder.line.setVisibility(View.GONE);
                    holder.itemLayout.setVisibility(View.VISIBLE);
                    holder.thumb.setPadding(largePadding, largePadding, largePadding, largePadding);
                    holder.title.setText(context.getString(R.string.mosaic));
                } else if (i == 6) {
                    holder.thumb.setImageResource(R.drawable.ic_sketch);
                    holder.line.setVisibility(View.VISIBLE);
                    holder.itemLayout.setVisibility(View.VISIBLE);
                    holder.thumb.setPadding(largePadding, largePadding, largePadding, largePadding);
                    holder.title.setText(context.getString(R.string.sketch));
                } else {
                    // Example: base B and image m give B/m.webp. Padding is reset to 0 because a
                    // recycled holder may still carry largePadding from positions 4 to 6.
                    loadImage(context, adsCache.getResourceId() + "/" + item.getImage() + ".webp", holder.thumb);
                    holder.line.setVisibility(View.GONE);
                    showItemOnly(holder);
                    holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.thumb.setPadding(0, 0, 0, 0);
                }
            } else {
                // Every non-pro row shows the remote image without an extension, center-cropped,
                // with the title forced visible.
                loadImage(context, adsCache.getResourceId() + "/" + item.getImage(), holder.thumb);
                holder.title.setVisibility(View.VISIBLE);
                showItemOnly(holder);
                holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            bindAdBadge(holder, item);
        } else if (mode.equalsIgnoreCase(Constants.BLUR)) {
            loadImage(context, adsCache.getResourceId() + "/" + item.getImage(), holder.thumb);
            // Only the selected row shows the adjust view, and this follows setSelectedIndex
            // through the rebind.
            holder.adjust.setVisibility(selectedIndex == i ? View.VISIBLE : View.GONE);
            if (i == 0) {
                showSelected(holder, iconRes);
            } else {
                showItemOnly(holder);
            }
        } else if (mode.equalsIgnoreCase(Constants.DRIP)) {
            loadImage(context, adsCache.getResourceId() + item.getImage(), holder.thumb);
            // Pro DRIP tiles after position 0 get top padding, a white tint and FIT_XY stretching.
            if (proVersion) {
                if (i == 0) {
                    showSelected(holder, iconRes);
                } else {
                    showItemOnly(holder);
                    holder.thumb.setPadding(0, smallPadding, 0, 0);
                    holder.thumb.setColorFilter(ContextCompat.getColor(context, R.color.white));
                    holder.thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            } else {
                bindAdBadge(holder, item);
                // Non-pro DRIP tiles after the placeholder are inset by mediumPadding on every
                // side.
                holder.line.setVisibility(item.getLine() ? View.VISIBLE : View.GONE);
                bindAdBadge(holder, item);
                if (i == 0) {
                    showSelected(holder, iconRes);
                } else {
                    showItemOnly(holder);
                    holder.thumb.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
                }
            }
        } else if (mode.equalsIgnoreCase(Constants.RATIO)) {
            // Pro RATIO layout: position 0 is the iconRes placeholder, 1 is a placeholder with the
            // picker icon, and 2 to 6 are fixed png, white, black, color and degrade tiles.
            // Positions from 7 onward load remote .webp images. Only position 6 shows the line.
            if (proVersion) {
                if (i == 0) {
                    showSelected(holder, iconRes);
                    holder.line.setVisibility(View.GONE);
                    // showSelected has just made endLine visible, so this hide must come after
                    // that call to keep position 0 without it.
                    holder.endLine.setVisibility(View.GONE);
                } else if (i == 1) {
                    showSelected(holder, R.drawable.iv_picker);
                } else if (i == 2) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_trans);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.png));
                } else if (i == 3) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_white);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.white));
                } else if (i == 4) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_black);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.black));
                } else if (i == 5) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_color);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.color));
                } else if (i == 6) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_deg);
                    holder.line.setVisibility(View.VISIBLE);
                    holder.title.setText(context.getString(R.string.degrade));
                } else {
                    loadImage(context, adsCache.getResourceId() + "/" + item.getImage() + ".webp", holder.thumb);
                    holder.line.setVisibility(View.GONE);
                    showItemOnly(holder);
                    holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                loadImage(context, adsCache.getResourceId() + "/" + item.getImage(), holder.thumb);
                holder.title.setVisibility(View.VISIBLE);
                showItemOnly(holder);
                holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            bindAdBadge(holder, item);
        } else if (mode.equalsIgnoreCase(Constants.COLLAGE)) {
            // Pro COLLAGE uses the same scheme as RATIO but has no picker row. Positions 1 to 5
            // hold the fixed tiles, 6 is the backdrop tile that shows the line, and 7 onward are
            // remote images.
            if (proVersion) {
                if (i == 0) {
                    showSelected(holder, iconRes);
                } else if (i == 1) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_trans);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.png));
                } else if (i == 2) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_white);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.white));
                } else if (i == 3) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_black);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.black));
                } else if (i == 4) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_color);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.color));
                } else if (i == 5) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.iv_deg);
                    holder.line.setVisibility(View.GONE);
                    holder.title.setText(context.getString(R.string.degrade));
                } else if (i == 6) {
                    showItemOnly(holder);
                    holder.thumb.setImageResource(R.drawable.im_bg);
                    holder.line.setVisibility(View.VISIBLE);
                    holder.title.setText(context.getString(R.string.backdrop));
                } else {
                    loadImage(context, adsCache.getResourceId() + "/" + item.getImage() + ".webp", holder.thumb);
                    holder.line.setVisibility(View.GONE);
                    showItemOnly(holder);
                    holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                loadImage(context, adsCache.getResourceId() + "/" + item.getImage(), holder.thumb);
                holder.title.setVisibility(View.VISIBLE);
                showItemOnly(holder);
                holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            bindAdBadge(holder, item);
        } else if (mode.equalsIgnoreCase(Constants.PIX)) {
            loadImage(context, adsCache.getResourceId() + item.getImage(), holder.thumb);
            if (i == 0) {
                showSelected(holder, iconRes);
            } else {
                // The title is built from the position, so position 3 reads PX3, replacing the
                // title taken from the item.
                holder.title.setText("PX" + i);
                showItemOnly(holder);
                holder.container.backgroundColor = ContextCompat.getColor(context, R.color.white);
                holder.thumb.setColorFilter(ContextCompat.getColor(context, R.color.itemsColor));
            }
            bindAdBadge(holder, item);
            holder.container.setStrokeColor(selectedIndex == i ? accentColor : ContextCompat.getColor(context, R.color.itemsColor));
        } else if (mode.equalsIgnoreCase(Constants.PATTERN)) {
            // Both PATTERN paths load the image name with .png appended, so base B and image p
            // give B/p.png. Only the non-pro path chooses the placeholder or image tile and sets
            // the ad badge.
            if (proVersion) {
                loadImage(context, adsCache.getResourceId() + "/" + item.getImage() + ".png", holder.thumb);
            } else {
                bindAdBadge(holder, item);
                loadImage(context, adsCache.getResourceId() + "/" + item.getImage() + ".png", holder.thumb);
                if (i == 0) {
                    showSelected(holder, iconRes);
                } else {
                    showItemOnly(holder);
                    // Tiles after the placeholder also show circle, and their thumb is inset by
                    // mediumPadding, fitted to center and tinted white.
                    holder.circle.setVisibility(View.VISIBLE);
                    holder.thumb.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
                    holder.thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.thumb.setColorFilter(ContextCompat.getColor(context, R.color.white));
                }
            }
            // Unselected PATTERN rows get an itemsColor border instead of a transparent one.
            holder.container.setStrokeColor(selectedIndex == i ? accentColor : ContextCompat.getColor(context, R.color.itemsColor));
        }
    }

    /**
     * Every remote tile image goes through here. Glide center-crops the result into the view and
     * shows the iv_loading drawable as a thumbnail until the full image arrives.
     */
    public final void loadImage(Context context, String image, ImageView thumb) {
        com.bumptech.glide.Glide.with(context).load(image).centerCrop().thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.iv_loading)).into(thumb);
    }

    public final void bindAdBadge(TemplateViewHolder holder, Details item) {
        // Ad items get a play icon on the ad background, and the GONE that follows makes hideAds
        // override the ad flag. Non-ad items hide the badge explicitly, so a recycled holder does
        // not keep a badge from an earlier row.
        if (item.getAd()) {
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

    // Shows the placeholder tile with the given icon in place of the item image.
    public static void showSelected(TemplateViewHolder holder, int iconRes) {
        holder.itemLayout.setVisibility(View.GONE);
        holder.noneLayout.setVisibility(View.VISIBLE);
        // endLine is shown only on placeholder tiles; showItemOnly hides it again.
        holder.endLine.setVisibility(View.VISIBLE);
        holder.noneIcon.setImageResource(iconRes);
    }

    // Shows the item image and hides the placeholder tile.
    public static void showItemOnly(TemplateViewHolder holder) {
        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.noneLayout.setVisibility(View.GONE);
        holder.endLine.setVisibility(View.GONE);
    }

    public final void setSelectedIndex(int index) {
        // Rebinds every row so both the old and the new selected rows redraw. Bind compares this
        // value with the position, so an index outside the list highlights no row.
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public final void hideAds() {
        // Nothing in this adapter sets adsHidden back to false, so once called, badges stay hidden
        // for its lifetime.
        this.adsHidden = true;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_res without attaching it to the parent, since RecyclerView adds the view
        // itself.
        return new TemplateViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_res, viewGroup, false));
    }
}
