/*
 * Supplies a tool strip for a RecyclerView. Each constructor fills items with a fixed, ordered set
 * of entries, and each entry pairs a title string, an icon and an iType value. The overload picked
 * by the argument types decides which set appears. onBindViewHolder shows each entry's title and
 * icon, then applies two optional styles: a fixed row height when compact is set and a white tint
 * when whiteTint is set. The listener is only stored here, and each ToolViewHolder is given the
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.tools.iType;

import java.util.ArrayList;

public final class ToolsAdapter extends RecyclerView.Adapter<ToolViewHolder> {
    /**
     * Entries are cast to ToolItem on bind, so anything else added here would fail when its row is
     * bound.
     */
    public final ArrayList items = new ArrayList<>();
    public final OnToolSelectedListener listener;
    /**
     * Set only by the constructors that take a Context. onBindViewHolder reads it only when
     * compact or whiteTint is true, and only those constructors set either flag.
     */
    public Context context;
    public boolean whiteTint;
    public boolean compact;

    /**
     * Full editing set of 17 entries, with neither styling flag set.
     */
    public ToolsAdapter(OnToolSelectedListener listener) {
        this.listener = listener;
        items.add(new ToolItem(R.string.crop, R.drawable.ic_crop, iType.CROP));
        items.add(new ToolItem(R.string.filter, R.drawable.ic_filter, iType.FILTER));
        items.add(new ToolItem(R.string.adjust, R.drawable.ic_adjust, iType.ADJUST));
        items.add(new ToolItem(R.string.dessy, R.drawable.ic_dessy, iType.DESSY));
        items.add(new ToolItem(R.string.Effect, R.drawable.ic_effect, iType.E_TOOLS));
        items.add(new ToolItem(R.string.cutout, R.drawable.ic_cutout, iType.CUTOUT));
        items.add(new ToolItem(R.string.hsl, R.drawable.ic_hsl, iType.HSL));
        items.add(new ToolItem(R.string.exposure, R.drawable.ic_exposure, iType.EXPOSURE));
        items.add(new ToolItem(R.string.sticker, R.drawable.ic_sticker, iType.STICKER));
        items.add(new ToolItem(R.string.paint, R.drawable.ic_paint, iType.DRAW));
        items.add(new ToolItem(R.string.mosaic, R.drawable.ic_mosaic, iType.MOSAIC));
        items.add(new ToolItem(R.string.text, R.drawable.ic_text, iType.TEXT));
        items.add(new ToolItem(R.string.blur, R.drawable.ic_hue, iType.BLUR));
        items.add(new ToolItem(R.string.ratio, R.drawable.ic_ratio, iType.RATIO));
        items.add(new ToolItem(R.string.body, R.drawable.ic_body, iType.BODY));
        items.add(new ToolItem(R.string.mirror, R.drawable.ic_mirror, iType.MIRROR));
        items.add(new ToolItem(R.string.square, R.drawable.ic_shape, iType.SQUARE));
    }

    /**
     * Effects set of 16 entries, and the only constructor that sets compact. BG and DROP share the
     * backdrop title but differ in icon and type.
     */
    public ToolsAdapter(Context context, OnToolSelectedListener listener) {
        this.context = context;
        this.compact = true;
        this.listener = listener;
        items.add(new ToolItem(R.string.drip, R.drawable.ic_drip, iType.DRIP));
        items.add(new ToolItem(R.string.overlay, R.drawable.ic_overlay, iType.EFFECT));
        items.add(new ToolItem(R.string.neon, R.drawable.ic_neon, iType.NEON));
        items.add(new ToolItem(R.string.sketch, R.drawable.ic_sketch, iType.SKETCH));
        items.add(new ToolItem(R.string.glitch, R.drawable.ic_glitch, iType.GLITCH));
        items.add(new ToolItem(R.string.motion, R.drawable.ic_motion, iType.MOTION));
        items.add(new ToolItem(R.string.sky, R.drawable.ic_sky, iType.SKY));
        items.add(new ToolItem(R.string.splash, R.drawable.ic_splash, iType.SPLASH));
        items.add(new ToolItem(R.string.backdrop, R.drawable.ic_bg, iType.BG));
        items.add(new ToolItem(R.string.backdrop, R.drawable.ic_backdrop, iType.DROP));
        items.add(new ToolItem(R.string.frame, R.drawable.ic_frame, iType.FRAME));
        items.add(new ToolItem(R.string.pattern, R.drawable.ic_pattern, iType.PATTERN));
        items.add(new ToolItem(R.string.silhouette, R.drawable.iv_bg, iType.SILHOUETTE));
        items.add(new ToolItem(R.string.portrait, R.drawable.ic_art, iType.ART));
        items.add(new ToolItem(R.string.profile, R.drawable.ic_profile, iType.PROFILE));
        items.add(new ToolItem(R.string.pixlab, R.drawable.ic_pixlab, iType.PIXLAB));
    }

    /**
     * Picked over the one-argument constructor by the extra int; it fills a reduced 12-entry set.
     */
    public ToolsAdapter(OnToolSelectedListener listener, int variant) {
        this.listener = listener;
        items.add(new ToolItem(R.string.filter, R.drawable.ic_filter, iType.FILTER));
        items.add(new ToolItem(R.string.adjust, R.drawable.ic_adjust, iType.ADJUST));
        items.add(new ToolItem(R.string.sticker, R.drawable.ic_sticker, iType.STICKER));
        items.add(new ToolItem(R.string.hsl, R.drawable.ic_hsl, iType.HSL));
        items.add(new ToolItem(R.string.paint, R.drawable.ic_paint, iType.DRAW));
        items.add(new ToolItem(R.string.text, R.drawable.ic_text, iType.TEXT));
        items.add(new ToolItem(R.string.overlay, R.drawable.ic_overlay, iType.EFFECT));
        items.add(new ToolItem(R.string.sketch, R.drawable.ic_sketch, iType.SKETCH));
        items.add(new ToolItem(R.string.glitch, R.drawable.ic_glitch, iType.GLITCH));
        items.add(new ToolItem(R.string.dessy, R.drawable.ic_dessy, iType.DESSY));
        items.add(new ToolItem(R.string.backdrop, R.drawable.ic_bg, iType.BG));
        items.add(new ToolItem(R.string.blur, R.drawable.ic_hue, iType.BLUR));
    }


    /**
     * Six collage tools. The Context is stored but neither flag is set, so rows keep the default
     * height and colors.
     */
    public ToolsAdapter(OnToolSelectedListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        items.add(new ToolItem(R.string.layout, R.drawable.ic_collage, iType.LAYER));
        items.add(new ToolItem(R.string.border, R.drawable.ic_frame, iType.PADDING));
        items.add(new ToolItem(R.string.ratio, R.drawable.ic_ratio, iType.RATIO));
        items.add(new ToolItem(R.string.background, R.drawable.ic_bg, iType.GRADIENT));
        items.add(new ToolItem(R.string.text, R.drawable.ic_text, iType.TEXT));
        items.add(new ToolItem(R.string.sticker, R.drawable.ic_sticker, iType.STICKER));
    }

    /**
     * Seven per-image actions. whiteTint is set here, so titles and icons are drawn in white.
     */
    public ToolsAdapter(OnToolSelectedListener listener, Context context, int variant) {
        this.context = context;
        this.listener = listener;
        this.whiteTint = true;
        items.add(new ToolItem(R.string.edit, R.drawable.ic_editing, iType.EDIT));
        items.add(new ToolItem(R.string.replace, R.drawable.iv_picker, iType.REPLACE));
        items.add(new ToolItem(R.string.vertical, R.drawable.ic_vertical, iType.V_FLIP));
        items.add(new ToolItem(R.string.horizontal, R.drawable.ic_horizontal, iType.H_FLIP));
        items.add(new ToolItem(R.string.right, R.drawable.ic_right, iType.ROTATE));
        items.add(new ToolItem(R.string.left, R.drawable.ic_left, iType.LEFT));
        items.add(new ToolItem(R.string.crop, R.drawable.ic_crop, iType.CROP));
    }

    /**
     * Five body-shaping entries. context stays null with this overload, so compact and whiteTint
     * must stay false, because onBindViewHolder reads context when either is true.
     */
    public ToolsAdapter(OnToolSelectedListener listener, Object o) {
        this.listener = listener;
        items.add(new ToolItem(R.string.refine, R.drawable.ic_refine, iType.REFINE));
        items.add(new ToolItem(R.string.boobs, R.drawable.ic_boobs, iType.ENHANCE));
        items.add(new ToolItem(R.string.height, R.drawable.ic_height, iType.HEIGHT));
        items.add(new ToolItem(R.string.waist, R.drawable.ic_waist, iType.WAIST));
        items.add(new ToolItem(R.string.hips, R.drawable.ic_hips, iType.HIPS));
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_tools layout; differences in style come only from the flags
        // applied in onBindViewHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools, parent, false);
        return new ToolViewHolder(this,v);
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        // position indexes items directly, so rows appear in the order the constructor added the
        // entries.
        holder.nameView.setText(((ToolItem) items.get(position)).titleRes);
        int resId = ((ToolItem) items.get(position)).iconRes;
        holder.iconView.setImageResource(resId);
        // New LayoutParams on each bind set the row height to the _50sdp dimension and the width
        // to fill the parent. The int cast truncates the height to whole pixels.
        if (compact) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen._50sdp));
            holder.toolLayout.setLayoutParams(params);
        }
        // The same resolved white goes to the text color and to the icon's color filter. When the
        // flag is false nothing is changed, so rows keep the layout's own colors.
        if (whiteTint) {
            int color = ContextCompat.getColor(context, R.color.white);
            holder.nameView.setTextColor(color);
            holder.iconView.setColorFilter(color);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
