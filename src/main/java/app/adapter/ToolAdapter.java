package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.tools.OptionTool;

import java.util.List;

/**
 * The option strip of a tool screen (the OptionTool list that Config.eTool builds): a tap
 * marks the row and hands its position to the callback.
 */
public final class ToolAdapter extends RecyclerView.Adapter<ToolViewHolder> {
    public final Context context;
    public final List<OptionTool> items;
    public final IntCallback callback;
    /**
     * -1 marks no row.
     */
    public int selectedIndex = -1;

    public ToolAdapter(Context context, List<OptionTool> items, IntCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    /**
     * Rebinds every row so the old and new selections both redraw.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /** No row is marked (after a one-shot action such as reset). */
    public void resetSelection() {
        setSelectedIndex(-1);
    }

    /** Called by the row click. */
    public void onToolClick(int position) {
        // The row is marked before the callback, so a callback that calls resetSelection for a
        // one-shot action leaves nothing marked.
        setSelectedIndex(position);
        callback.onPositionSelected(position);
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps this adapter so its click can reach onToolClick.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools, parent, false);
        return new ToolViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        OptionTool item = items.get(position);
        holder.nameView.setText(item.name);
        holder.iconView.setImageResource(item.image);
        // The same colour tints the text and the icon; unselected rows use iconsColor.
        int color = ContextCompat.getColor(context, position == selectedIndex ? R.color.mainColor : R.color.iconsColor);
        holder.nameView.setTextColor(color);
        holder.iconView.setColorFilter(color);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
